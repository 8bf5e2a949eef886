package com.pelbelor.xxxx.aphone.event.web;

/**
 * A message between web containers. type 2: run content (a javascript: URL) in the containers
 * registered under tag; type 3: register the receiving containers under tag.
 */
public class WebViewEvent {
    public int type;
    public String tag;
    public String content;

    public WebViewEvent(int type) {
        this.type = type;
    }
}
