/*
 * Prepares a capture on a background thread: it optionally dithers the bitmap to grayscale and
 * trims the side margins. It then posts the result, or any exception, back to the web view's UI
 * thread.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.util.DebugLogger;
import com.pelbelor.xxxx.aphone.util.screenshot.DitherUtils;

/**
 * 切边处理并发送
 */
class CropAndPostRunnable implements Runnable {
    final ScreenshotResultRunnable result;

    CropAndPostRunnable(ScreenshotResultRunnable result) {
        this.result = result;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = null;
            DebugLogger.getInstance().log("yy-----capture floydSteinbergDitheringIOS");
            if (result.callback.useFreud) {
                bitmap = DitherUtils.grayscaleDither(result.screenBitmap.getBitmap());
            } else {
                bitmap = result.screenBitmap.getBitmap();
            }
            // If dithering returned null, the undithered bitmap is used instead.
            if (null == bitmap) {
                bitmap = result.screenBitmap.getBitmap();
            }
            final Bitmap newBittmap = result.callback.activity.cropLeftAndRightWhiteSpace(bitmap);
            result.callback.activity.mWebView.post(new CaptureSaveRunnable(this, newBittmap));
        } catch (Exception e) {
            e.printStackTrace();
            result.callback.activity.mWebView.post(new CaptureErrorRunnable(this, e));
        }
    }
}
