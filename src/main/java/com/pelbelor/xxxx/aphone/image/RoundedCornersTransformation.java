/*
 * Glide transformation that crops the center of the source bitmap to the aspect ratio of the
 * requested output and rounds only the corners chosen through setRoundedCorners. transform first
 * finds the largest crop with the target ratio, scales the configured radius from output pixels to
 * crop pixels, and then draws the source through a shifted shader so that the crop is centered. It
 * rounds every corner with drawRoundRect and afterwards repaints a radius-sized square over each
 * corner that must stay square. The bitmap pool is fetched once from Glide at construction; it
 * supplies the output bitmap and backs the returned resource.
 */
package com.pelbelor.xxxx.aphone.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 任意角度圆角
 *
 * description:    对图片实行任意角度的圆角处理
 */

public class RoundedCornersTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    /**
     * Radius in output pixels; transform rescales it to the crop size before drawing.
     */
    private float radius;

    /**
     * All four flags start false, so unless setRoundedCorners is called every corner is painted
     * square again.
     */
    private boolean cornerTopLeft;
    private boolean cornerTopRight;
    private boolean cornerBottomLeft;
    private boolean cornerBottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        // Every later transform call on this instance uses the pool taken from the Glide singleton
        // here.
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    /**
     * 设置对应的角为直角或圆角
     * @param cornerTopLeft 为 true, 表示左上角为圆角, 为 false, 表示左上角为直角
     */
    public void setRoundedCorners(boolean cornerTopLeft, boolean cornerTopRight,
                                  boolean cornerBottomLeft, boolean cornerBottomRight) {
        // The flags are read at draw time and are part of the disk cache key, so set them before
        // the transformation is used.
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {

        Bitmap bitmap = resource.get();
        int width = 0;
        int height = 0;
        // E.g. source 1000x800 and output 200x100: scale 0.5 gives a height of 500 and a width of
        // 1000, so the crop is 1000x500.
        if (outWidth > outHeight) { // 宽大于高，对高进行裁剪
            float scale = outHeight;
            scale /= outWidth;
            width = bitmap.getWidth();
            height = (int) (bitmap.getWidth() * scale);
            // When the ratio needs more rows than exist, e.g. source 1000x400 for output 200x100
            // needs 500, the full 400 rows are used and the width becomes 400 * 2 = 800.
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (bitmap.getHeight() * ((float) outWidth / outHeight));
            }
        } else if (outWidth < outHeight) {  // 宽小于高, 对宽进行裁剪
            // Mirrors the landscape case with the roles of width and height swapped.
            float scale = outWidth;
            scale /= outHeight;
            height = bitmap.getHeight();
            width = (int) (bitmap.getHeight() * scale);
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (bitmap.getWidth() * ((float) outHeight / outWidth));
            }
        } else {
            // A square target takes the largest centered square of the source.
            width = height = Math.min(bitmap.getWidth(), bitmap.getHeight());
        }
        // E.g. radius 10, crop height 500 and outHeight 100 give 50, so the corner still looks
        // like 10 px when the crop is shown at output size.
        float radius = this.radius * (height / (float) outHeight);

        Bitmap bitmapRounded = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888); // 获取一个空的 bitmap, 复用内存
        if (bitmapRounded == null) {
            // 如果没有可复用的 bitmap, 则创建一个新的画布,绘制新的 bitmap
            bitmapRounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmapRounded);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // 对图片进行裁剪
        float offsetX = (bitmap.getWidth() - width) / 2;
        // Both offsets use integer division before widening to float, so an odd leftover loses
        // half a pixel, e.g. (1000 - 800) / 2 = 100 and (801 - 800) / 2 = 0.
        float offsetY = (bitmap.getHeight() - height) / 2;
        // Shifting the shader by the negative offsets makes the canvas origin sample the centered
        // crop; zero offsets need no matrix.
        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // 绘制圆角
        final RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // The canvas is exactly the crop size computed above, so the rounded rect spans the whole
        // crop.
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 绘制直角
        if (!cornerTopLeft) {
            // Each square patch uses the same shader, so it fills the corner with the matching
            // source pixels and hides the arc.
            canvas.drawRect(0, 0, radius, radius, paint); // 左上角为直角
        }
        if (!cornerTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint); // 右上角为直角
        }
        if (!cornerBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint); // 左下角为直角
        }
        if (!cornerBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint); // 右下角为直角
        }

        // 把绘制好的圆角 bitmap 存入 bitmapResource, 返回 Resource
        return BitmapResource.obtain(bitmapRounded, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The raw float radius and all four flags are concatenated, so each corner combination
        // gets its own cache entry.
        messageDigest.update((getClass().getName() + radius + cornerTopLeft + cornerTopRight + cornerBottomLeft + cornerBottomRight).getBytes(CHARSET));
    }
}
