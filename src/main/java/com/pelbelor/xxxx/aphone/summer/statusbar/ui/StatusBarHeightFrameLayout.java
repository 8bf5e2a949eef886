/*
 * FrameLayout whose size is tied to the system status bar height, which is read from the platform
 * status_bar_height dimension. The attribute at index 0 of its styleable selects the mode. In mode
 * 0, the default, the measured height is forced to the status bar height. In mode 1 the layout
 * measures normally but gets the status bar height as top padding, and any other value just
 * measures normally. Every constructor runs initStatusBarHeight, so both fields are set before the
 * first measure.
 */
package com.pelbelor.xxxx.aphone.summer.statusbar.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelbelor.app.aphone.R;

public class StatusBarHeightFrameLayout extends FrameLayout {

    private int statusBarHeight;
    private int statusBarMode;

    public StatusBarHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStatusBarHeight(attrs);
    }

    private void initStatusBarHeight(AttributeSet attrs) {
        // An id of 0 means the dimension was not found, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Before KitKat the height is 0, so mode 0 collapses the view and mode 1 adds no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }
        if (attrs != null) {
            final TypedArray typedArray = getContext().obtainStyledAttributes(
                    attrs, R.styleable.StatusBarHeightFrameLayout);
            // Mode falls back to 0 when the attribute is absent; with null attrs it also stays 0.
            statusBarMode = typedArray.getInt(0, 0);
            typedArray.recycle();
        }
        if (statusBarMode == 1) {
            // Replaces only the top padding, e.g. a 24 px status bar yields a top padding of 24
            // whatever the XML set.
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (statusBarMode == 0) {
            int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            // The height ignores heightMeasureSpec, e.g. a 72 px status bar gives a 72 px tall
            // view even under match_parent.
            setMeasuredDimension(w, statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public StatusBarHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }

    public StatusBarHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initStatusBarHeight(attrs);
    }
}
