/*
 * Draws a grey ring, a coloured arc for the progress that starts at the top, and the progress as a
 * whole percent in the middle. setProgress turns a 0 to 100 value into a sweep angle and
 * invalidates. onDraw reads the current size and draws the ring, then the arc, then the text,
 * resetting the paint between them.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.xxxx.aphone.util.DensityUtils;

public class ProgressCircleView extends View {
    /**
     * Degrees of arc; the percent text is derived back from it.
     */
    private float sweepAngle = 0;
    private int textSize = DensityUtils.dpToPxInt(getContext(), 32f);
    private float strokeWidth = DensityUtils.dpToPx(getContext(), 10f);
    private int colorTxt = Color.parseColor("#5EA900");
    private int colorBg = Color.parseColor("#EEEEEE");
    private int[] colorProgress = new int[] {Color.parseColor("#63B101"),Color.parseColor("#89CC2A"),Color.parseColor("#63B101")};

    /**
     * Pixels used for any side the parent does not fix, capped by an AT_MOST limit.
     */
    private static final int defaultSize = 400;
    private Paint paint = new Paint();
    private int mWidth;
    private int mHeight;

    public ProgressCircleView(Context context){
        super(context);
    }
    public ProgressCircleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ProgressCircleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    /**
     * Does not invalidate, so the old arc stays until the next draw.
     */
    public void resetProgress(){
        sweepAngle = 0;
    }

    private void resetPaint(){
        paint.reset();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateSize();
        resetPaint();

        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(colorBg);
        paint.setAntiAlias(true);

        float padding = 0;
        float padding1 = 0;
        float padding2 = 0;
        float padding3 = 0;
        // The longer side is inset by half the difference so the ring is a centred circle: 400 by
        // 300 gives a horizontal inset of 50. Half the stroke width is added on top so the stroke
        // stays inside.
        if(mWidth > mHeight){
            padding = Math.abs(mWidth-mHeight)/2;
        }
        if(mHeight > mWidth){
            padding1 = Math.abs(mHeight-mWidth)/2;
        }
        if(mWidth > mHeight){
            padding2 = Math.abs(mWidth-mHeight)/2;
        }
        if(mHeight > mWidth){
            padding3 = Math.abs(mHeight-mWidth)/2;
        }
        RectF oval = new RectF(padding+strokeWidth/2,padding1+strokeWidth/2, mWidth-padding2-strokeWidth/2, mHeight-padding3-strokeWidth/2);
        canvas.drawArc(oval, 0, 360, false, paint);

        resetPaint();
        // Rotating by -90 degrees moves angle 0 to the top, so the arc and the sweep gradient both
        // start there; the canvas is turned back before the text is drawn.
        canvas.rotate(-90, mWidth/2, mHeight/2);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Two or more colours form a sweep gradient around the centre; a single colour is drawn
        // flat.
        if(colorProgress.length > 1){
            paint.setShader(new SweepGradient(mWidth/2,mHeight/2,colorProgress,null));
        } else {
            paint.setColor(colorProgress[0]);
        }

        canvas.drawArc(oval, 0, sweepAngle, false, paint);
        canvas.rotate(90, mWidth / 2, mHeight / 2);

        resetPaint();
        paint.setColor(colorTxt);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        // Ascent is negative, so subtracting half of descent plus ascent lowers the baseline until
        // the glyphs are centred vertically.
        float y = mHeight/2-(paint.getFontMetrics().descent+paint.getFontMetrics().ascent)/2;
        // Truncates: progress 75 gives 270 degrees and back 75%, while 33.9 shows 33%.
        String progress = (int)(sweepAngle/360*100)+"%";
        canvas.drawText(progress,mWidth/2,y,paint);
    }

    private void updateSize(){
        mWidth = getWidth();
        mHeight = getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = measureSize(widthMeasureSpec);
        int measureHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(measureWidth, measureHeight);
    }

    private int measureSize(int measureSpec){
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if(specMode == MeasureSpec.EXACTLY){
            result = specSize;
        } else{
            result = defaultSize;
            if(specMode == MeasureSpec.AT_MOST){
                result = Math.min(result,specSize);
            }
        }
       return result;
    }

    /**
     * Progress is a percentage, so 100 is a full circle; values outside 0 to 100 are not clamped.
     */
    public void setProgress(float progress){
        sweepAngle = 360*progress/100;
        invalidate();
    }
}
