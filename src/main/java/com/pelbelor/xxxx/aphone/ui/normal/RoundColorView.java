/*
 * Draws a filled disk in which a second colour rises from the bottom, like a level, to track a
 * progress fraction from 0 to 1, with an optional centred percentage label. Colours and text size
 * come from styleable attributes in initAttrs. Each setter stores its value and then calls
 * postInvalidate, so onDraw repaints from the new state. Centre and radius both come from half the
 * width, so the drawing assumes a square view.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.app.aphone.R;

import app.common.utils.CommonUtils;

public class RoundColorView extends View {
    public RectF rect = null;
    private Paint paint;
    private int roundProgressColor = 0;
    private int roundColor = 0;
    private float progress = 0;
    private int textColor = 0;
    /**
     * Field initialisers run after View's constructor returns, so getContext() is already usable
     * for the dp conversion.
     */
    private int textSize = CommonUtils.dp2px(getContext(), 15.0F);
    private boolean showText = false;

    public RoundColorView(Context context) {
        this(context, null);
        initAttrs(null);
    }

    private void initAttrs(AttributeSet attrs) {
        paint = new Paint();
        TypedArray mTypedArray = null;
        if (attrs != null) {
            mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);

            // Entries are read by raw index into the RoundProgressBar styleable; without
            // attributes the colours stay 0 and the text size stays 15dp.
            roundColor = mTypedArray.getColor(2, 0xFFFFFFFF);
            roundProgressColor = mTypedArray.getColor(3, 0xFF000000);
            textColor = mTypedArray.getColor(4, 0xFFFFFFFF);
            textSize = mTypedArray.getLayoutDimension(5, CommonUtils.dp2px(getContext(), 15.0F));
            mTypedArray.recycle();
        }
    }

    /**
     * showText
     *
     * @param showText set the showText param, to show text or not
     */
    public void setShowText(boolean showText) {
        this.showText = showText;
        postInvalidate();
    }

    public float getProgress() {
        return progress;
    }

    public int getRoundColor() {
        return roundColor;
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {//主要的实现逻辑
        super.onDraw(canvas);
        float centre = getWidth() / 2f; //获取中心点
        float radius = centre;
        paint.setColor(this.roundColor); //设置圆环的颜色
        paint.setAntiAlias(true);  //设置抗锯齿
        paint.setFilterBitmap(true); //设置图像过滤
        paint.setDither(true);//抖动效果

        // At full progress the level arc covers the whole disk, so the background circle is
        // skipped.
        if (this.progress != 1f) {
            canvas.drawCircle(centre, centre, radius, paint); //画出圆环
        }
        paint.setColor(this.roundProgressColor); //设置进度的颜色
        // The arc bounds are built once from the size at the first draw and then reused.
        if (rect == null) {
            rect = new RectF(0, 0, getWidth(), getHeight()); //用于定义的圆弧的形状和大小的界限
        }

        // With the paint's default FILL style and useCenter false, drawArc fills the segment
        // between the arc and its chord. For progress 0.25, end is 45, so the arc starts at -225
        // degrees (lower left) and sweeps -90 through the bottom. At 0.5 it fills the lower half,
        // and at 1 it sweeps -360 to fill the disk.
        float end = 90f - progress * 180f;

        canvas.drawArc(rect, -180f - end, 2 * end + (-180f), false, paint); //根据进度画圆弧

        if (this.showText) {
            // The cast truncates, so 0.257 shows as 25%.
            int percent = (int) (this.progress * 100);
            paint.setTextSize(this.textSize);//设置字体大小
            paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
            float textWidth = paint.measureText(String.valueOf(percent) + "%");
            paint.setColor(this.textColor); //设置进度字的颜色
            float x = (getWidth() - textWidth) / 2f;
            // Adding a third of the text size to the vertical centre places the baseline so the
            // digits look roughly centred; both divisions are integer.
            float y = getHeight() / 2 + (this.textSize / 3);
            canvas.drawText(String.valueOf(percent) + "%", x, y, paint); //画进度数字
        }
    }

    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
        postInvalidate();
    }

    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;
        postInvalidate();
    }

    public RoundColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(attrs);
    }

    public RoundColorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }
}
