package com.pelbelor.xxxx.aphone.eventbus;

/** Asks the open web pages to reload. */
public class WebViewReloadEvent {
}
