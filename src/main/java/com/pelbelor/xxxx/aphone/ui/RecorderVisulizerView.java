/*
 * Draws a volume meter: a background drawable inset inside a ring, a circular arc whose sweep
 * follows a volume from 0 to 100, and, while showVisulizer is true, a tapered sine wave filled
 * down to the lower half of an oval. setVolume records the start and target volumes and a start
 * time. Each onDraw runs drawProgress, which interpolates currentVolume over up to 100 ms and
 * keeps invalidating until it arrives. drawVisulizer runs after it, reads that currentVolume as
 * the wave height, and shifts wavePhase on every frame it draws.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 描述：带进度动画的背景
 */
public class RecorderVisulizerView extends View {
    private static final int PROGRESS_SCALE = 100;// 音量范围 0-100

    private boolean showProgress = true;
    private boolean progressClockwise = true;// 顺时针进度。
    /**
     * Radians added to the sine argument; drawVisulizer lowers it by 0.15 per frame so the wave
     * scrolls.
     */
    private float wavePhase = 0;// 波的相位
    private Drawable mBackgroudnDrawable;

    /**
     * Set by setVolume; drawProgress turns the time elapsed since this into a 0..1 ratio, and a
     * duration of 0 means jump straight to the target.
     */
    private long animStartTime;
    private long animDuration;

    private int linePaddingPx = 0;
    private int mProgressColor = 0xffff0000;
    private int mProgressLineWidth = 0;

    private int mVisulizerColor = 0xff00ffff;
    private int mVisulizerLineWidth = 2;


    private int backgroundResId;
    private Paint paint;
    private float progress;

    /**
     * Shared by onMeasure, drawProgress and drawVisulizer; each overwrites all four edges before
     * using it.
     */
    private RectF bounds = new RectF();

    private Path path;
    /**
     * Volume on screen right now, rewritten by drawProgress each frame, so during an animation it
     * lies between startVolume and targetVolume.
     */
    private int currentVolume = 0;

    private boolean showVisulizer = false;

    private int targetVolume = 0;
    private int startVolume = 0;

    /**
     * Inset of the background drawable only, kept apart from the View's own padding; the setters
     * below take effect on the next draw.
     */
    private int paddingTop = 2;
    private int paddingBottom = 2;
    private int paddingLeft = 2;
    private int paddingRight = 2;


