/*
 * Custom view that draws an icon bitmap at its centre and, while running, a filled circle behind
 * it. A Handler loop grows and shrinks the circle's radius by one pixel every 15 ms. start posts
 * the first message, and stop clears the queue and resets the radius. onLayout records the size
 * once, and onDraw reads the shared radius, size and colour fields. Colour and image come from the
 * CustomRecordSoundView styleable, with a colour resource and a drawable used when either is
 * absent.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.app.aphone.R;

public class CustomRecordSoundView extends View {

    // 画笔
    Paint circlePaint = new Paint();
    // 图片画笔
    Paint bitmapPaint = new Paint();
    // 半径
    int radius;
    // 方向
    int direction = 1;
    // 宽
    int viewWidth;
    // 高
    int viewHeight;
    // 图标
    Bitmap waveBitmap;
    // 绘制运行状态
    boolean running;
    // 图片源矩形框
    Rect srcRect;
    // 图片目标矩形框
    Rect dstRect;
    // 颜色
    int waveColor;
    // 图片
    int waveResId;

    public CustomRecordSoundView(Context context) {
        super(context);
        // 让其执行onDraw方法
        setWillNotDraw(false);
        loadAttributes(null);
    }

    public CustomRecordSoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs);

    }

    public CustomRecordSoundView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);

    }

    private void loadAttributes(AttributeSet set) {
        TypedArray typedArray = getContext().obtainStyledAttributes(set, R.styleable.CustomRecordSoundView);
        // Indexes 1 and 0 are read as the colour and the image. A default of 0 marks them unset,
        // so a colour attribute set to a fully transparent 0 is also replaced by the fallback
        // below.
        waveColor = typedArray.getColor(1, 0);
        waveResId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        if (waveColor == 0) {
            waveColor = getResources().getColor(R.color.color_record_wave);
        }
        if (waveResId == 0) {
            waveResId = R.drawable.article_record_audio;
        }
        waveBitmap = BitmapFactory.decodeResource(getResources(), waveResId);
    }

    private int getInWidth() {
        // Gives the icon half-size and the lower bound for the circle radius: one third of the
        // width, so a 300 px wide view gives 300 * 2 / 6 = 100.
        return viewWidth * 2 / 6;
    }


    @SuppressLint("HandlerLeak")
    Handler animHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Ends the loop if stop cleared the flag before this message ran.
            if (!running) {
                return;
            }

            //达到最大，变为缩小的方向
            if (radius >= viewWidth / 2) {
                direction = -1;
            } else if (radius < getInWidth()) {
                //达到初始状态，变为增大的方向
                direction = 1;
            }

            // The radius bounces between one third and one half of the width. With width 300 it
            // climbs to 150, turns down, falls to 99, then climbs again.
            radius += direction;

            invalidate();

            if (running) {
                // Re-posting after each frame keeps exactly one message in flight, giving roughly
                // 66 updates per second.
                sendEmptyMessageDelayed(1, 15);
            }
        }
    };

    public void start() {
        // This guard prevents a second message chain, which would double the animation speed.
        if (running) {
            return;
        }
        running = true;
        animHandler.sendEmptyMessage(1);
    }

    public void stop() {
        running = false;
        animHandler.removeCallbacksAndMessages(null);
        // Resets the radius to 40% of the width, e.g. 120 for a 300 px view. The circle stays
        // hidden until start because onDraw only draws it while running.
        radius = viewWidth * 4 / 10;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 先平移画布，将坐标系的原点移动到View中心
        canvas.translate(viewWidth / 2, viewHeight / 2);

        circlePaint.setColor(waveColor);

        //画圈
        if (running) {
            canvas.drawCircle(0, 0, radius, circlePaint);
        }

        //画图标
        if (waveBitmap != null) {

            //源
            srcRect = new Rect(0, 0, waveBitmap.getWidth(), waveBitmap.getHeight());
            //目标
            dstRect = new Rect(-getInWidth(), -getInWidth(), getInWidth(), getInWidth());

            // 开启抗锯齿和位图过滤
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

            canvas.drawBitmap(waveBitmap, srcRect, dstRect, bitmapPaint);

        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is captured only on the first layout, so later size changes keep the original
        // width, height and starting radius.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            radius = getInWidth();
        }

    }
}
