package app.picker.core;

/**
 * Interface help user to load image
 */
public interface ImageLoader {
}
