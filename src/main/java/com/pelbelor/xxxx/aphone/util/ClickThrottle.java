/*
 * Flags repeat taps on one view by keeping the last accepted click's time and view id in static
 * fields shared by all callers.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.View;

public class ClickThrottle {
    private static long lastClickTime = 0l;
    private static int lastViewId = 0;
    private static Long lastClickTimeBoxed = 0l;
    private static final Long DEFAULT_INTERVAL_MILLIS = 1000l;

    public static boolean isRepeatClick(View view, long intervalMillis) {
        int viewId = view.getId();
        long timeMillis = System.currentTimeMillis();
        long interval = Math.abs(timeMillis - lastClickTime);
        // A repeat needs the same view within intervalMillis; the stored time isn't refreshed, so
        // with 1000 ms, clicks at 30 and 600 ms return false and true.
        if (interval < intervalMillis && viewId == lastViewId) {
            return interval >= 50;
        } else {
            lastClickTime = timeMillis;
            lastViewId = viewId;
            return false;
        }
    }
}
