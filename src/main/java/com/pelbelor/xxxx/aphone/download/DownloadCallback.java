/*
 * Reports how a DownloadManager run ends: finished or given up.
 */
package com.pelbelor.xxxx.aphone.download;

public interface DownloadCallback {
    void onSuccess();

    void onFailure();
}
