/*
 * ViewPager with two public switches: isPagingEnabled off stops it intercepting touches, leaving
 * them to its children, and isPagingScroll off turns each touch it handles into a release at (10,
 * 10), so no drag builds up.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {

    public Boolean isPagingEnabled = true;
    /**
     * Starts from the initial true of isPagingEnabled; the two are set independently afterwards.
     */
    public Boolean isPagingScroll = isPagingEnabled;

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }


    public HackyViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isPagingScroll) {
            ev.setAction(MotionEvent.ACTION_UP);
            ev.setLocation(10, 10);
            return super.onTouchEvent(ev);
        } else {
            return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        try {
            return isPagingEnabled && super.onInterceptTouchEvent(arg0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void setPagingEnabled(Boolean isPagingEnabled) {
        this.isPagingEnabled = isPagingEnabled;
    }

    public void setPagingScroll(Boolean isPagingEnabled) {
        this.isPagingScroll = isPagingEnabled;
    }
}
