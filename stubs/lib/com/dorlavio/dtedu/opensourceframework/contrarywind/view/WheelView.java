/*
 * Stand-in for the vendored wheel picker view (a copy of contrarywind's WheelView under this
 * package, which no registry serves): a vertical wheel of items that app.wheel.* drives. A fling
 * runs SmoothScrollTask on mExecutor, WheelHandler redraws and settles it, and the settled item is
 * reported to onItemSelectedListener. Labels come from WheelLabelProvider, else toString().
 */
package com.dorlavio.dtedu.opensourceframework.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import app.wheel.gesture.FlingListener;
import app.wheel.gesture.WheelTag;
import app.wheel.label.WheelLabelProvider;
import app.wheel.scroll.WheelHandler;

public class WheelView extends View {
    public enum ACTION {FLING}

    public final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> mFuture;
    public boolean isLoop;
    public WheelTag onItemSelectedListener;

    private final List<?> items;
    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    /**
     * initPosition is fixed at 0 here, so items always count from the first one. The library's
     * WheelView sets initPosition through setCurrentItem, which this class lacks.
     */
    private final int initPosition = 0;
    private volatile float totalScrollY;

    public WheelView(Context context, List<?> items) {
        super(context);
        this.items = items;
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2;
        gestureDetector = new GestureDetector(context, new FlingListener(this));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        int count = getItemsCount();
        return isLoop ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    /** Settles on the nearest item and reports it. */
    public void smoothScroll(ACTION action) {
        // This snaps to the nearest item at once and ignores action. The library's WheelView
        // instead animates the settle with a timer task scheduled on mExecutor.
        cancelFuture();
        totalScrollY = (getCurrentItem() - initPosition) * itemHeight;
        invalidate();
        handler.sendEmptyMessage(3000);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (itemHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float position = initPosition + totalScrollY / itemHeight;
        int count = getItemsCount();
        for (int i = (int) Math.floor(position) - 3; i <= (int) Math.ceil(position) + 3; i++) {
            int index = isLoop ? (i % count + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            Object item = items.get(index);
            String label = item instanceof WheelLabelProvider ? ((WheelLabelProvider) item).getLabel() : String.valueOf(item);
            float y = getHeight() / 2f + (i - position) * itemHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(label, getWidth() / 2f, y, paint);
        }
    }
}
