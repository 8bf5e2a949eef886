/*
 * Draws one straight line through the middle of the view, horizontal or vertical, dashed according
 * to attributes read once in the constructor. The constructor turns the styled attributes into a
 * single stroke Paint; onDraw only reads that Paint and the orientation, so later changes go
 * through setBgColor, which recolours the Paint and asks for a redraw.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelbelor.app.aphone.R;

/**
 * 简介：虚线或实线分割线
 */

public class DividerView extends View {
    private Paint paint;
    private int orientation;  //1:vertical,0:horizontal
    public static int ORIENTATION_VERTICAL = 1;
    public static int ORIENTATION_HORIZONTAL = 0;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet xa) {
        super(context, xa);
        int realDashWidth;
        int realSpaceWidth;
        int realLineHeight;
        int lineColor;
        // Attributes are read by position in R.styleable.DividerView: 0 dash length, 1 gap length,
        // 2 stroke width, 3 colour, 4 orientation; the defaults are 5, 5 and 3 pixels, black and
        // horizontal.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                xa, R.styleable.DividerView, 0, 0
        );

        try {
            realDashWidth = a.getDimensionPixelSize(0, 5);
            realSpaceWidth = a.getDimensionPixelSize(1, 5);
            realLineHeight = a.getDimensionPixelSize(2, 3);
            lineColor = a.getColor(3, Color.BLACK);
            orientation = a.getInt(4, ORIENTATION_HORIZONTAL);
        } finally {
            a.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(realLineHeight);
        // The intervals alternate drawn and skipped lengths with phase 0, so with the defaults the
        // line repeats 5 px of stroke and then 5 px of gap from its start.
        PathEffect effects = new DashPathEffect(new float[]{realDashWidth, realSpaceWidth}, 0);
        paint.setPathEffect(effects);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            //横向
            float middleHeight = getHeight() * 0.5f;
            canvas.drawLine(0, middleHeight, getWidth(), middleHeight, paint);
        } else {
            //纵向
            float middleWidth = getWidth() * 0.5f;
            canvas.drawLine(middleWidth, 0, middleWidth, getHeight(), paint);
        }
    }

    /**
     * Changes the line colour, not the view background, since only the Paint is touched;
     * invalidate makes onDraw run again with it.
     */
    public void setBgColor(@NonNull int color) {
        paint.setColor(color);
        invalidate();
    }
}
