/*
 * Handles a finished capture on the UI thread. A missing bitmap ends the flow with a toast;
 * otherwise the page is told the part is done and cropping moves to a new thread.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

/**
 * 截屏结果处理
 */
class ScreenshotResultRunnable implements Runnable {
    final WebScreenshotCallback callback;
    final ScreenBitmap screenBitmap;

    ScreenshotResultRunnable(WebScreenshotCallback callback, ScreenBitmap screenBitmap) {
        this.callback = callback;
        this.screenBitmap = screenBitmap;
    }

    @Override
    public void run() {
        if (null == screenBitmap || screenBitmap.getBitmap() == null) {
            callback.activity.hideLoadingDialog();
            callback.activity.toast("截屏失败，缩小截屏长度或切换设备试试？");
            return;
        }
        // Only the last part reports its state back to the page; earlier parts send a
        // partial-complete notice.
        if (callback.isLast) {
            callback.activity.mWebView.notifyWebSnapShotComplete(callback.state);
        } else {
            callback.activity.mWebView.notifyWebSnapShotPartComplete();
        }
        new Thread(new CropAndPostRunnable(this)).start();


    }
}
