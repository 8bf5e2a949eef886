/*
 * Glide bitmap transformation that scales the source to fit inside the requested size with
 * TransformationUtils.fitCenter and then repaints it onto an ARGB_8888 bitmap with rounded
 * corners. The radius is given in dp, converted to pixels with the system display density, and
 * appears rounded to whole pixels in the cache key. The corners depend on the shape of the fitted
 * bitmap: landscape results get a fixed 1 px radius, while portrait and square results get the
 * configured radius.
 */
package com.pelbelor.xxxx.aphone.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角
 */

public class FitCenterRoundedTransformation extends BitmapTransformation {

    // 圆角大小
    private float radiusPx;

    public FitCenterRoundedTransformation(Context context) {
        // Defaults to a 4 dp radius.
        this(context, 4);
    }

    public FitCenterRoundedTransformation(Context context, int radiusDp) {
        // 根据 dp 计算出 px
        radiusPx = radiusDp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // fitCenter keeps the aspect ratio, so one side may come out smaller than requested; the
        // corners follow the fitted bitmap, not the target box.
        Bitmap bitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        return drawRoundedBitmap(pool, bitmap);
    }

    private Bitmap drawRoundedBitmap(BitmapPool pool, Bitmap bitmap) {

        // A null fit result is passed on as null.
        if (bitmap == null) {
            return null;
        }
        // Reuses a pooled bitmap of matching size when available, else allocates one.
        Bitmap rounded = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (rounded == null) {
            rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(rounded);

        Paint paint = new Paint();
        // 设置一个 BitmapShader 作为 paint 的绘制材料
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置绘制 rect 的时候，绘制进 rect 的范围
        final RectF rect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        // E.g. a 300x200 result gets 1 px corners, while 200x300 or 200x200 uses radiusPx.
        if (bitmap.getWidth() > bitmap.getHeight()) {
            canvas.drawRoundRect(rect, 1f, 1f, paint);
        } else {
            canvas.drawRoundRect(rect, radiusPx, radiusPx, paint);
        }


        return rounded;
    }

    public String getCacheKey() {
        // Only the class name and the rounded radius enter the key; the 1 px landscape rule is the
        // same for every instance.
        return getClass().getName() + Math.round(radiusPx);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKey().getBytes(CHARSET));
    }
}