    public RecorderVisulizerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
    }

    public RecorderVisulizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecorderVisulizerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 设置四角margin距离，px
     */
    public void setPaddingPx(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingRight = right;
        paddingBottom = bottom;
        paddingTop = top;
    }

    /**
     * 设置四角margin距离，dp
     */
    public void setPaddingDp(int left, int top, int right, int bottom) {
        // Multiplies by density and truncates, e.g. 3 dp at density 1.5 gives 4.5, stored as 4 px.
        double density = getResources().getDisplayMetrics().density;
        paddingLeft = (int) (left * density);
        paddingRight = (int) (right * density);
        paddingBottom = (int) (bottom * density);
        paddingTop = (int) (top * density);
    }

    public void setProgress(float progress) {
        // When showProgress is true, drawProgress replaces this with currentVolume / 100 on the
        // next draw.
        this.progress = progress;
    }

    public void setVolume(int amplitude, boolean animation) {
        // Compares with the displayed volume, not the target, so repeating a target mid-animation
        // restarts it from the current value.
        if (currentVolume == amplitude)
            return;
        targetVolume = amplitude;
        // Zero snaps the display to empty: start and target both become 0, so nothing animates.
        if (amplitude == 0) {
            currentVolume = 0;
        }
        // Example: from 20 to 60 with animation, 50 ms later the ratio is 0.5 and the arc shows
        // 40.
        startVolume = currentVolume;
        animStartTime = System.currentTimeMillis();
        if (animation) {
            animDuration = 100;
        } else {
            animDuration = 0;
        }
        // postInvalidate, unlike invalidate, may be called from a thread other than the UI thread.
        postInvalidate();
    }

    public int getLinePaddingPx() {
        return linePaddingPx;
    }

    public void setLinePaddingDp(int linePaddingDp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        this.linePaddingPx = (int) (linePaddingDp * metrics.density);
    }

    public void setLinePaddingPx(int padding) {
        this.linePaddingPx = padding;
    }

    public void setmProgressLineWidth(int mProgressLineWidth) {
        this.mProgressLineWidth = mProgressLineWidth;
    }

    public void setmProgressLineWidthSP(int mProgressLineWidth) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by display density, the same factor used for dp.
        this.mProgressLineWidth = (int) (mProgressLineWidth * metrics.density);
    }


    public void setmProgressColor(int mProgressColor) {
        this.mProgressColor = mProgressColor;
    }

    public void setmVisulizerLineWidth(int mVisulizerLineWidth) {
        this.mVisulizerLineWidth = mVisulizerLineWidth;
    }

    public void setmVisulizerColor(int mVisulizerColor) {
        this.mVisulizerColor = mVisulizerColor;
    }

    public void setProgressClockwise(Boolean progressClockwise) {
        // Unboxed on assignment, so passing null throws NullPointerException.
        this.progressClockwise = progressClockwise;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 设置四角margin距离，px
     */
    public void setIntervalPX(int interval) {
        paddingLeft = interval;
        paddingRight = interval;
        paddingBottom = interval;
        paddingTop = interval;
    }

    /**
     * 设置四角margin距离，dp
     */
    public void setIntervalDP(int interval) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        paddingLeft = (int) (interval * metrics.density);
        paddingRight = (int) (interval * metrics.density);
        paddingBottom = (int) (interval * metrics.density);
        paddingTop = (int) (interval * metrics.density);
    }

    /**
     * 设置背景资源id
     */
    public void setBackgroudnResource(int backgroundResId) {
        // backgroundResId starts at 0, so passing 0 first returns here and leaves the drawable
        // null.
        if (this.backgroundResId == backgroundResId) {
            return;
        }
        this.backgroundResId = backgroundResId;
        mBackgroudnDrawable = getResources().getDrawable(this.backgroundResId);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact size the view wraps the drawable's intrinsic size (0 with no drawable),
        // capped by the limit under AT_MOST and taken as is under UNSPECIFIED.
        if (modeW != MeasureSpec.EXACTLY) {
            width = mBackgroudnDrawable == null ? 0 : mBackgroudnDrawable.getIntrinsicWidth();
            if (modeW == MeasureSpec.AT_MOST) {
                width = Math.min(width, sizeW);
            }
        } else {
            width = sizeW;
        }
        if (modeH != MeasureSpec.EXACTLY) {
            height = mBackgroudnDrawable == null ? 0 : mBackgroudnDrawable.getIntrinsicHeight();
            if (modeH == MeasureSpec.AT_MOST) {
                height = Math.min(height, sizeH);
            }
        } else {
            height = sizeH;
        }
        // 重画边界
        bounds.left = mProgressLineWidth / 2;
        bounds.top = mProgressLineWidth / 2;
        bounds.right = width - mProgressLineWidth / 2;
        bounds.bottom = height - mProgressLineWidth / 2;

        setMeasuredDimension(width, height);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if (mBackgroudnDrawable != null) {
            // Inset by the full stroke plus padding so the drawable sits inside the ring, e.g.
            // width 200, stroke 4, padding 2 gives left 6 and right 194.
            mBackgroudnDrawable.setBounds(
                    mProgressLineWidth + paddingLeft,
                    mProgressLineWidth + paddingTop,
                    getMeasuredWidth() - mProgressLineWidth - paddingRight,
                    getMeasuredHeight() - mProgressLineWidth - paddingBottom);
            mBackgroudnDrawable.draw(canvas);
        }
        // Must precede drawVisulizer, which reads the currentVolume this call updates.
        drawProgress(canvas);
        drawVisulizer(canvas);

    }


    protected void drawProgress(Canvas canvas) {
        if (!showProgress) {
            return;
        }

        // Half the stroke keeps the centred stroke inside the view; linePaddingPx moves the ring
        // further in.
        bounds.left = mProgressLineWidth / 2 + linePaddingPx;
        bounds.top = mProgressLineWidth / 2 + linePaddingPx;
        bounds.right = getWidth() - mProgressLineWidth / 2 - linePaddingPx;
        bounds.bottom = getHeight() - mProgressLineWidth / 2 - linePaddingPx;


        long currentTime = System.currentTimeMillis();
        float ratio = 0.0f;
        // Elapsed time below zero clamps to 0 and above the duration to 1, e.g. 30 ms of 100 gives
        // 0.3.
        ratio = (animDuration == 0 ? 1.0f : ((currentTime - animStartTime) < 0 ? 0.0f : ((currentTime - animStartTime) > animDuration ? 1.0f : (float) (currentTime - animStartTime) / (float) animDuration)));

        // Truncates: start 20, target 60, ratio 0.3 gives 32.
        int vol = (int) ((startVolume + (targetVolume - startVolume) * (ratio)));

        currentVolume = vol;
        // Maps 0..100 to a fraction of the circle; drawArc draws a full ring once the sweep
        // reaches 360.
        progress = currentVolume / 100.0f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mProgressLineWidth);
        paint.setColor(mProgressColor);


        if (progressClockwise) {
            // A start angle of -90 is twelve o'clock; positive sweeps go clockwise on the y-down
            // canvas, negative ones counter-clockwise.
            canvas.drawArc(bounds, -90, 360 * progress, false, paint);
        } else {
            canvas.drawArc(bounds, -90, -360 * progress, false, paint);
        }

        // The ratio is set to exactly 1.0f once the animation ends, so this exact test stops the
        // redraw loop.
        if (ratio != 1.0f) {
            invalidate();
        }
    }

    protected void drawVisulizer(Canvas canvas) {
        if (showVisulizer) {
            //画正弦曲线
            path = new Path();
            path.reset();
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mVisulizerLineWidth);
            paint.setColor(mVisulizerColor);
            path.moveTo(0, getHeight() / 2);
            // Wave amplitude in pixels: volume 100 reaches half the height above and below the
            // centre line.
            float progress = currentVolume / 100.0f * getHeight() / 2.0f;
            float len = (getWidth() - mProgressLineWidth) * 1.0f;
            int rectPadding = 2;
            // Samples every 2 px from the stroke width up to width minus stroke.
            for (int i = mProgressLineWidth; i < len; i += rectPadding) {
                float x = i * 1.0f;
                // Maps x onto -1..1 around len/2; the envelope 1 - ex^4 is 1 at the centre and 0
                // at the ends, e.g. len 200 and x 50 give ex -0.5 and 0.9375.
                float ex = 1f / (len / 2) * (x - len / 2);
                // Over the full length the sine argument spans 30/π, about 9.55 radians or 1.5
                // periods.
                float y = (float) ((1 - (float) Math.pow(ex, 4)) * progress * Math.sin(i * 30 / (len * Math.PI) + wavePhase) + getHeight() / 2);
                if (i == mProgressLineWidth) {
                    path.moveTo(x, y);
                    continue;
                }
                path.lineTo(x, y); // 分段，用直线画波
            }


            // Applied after setColor, which sets alpha from the colour; 100 of 255 makes the fill
            // translucent.
            int alpha = 100;
            paint.setAlpha(alpha);
            paint.setStrokeWidth(mVisulizerLineWidth);
            bounds.left = mProgressLineWidth;
            bounds.top = mProgressLineWidth;
            bounds.right = getWidth() - mProgressLineWidth;
            bounds.bottom = getHeight() - mProgressLineWidth;


            paint.setStyle(Paint.Style.FILL_AND_STROKE);//绘制半圆和半圆内的波纹
            // Joins the wave's last point by a line to the lower half of the oval, from three
            // o'clock round to nine o'clock; the fill closes the path.
            path.arcTo(bounds, 0, 180);
            canvas.drawPath(path, paint);

            // Invalidates unconditionally, so the wave keeps animating for as long as
            // showVisulizer is true, even at volume 0.
            wavePhase -= 0.15f;
            invalidate();
        }

    }


}
