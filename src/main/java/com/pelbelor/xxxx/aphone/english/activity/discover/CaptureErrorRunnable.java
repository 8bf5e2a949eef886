/*
 * Runs on the UI thread when dithering or cropping a capture throws: it closes the loading dialog
 * and toasts the exception message.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

/**
 * 错误处理提示
 */
class CaptureErrorRunnable implements Runnable {

    final CropAndPostRunnable cropRunnable;
    final Exception error;

    CaptureErrorRunnable(CropAndPostRunnable cropRunnable, Exception error) {
        this.cropRunnable = cropRunnable;
        this.error = error;
    }

    @Override
    public void run() {
        cropRunnable.result.callback.activity.hideLoadingDialog();
        // getMessage() may return null, which string concatenation shows as the text null.
        cropRunnable.result.callback.activity.toast("截屏失败:" + error.getMessage());
    }
}
