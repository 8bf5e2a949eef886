package com.dorlavio.dtedu.callback;

import android.view.View;

import com.dorlavio.dtedu.util.DTConstantsUtil;

/**
 * A click listener that drops clicks coming within a second of the last accepted one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 1000;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - DTConstantsUtil.lastClickTime >= MIN_CLICK_DELAY_TIME) {
            DTConstantsUtil.lastClickTime = now;
            onSingleClick(v);
        }
    }
}
