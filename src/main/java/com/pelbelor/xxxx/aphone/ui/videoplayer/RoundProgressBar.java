/*
 * Circular progress indicator drawn entirely in onDraw: a background disc, a ring track,
 * optionally a centered percentage or a stop icon, and an arc sweeping progress out of max from
 * twelve o'clock. Colors, sizes, max, text visibility and style come from XML attributes, with
 * defaults, in the constructor. setProgress and setShowStopStyle redraw through postInvalidate.
 * The other setters only change fields, which show on the next redraw.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbelor.app.aphone.R;

public class RoundProgressBar extends View {
    /**
     * In STYLE_STROKE, progress is an arc outline and center text is allowed. In STYLE_FILL,
     * progress is a filled wedge and no text is drawn.
     */
    public final static int STYLE_STROKE = 0;
    public final static int STYLE_FILL = 1;

    private Paint paint;
    private int cricleColor;//圆形颜色
    private int bgColor;//背景颜色
    private int cricleProgressColor;//圆形进度条颜色
    private int textColor;//字的颜色
    private float textSize;//字的大小
    private float roundWidth;//圆形进度条的宽度
    private int max;//总进度
    private int progress;//当前进度
    private boolean showText;//是否显示字
    private int style;
    /**
     * Static, so every instance shares one stop icon, decoded on the first stop-style draw.
     */
    private static Bitmap stopBitmap;
    public RoundProgressBar(Context context) {
        this(context, null);
    }

    private boolean showStopStyle = false;

    public synchronized boolean isShowStopStyle() {
        return showStopStyle;
    }

    public synchronized void setShowStopStyle(boolean showStopStyle) {
        this.showStopStyle = showStopStyle;
        postInvalidate();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        // Attributes missing from XML fall back to each getter's second argument. The TypedArray
        // must be recycled after the last read.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // 获取自定义属性和默认值
        cricleColor = mTypedArray.getColor(R.styleable.RoundProgressBar_cricleColor, ContextCompat.getColor(context, R.color.round_download_color));
        bgColor = mTypedArray.getColor(R.styleable.RoundProgressBar_bgColor, ContextCompat.getColor(context, R.color.round_download_bg_color));
        cricleProgressColor = mTypedArray.getColor(R.styleable.RoundProgressBar_cricleProgressColor, Color.WHITE);
        textColor = mTypedArray.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        textSize = mTypedArray.getDimension(R.styleable.RoundProgressBar_textSize, 15);
        roundWidth = mTypedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 4);
        max = mTypedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        showText = mTypedArray.getBoolean(R.styleable.RoundProgressBar_wz, false);
        style = mTypedArray.getInt(R.styleable.RoundProgressBar_styles, STYLE_STROKE);
        mTypedArray.recycle();
    }

    public int getCricleColor() {
        return cricleColor;
    }

    public int getCricleProgressColor() {
        return cricleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Reused on every draw for the arc bounds instead of allocating a rectangle per frame.
     */
    public RectF rectF = new RectF();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        //背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        canvas.drawCircle(w / 2f, w / 2f, w / 2f, paint);

        /**
         * 画最外层的大圆环
         */
        float centreCircle = w / 2f;
        // The stroke straddles the radius. With w = 100 and roundWidth = 4, the radius is 44 and
        // the ring covers 42 to 46, leaving a 4-pixel band of disc at the edge.
        float radius = centreCircle - roundWidth * 3f / 2;//圆环的半径
        //画圆圈，进度条背景
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(cricleColor);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(centreCircle, centreCircle, radius, paint);

        /**
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体
        // The fraction is truncated toward zero: progress 37 of max 200 gives 18.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都為0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间

        if (showText && percent >= 0) {
            if (style == STYLE_STROKE) {
                if (showStopStyle) {
                    if (stopBitmap == null) {
                        stopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_stop1);
                    }
                    // Centered horizontally on the width and vertically on the height.
                    canvas.drawBitmap(stopBitmap,w/2 - stopBitmap.getWidth()/2,(getHeight() - stopBitmap.getHeight())/2,null);
                } else {
                    // Lowering the baseline by half the text size roughly centers the digits
                    // vertically.
                    canvas.drawText(percent + "%", centreCircle - textWidth / 2, textSize / 2 + centreCircle, paint); //画出进度百分比
                }
            }
        }

        /**
         * 画圆弧 ，画圆环的进度
         */

        //设置进度是实心还是空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(cricleProgressColor);  //设置进度的颜色
        rectF.left = centreCircle - radius;
        rectF.top = centreCircle - radius;  //用于定义的圆弧的形状和大小的界限
        rectF.right = centreCircle + radius;
        rectF.bottom = centreCircle + radius;
        // Sweep is clockwise from the top. Progress 25 of max 100 gives 90 degrees, ending at
        // three o'clock.
        switch (style) {
            case STYLE_FILL: {
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // useCenter true joins both arc ends to the center, forming a pie slice.
                    canvas.drawArc(rectF, 270, (float) (progress * 360) / max, true, paint);  //根据进度画圆弧
                }
                break;
            }
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // useCenter false gives an open arc lying over the ring track at the same width.
                canvas.drawArc(rectF, 270, (float) (progress * 360) / max, false, paint);  //根据进度画圆弧
                break;
            }
        }
    }

    /**
     * Does not invalidate. The new color appears on the next redraw.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * Zero is accepted. Stored progress is not re-clamped, and no redraw is requested.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        // Visibility is set before the check, so a rejected negative value still leaves the view
        // shown.
        setVisibility(View.VISIBLE);
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so 150 with max 100 stores 100. postInvalidate allows
        // calls from a background thread.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
