package app.picker.core;

/**
 * 默认的图片加载器，实际加载由 Picker 完成
 */

public class ImageLoaderImpl implements ImageLoader{
}
