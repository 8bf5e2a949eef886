/*
 * Draws a circular progress indicator: a background ring, then a progress arc from 12 o'clock that
 * covers progress/max of 360 degrees, either as a stroked arc or as a filled wedge. In stroke
 * style with text enabled, the centre shows the integer percentage, or a stop icon instead when
 * stop style is on. Appearance is read once from styleable attributes in the three-argument
 * constructor, which the other two constructors chain to. setProgress and setShowStopStyle post a
 * repaint through postInvalidate, which may be called from any thread. The colour, width, text and
 * max setters only store values for the next draw.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.app.aphone.R;

public class RoundProgressBar extends View {

    public RectF rect = new RectF();

    /**
     * 停止样式的图标
     */
    private static Bitmap stopBitmap;
    private boolean showStopStyle = false;

    /**
     * 画笔对象
     */
    private Paint paint = new Paint();
    /**
     * 圆环的颜色
     */
    private int cricleColor;

    /**
     * 圆环进度的颜色
     */
    private int cricleProgressColor;

    /**
     * 中间进度百分比的字符串的颜色
     */
    private int textColor;

    /**
     * 中间进度百分比的字符串的字体
     */
    private float textSize;

    /**
     * 圆环的宽度
     */
    private float roundWidth;

    /**
     * 最大进度
     */
    private int max;

    /**
     * 当前进度
     */
    private int progress;
    /**
     * 是否显示中间的进度
     */
    private boolean showText;

    /**
     * 进度的风格，实心或者空心
     */
    private int style;

    /**
     * These are the values expected for the style attribute read at index 7, and onDraw switches
     * on them.
     */
    public static final int STYLE_STROKE = 0;
    public static final int STYLE_FILL = 1;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    /**
     * the mode is to stop
     * @return true=stop
     */
    public synchronized boolean isShowStopStyle() {
        return showStopStyle;
    }

    /**
     * 显示停止样式，隐藏进度
     *
     * @param showStopStyle true：显示停止样式
     */
    public synchronized void setShowStopStyle(boolean showStopStyle) {
        this.showStopStyle = showStopStyle;
        this.postInvalidate();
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
    /**
     * 获取进度.需要同步
     *
     */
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

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f; //获取圆心的x坐标
        // The stroke is centred on its path, so pulling the radius in by half the ring width keeps
        // the ring inside the view. A 100-pixel-wide view with a 10-pixel ring gets radius 45, and
        // its stroke spans 40 to 50 from the centre.
        float smallRadius = centre - roundWidth / 2;

        paint.setColor(cricleColor); //设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); //设置空心
        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        canvas.drawCircle(centre, centre, smallRadius, paint); //画出圆环

        paint.setStrokeWidth(0); //画笔宽度为0
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); //设置字体为粗体
        // Example: progress 37 of max 200 gives 18.5, truncated to 18. With max 0 and progress 0
        // the division is 0/0, which is NaN, and the int cast turns it into 0.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，需要居中显示
        if (showText && percent >= 0 && style == STYLE_STROKE) {
            if (showStopStyle) {
                if (stopBitmap == null) {
                    stopBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_stop1);
                }
                // Integer division centres the shared icon horizontally and vertically in the
                // view.
                canvas.drawBitmap(stopBitmap, getWidth() / 2 - stopBitmap.getWidth() / 2, (getHeight() - stopBitmap.getHeight()) / 2, null);
            } else {
                // The baseline sits half a text size below the centre, which roughly centres the
                // digits vertically.
                canvas.drawText(percent + "%", centre - textWidth / 2, textSize / 2 + centre, paint); //画出进度百分比
            }
        }

        paint.setStrokeWidth(roundWidth); //设置圆环的宽度
        paint.setColor(cricleProgressColor);  //设置进度颜色
        // The arc bounds reuse the ring's circle so the arc lies exactly over the ring; the view's
        // width sets both axes.
        rect.left = rect.top = centre - smallRadius;
        rect.right = rect.bottom = centre + smallRadius;
        //用于定义的圆弧的形状和大小的界限
        switch (style) {
            case STYLE_STROKE: {
                paint.setStyle(Paint.Style.STROKE);
                // 360 * progress is computed as an int before the cast. Progress 25 of max 100
                // sweeps 90 degrees clockwise from 270 (12 o'clock) to 3 o'clock.
                canvas.drawArc(rect, 270, (float) (360 * progress) / max, false, paint);  //根据进度画圆弧
                break;
            }
            case STYLE_FILL: {
                // FILL_AND_STROKE with useCenter true draws a pie wedge from the centre, widened
                // by the ring-width stroke; zero progress draws nothing.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    canvas.drawArc(rect, 270, (float) (360 * progress) / max, true, paint);  //根据进度画圆弧
                }
                break;
            }
        }

    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    public synchronized void setMax(int max) {
        // A negative max is rejected; the current progress is not adjusted and no repaint is
        // posted.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度.需要同步
     *
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so with max 100 a call with 150 stores 100 and repaints.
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

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        /**
         * 获取自定义属性和默认值
         */
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Attributes are read by raw index. The defaults are a red ring, green progress and text,
        // a 15-pixel text size, a 5-pixel ring, max 100, text shown and stroke style.
        cricleColor = mTypedArray.getColor(2, 0xFFFF0000);
        cricleProgressColor = mTypedArray.getColor(3, 0xFF00FF00);
        textColor = mTypedArray.getColor(4, 0xFF00FF00);
        textSize = mTypedArray.getDimension(5, 15.0F);
        roundWidth = mTypedArray.getDimension(6, 5.0F);
        max = mTypedArray.getInteger(0, 100);
        showText = mTypedArray.getBoolean(8, true);
        style = mTypedArray.getInt(7, STYLE_STROKE);

        mTypedArray.recycle();
    }


}
