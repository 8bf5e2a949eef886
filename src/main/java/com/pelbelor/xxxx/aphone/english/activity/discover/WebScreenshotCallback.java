/*
 * Carries the settings of one capture request: whether it is the last part, the print state and
 * whether to dither. It moves the captured bitmap, which may be null, onto the UI thread.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;
import com.pelbelor.xxxx.aphone.util.screenshot.core.callback.CaptureCallback;

/**
 * 截屏位图回调处理
 */
class WebScreenshotCallback implements CaptureCallback {
    final CommonWebViewActivity activity;
    final boolean isLast;
    final String state;
    final boolean useFreud;

    WebScreenshotCallback(CommonWebViewActivity activity, boolean isLast, String state, boolean useFreud) {
        this.activity = activity;
        this.isLast = isLast;
        this.state = state;
        this.useFreud = useFreud;
    }

    @Override
    public void onCaptured(@Nullable ScreenBitmap screenBitmap) {
        // The result runnable touches views, so it is queued on the UI thread whichever thread
        // delivers the capture.
        activity.runOnUiThread(new ScreenshotResultRunnable(this, screenBitmap));
    }
}
