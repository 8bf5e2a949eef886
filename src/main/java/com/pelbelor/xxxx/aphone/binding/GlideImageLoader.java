/*
 * Two static helpers load an image URL into an ImageView through Glide. Both build the same
 * request options: a center-crop bitmap transform, plus one solid color drawable used while
 * loading and again if loading fails. The two methods currently behave identically.
 */
package com.pelbelor.xxxx.aphone.binding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide 图片加载工具类
 */
public class GlideImageLoader {

    /**
     * 加载图片 带占位
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param url       图片地址
     */
    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        // The placeholder and error drawables use the same color, so a failed load looks exactly
        // like one still in progress.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.parseColor("#f5f7fa")))
                .error(new ColorDrawable(Color.parseColor("#f5f7fa")));
        // Glide.with(context) scopes the request to that context's lifecycle. into(imageView)
        // replaces any earlier Glide request on the same view.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载图片 带默认
     *
     * @param context   上下文
     * @param imageView 图片控件
     * @param url       图片地址
     */
    public static void loadImageWithDefault(Context context, ImageView imageView, String url) {
        // These options are identical to those in loadImageWithPlaceholder.
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .placeholder(new ColorDrawable(Color.parseColor("#f5f7fa")))
                .error(new ColorDrawable(Color.parseColor("#f5f7fa")));
        // The request is scoped and targeted the same way as in loadImageWithPlaceholder.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }
}
