/*
 * Animated check mark on a filled circle. onDraw always paints a disc whose diameter is the view
 * width. Once setAnim gives a nonzero position, it also strokes a white check mark whose tip
 * follows that position.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.app.aphone.R;

public class DownloadFinishView extends View {
    private Paint paint;
    private Path path;
    /**
     * X position in pixels of the check mark's moving end, already scaled by the width.
     */
    private float anim;
    private int color;

    public DownloadFinishView(Context context) {
        this(context, null);
    }

    public DownloadFinishView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        path = new Path();
        color = ContextCompat.getColor(context, R.color.round_download_bg_color);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        //背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        canvas.drawCircle(w / 2f, w / 2f, w / 2f, paint);
        if (anim == 0) {
            return;
        }

        path.reset();
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);

        path.moveTo(w * 0.2f, w * 0.5f);
        // First stroke runs down-right at 45 degrees. With w = 100 and anim = 30, it ends at (30,
        // 60).
        if (anim >= w * 0.2f && anim <= w * 0.425f) {
            path.lineTo(anim, w * 0.5f + anim - w * 0.2f);
        } else {
            // Past the corner the second stroke rises at 45 degrees. With w = 100 and anim = 60,
            // it ends at (60, 55).
            path.lineTo(w * 0.425f, w * 0.725f);
            path.lineTo(anim, w * 0.725f - anim + w * 0.425f);
        }

        canvas.drawPath(path, paint);
    }

    public void setAnim(float anim) {
        // Takes a fraction of the width. Before layout, getWidth is 0, so anim stays 0 and only
        // the disc is drawn.
        this.anim = anim * getWidth();
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }
}
