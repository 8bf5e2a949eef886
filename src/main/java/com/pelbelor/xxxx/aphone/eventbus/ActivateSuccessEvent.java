package com.pelbelor.xxxx.aphone.eventbus;

/** Posted when a book was activated; result is what the page reported. */
public class ActivateSuccessEvent {
    public String result;

    public ActivateSuccessEvent(String result) {
        this.result = result;
    }
}
