/*
 * Resolves one level of redirect on a background thread. It requests the URL without following
 * redirects and hands the callback, on the UI thread, either the Location target of a 302 response
 * or the original URL.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

import com.pelbelor.app.aphone.OwnApplicationLike;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网址检测跳转
 */
class UrlRedirectRunnable implements Runnable {
    final String url;
    final CommonWebViewActivity.UrlCheckCallback callback;

    UrlRedirectRunnable(String url, CommonWebViewActivity.UrlCheckCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            URL urli = new URL(url);
            connection = (HttpURLConnection) urli.openConnection();
            // Turning off automatic redirects keeps the 302 response visible so its Location
            // header can be read.
            connection.setInstanceFollowRedirects(false);
            // Only 302 counts; any other status, 301 included, keeps the original URL.
            if (HttpURLConnection.HTTP_MOVED_TEMP == connection.getResponseCode()) {
                final String newUrl = connection.getHeaderField("Location");
                connection.disconnect();
                OwnApplicationLike.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUrlChecked(newUrl);
                    }
                });
            } else {
                connection.disconnect();
                OwnApplicationLike.runOnUIThread(new UrlOpenRunnable(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (connection != null) {
                connection.disconnect();
            }
            OwnApplicationLike.runOnUIThread(new UrlOpenRunnable(this));
        }
    }
}
