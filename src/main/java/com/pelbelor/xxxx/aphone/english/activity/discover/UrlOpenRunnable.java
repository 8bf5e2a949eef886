package com.pelbelor.xxxx.aphone.english.activity.discover;

/**
 * 直接交给申请的对象作为url
 */
class UrlOpenRunnable implements Runnable {
    private final UrlRedirectRunnable l;

    UrlOpenRunnable(UrlRedirectRunnable l) {
        this.l = l;
    }

    @Override
    public void run() {
        l.callback.onUrlChecked(l.url);
    }
}
