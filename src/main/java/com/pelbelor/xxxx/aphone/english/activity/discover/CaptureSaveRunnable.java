/*
 * Saves a cropped capture as a PNG cache file on the UI thread, then uses the capture state to
 * decide what follows. State "0" collects the path and prints once the last part arrives, state
 * "1" only closes the loading dialog, and any other state just saves the file.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import android.graphics.Bitmap;

import com.pelbelor.xxxx.aphone.util.DebugLogger;

/**
 * 主线程缓存截屏图片
 */
class CaptureSaveRunnable implements Runnable {
    final CropAndPostRunnable cropRunnable;
    final Bitmap bitmap;

    CaptureSaveRunnable(CropAndPostRunnable cropRunnable, Bitmap bitmap) {
        this.cropRunnable = cropRunnable;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // Returns the cache file path, or null if the bitmap is null or writing fails.
        final String cachePath = cropRunnable.result.callback.activity.cachePrintBimtmap(bitmap, cropRunnable.result.callback.state);

        //根据state来确定打印类型
        switch (cropRunnable.result.callback.state) {
            case "0":
                cropRunnable.result.callback.activity.localCacheFilePaths.add(cachePath);

                // Only the last part triggers printing, so earlier parts just add their paths to
                // the shared list.
                if (cropRunnable.result.callback.isLast) {
                    cropRunnable.result.callback.activity.hideLoadingDialog();
                    cropRunnable.result.callback.activity.printBitmaps(cropRunnable.result.callback.activity.localCacheFilePaths);
                }
                break;
            case "1":
                cropRunnable.result.callback.activity.hideLoadingDialog();
                DebugLogger.getInstance().log("yy-----capture finish");
                break;
        }
    }
}
