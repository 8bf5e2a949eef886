/*
 * Process-wide holder for the picker config, created lazily by getInstance with double-checked
 * locking. loadImage draws a path into an ImageView with Glide, center-cropped and requested at
 * the given width and height. If loading fails, it shows the dt_ic_preview_image drawable.
 */
package app.picker.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dtedu.booksdk.R;

public class Picker {
    public PickerConfig config;
    public ImageLoader imageLoader;
    public static Picker instance;

    public void loadImage(ImageView imageView, String path, int subImageWidth, int subImageHeight) {
        if (imageLoader == null) {
            imageLoader = new ImageLoaderImpl();
        }
        Glide.with(imageView.getContext())
                .load(path)
                .error(R.drawable.dt_ic_preview_image)
                .centerCrop()
                .override(subImageWidth, subImageHeight)
                .into(imageView);
    }

    public static Picker getInstance() {
        if (instance == null) {
            synchronized (Picker.class) {
                if (instance == null) {
                    instance = new Picker();
                }
            }
        }
        return instance;
    }

    public PickerConfig getConfig() {
        return config;
    }

    /**
     * Returns this so calls can be chained.
     */
    public Picker setConfig(PickerConfig config) {
        this.config = config;
        return this;
    }

}
