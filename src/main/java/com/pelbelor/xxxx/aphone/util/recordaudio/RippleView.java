/*
 * Custom view that draws a centred icon and, while running, concentric rings that widen and fade
 * around it. Two parallel lists hold each ring's extra radius and alpha. Each onDraw while running
 * draws and advances the rings, adds a new ring once the newest passes a threshold, trims the
 * oldest when five exist, and schedules the next frame. start therefore only sets the flag and
 * invalidates, and stop makes the next draw reset the lists to one fresh ring.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indexes 4, 5, 3, 0 and 2 are read as base radius, icon, spawn threshold, colour and
        // speed. Field initialisers have already run by now, so their values act as the defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView, defStyleAttr, 0);
        baseRadius = typedArray.getInt(4, baseRadius);
        iconResId = typedArray.getResourceId(5, 0);
        if (iconResId == 0) {
            iconResId = R.drawable.record_audio_normal;
        }

        spawnThreshold = typedArray.getInt(3, spawnThreshold);
        int color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.color_6CCD50));
        rippleSpeed = typedArray.getInt(2, rippleSpeed);

        // 回收
        typedArray.recycle();

        ripplePaint = new Paint();
        ripplePaint.setColor(color);
        ripplePaint.setAntiAlias(true);
        // Both lists start with one ring of zero extra radius at the starting alpha. They must
        // always have equal length because onDraw indexes them together.
        alphas.add(maxAlpha);
        radii.add(0);
        this.context = getContext();
        // Base radius and spawn threshold go through DensityUtils.dp2px, while rippleSpeed is used
        // as given, in pixels per frame.
        baseRadius = DensityUtils.dp2px(this.context, baseRadius);
        spawnThreshold = DensityUtils.dp2px(this.context, spawnThreshold);
    }

    // 半径
    private int baseRadius = 30;
    // 速度
    private int rippleSpeed = 5;
    // 阈值
    private int spawnThreshold = 8;
    // 执行时间
    private int frameDelay = 50;

    // 画笔
    private Paint ripplePaint;
    // 存储半径
    private List<Integer> radii = new ArrayList<>();
    // 存储透明度
    private List<Integer> alphas = new ArrayList<>();
    // 初始透明度
    private int maxAlpha = 80;
    // 图标
    private int iconResId = 0;

    private Context context;

    private float centerX;
    private float centerY;
    // 运行状态
    private boolean running = false;

    private void drawIcon(Canvas canvas) {
        // The bitmap is decoded from resources on every frame.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), iconResId);
        // 定义Drawable的绘制区域
        RectF rectF = new RectF(centerX - baseRadius, centerY - baseRadius, centerX + baseRadius, centerY + baseRadius);
        canvas.drawBitmap(icon, null, rectF, null);
    }

    public void start() {//开始执行动画
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (running) {
            for (int i = 0; i < radii.size(); i++) {
                int alpha = alphas.get(i);
                ripplePaint.setAlpha(alpha);
                int radius = radii.get(i);
                canvas.drawCircle(centerX, centerY, baseRadius + radius, ripplePaint);
                if (alpha > 0 && radius < 300) {//半径小于300
                    // Each frame a ring grows by rippleSpeed and loses as much alpha, floored at 1
                    // rather than 0. With speed 5 an alpha of 80 reaches 5 after 15 frames and
                    // then stays at 1, so only the 300 radius limit stops growth.
                    alphas.set(i, alpha - rippleSpeed > 0 ? alpha - rippleSpeed : 1);
                    radii.set(i, radius + rippleSpeed);
                }
            }

            // With a threshold of 8 px and speed 5, the newest ring reaches 10 after two frames,
            // so one ring is added every two frames.
            if (radii.get(radii.size() - 1) > spawnThreshold) {//半径大于设置的最小阀值的时候会新建一个圆
                radii.add(0);
                alphas.add(maxAlpha);
            }
            // This check runs after the spawn, so the lists hold at most four rings once each
            // frame ends.
            if (radii.size() >= 5) {//只保留4个圆，多余四个之后就删除最开始的圆
                alphas.remove(0);
                radii.remove(0);
            }
            // The icon is drawn last so it covers the inner rings. The frame then re-schedules
            // itself after frameDelay (50 ms), which keeps the loop going until running is
            // cleared.
            drawIcon(canvas);

            // 重新绘制
            postInvalidateDelayed(frameDelay);
        } else {
            //还原状态
            alphas.clear();
            // The reset matches the constructor's starting state, so the next start begins from a
            // single fresh ring.
            alphas.add(maxAlpha);
            radii.clear();
            radii.add(0);
            drawIcon(canvas);
        }
    }


    private float measuredWidth;
    private float measuredHeight;
    // 测量View的宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 调用父类方法，设置视图布局参数等
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 宽
        int width = MeasureSpec.getMode(widthMeasureSpec);

        // 宽度值
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        // 高
        int height = MeasureSpec.getMode(heightMeasureSpec);

        // 高度度值
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Any mode other than EXACTLY, such as wrap_content's AT_MOST, falls back to 120 dp per
        // side.
        if (width == MeasureSpec.EXACTLY) {
            //代表指定的大小或者MATCH_PARENT
            measuredWidth = widthSize;
        } else {
            measuredWidth = DensityUtils.dp2px(context, 120);
        }

        if (height == MeasureSpec.EXACTLY) {
            //代表指定的大小或者是MATCH_PARENT
            measuredHeight = heightSize;
        } else {
            measuredHeight = DensityUtils.dp2px(context, 120);
        }

        setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halves are stored as floats, so an odd width such as 121 centres at 60.
        centerX = w / 2;
        centerY = h / 2;
    }


}
