/*
 * Draws an inline image on a text line so that it sits vertically centred in the line rather than
 * on the baseline. getSize reports the drawable's width and rewrites the font metrics it is given
 * so the line makes room for the image. draw then translates the canvas to the span's x and to a y
 * that centres the drawable between the line's top and bottom.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CenteredImageSpan extends ImageSpan {
    /**
     * Each constructor forwards unchanged to the matching ImageSpan constructor; the overridden
     * draw never reads the verticalAlignment they store.
     */
    public CenteredImageSpan(@NonNull Bitmap b) {
        super(b);
    }

    public CenteredImageSpan(@NonNull Bitmap b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap) {
        super(context, bitmap);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Bitmap bitmap, int verticalAlignment) {
        super(context, bitmap, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable d) {
        super(d);
    }

    public CenteredImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Drawable d, @NonNull String source) {
        super(d, source);
    }

    public CenteredImageSpan(@NonNull Drawable d, @NonNull String source, int verticalAlignment) {
        super(d, source, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri) {
        super(context, uri);
    }

    public CenteredImageSpan(@NonNull Context context, @NonNull Uri uri, int verticalAlignment) {
        super(context, uri, verticalAlignment);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(@NonNull Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // Saving before the translate and restoring after keeps the offset from leaking into later
        // drawing on the same canvas.
        canvas.save();
        // 图片在行内垂直居中
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;

        // getBounds().bottom stands in for the image height, which holds when the bounds start at
        // 0. For a line from top 0 to bottom 60 and an image 40 tall, transY is (60 - 40) / 2 + 0
        // = 10.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();

        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // Example: font height 40 and image height 48 give centerY 10, bottom 24 - 10 = 14 and
            // top -(24 + 10) = -34, so the line reserves 48 pixels, shifted up by a quarter of the
            // font height.
            int centerY = fontHeight / 4;
            int bottom = drHeight / 2 - centerY;
            int top = - (drHeight / 2 + centerY);
            fm.ascent = top;
            fm.top = top;
            fm.bottom = bottom;
            fm.descent = bottom;
        }

        // The reported width is rect.right, which equals the drawable's width only when its bounds
        // start at x = 0.
        return rect.right;
    }
}
