/*
 * A data-binding adapter that loads a URL into an ImageView with Glide at a fixed size taken from
 * layout attributes, using a drawable supplied by the layout as the placeholder.
 */
package com.pelbelor.xxxx.aphone.binding;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.CommonUtils;

public class ImageBindingAdapter {

    /**
     * Data binding applies this adapter only when all four attributes are set, because requireAll
     * defaults to true.
     */
    @BindingAdapter({"bindImg", "bindImgW", "bindImgH", "bindImgError"})
    public static void loadImage(ImageView iv, String url, int w, int h, Drawable error) {
        // w and h pass through CommonUtils.toPixelSize with the application context before
        // override. The error drawable is used only as the placeholder; no error drawable is set.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CenterCrop())
                .override(CommonUtils.toPixelSize(OauthApplicationLike.getOauthApplicationContext(), w), CommonUtils.toPixelSize(OauthApplicationLike.getOauthApplicationContext(), h))
                .placeholder(error);
        // asBitmap decodes the result as a static bitmap before it is shown in iv.
        Glide.with(iv).asBitmap().load(url).apply(options).into(iv);
    }
}
