/*
 * Hands the redirect task's original URL, unchanged, to its callback when no 302 redirect was
 * found or the check failed.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover;

/**
 * 直接交给申请的对象作为url
 */
class UrlOpenRunnable implements Runnable {
    private final UrlRedirectRunnable redirect;

    UrlOpenRunnable(UrlRedirectRunnable redirect) {
        this.redirect = redirect;
    }

    @Override
    public void run() {
        redirect.callback.onUrlChecked(redirect.url);
    }
}
