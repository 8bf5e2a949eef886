/*
 * Provides a lazily created shared tracker whose event, timed-event, page and user-id methods all
 * have empty bodies. Every call is accepted and has no effect, so callers need no setup and no
 * particular call order.
 */
package com.pelbelor.xxxx.aphone.util;

import org.json.JSONObject;

public class AnalyticsTracker {
    public static AnalyticsTracker instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls, unless
     * the public field has been reassigned.
     */
    public static AnalyticsTracker getInstance() {
        if (null == instance) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /**
     * 事件没有属性参数
     *
     * @param eventName 事件名称
     */
    public void onEvent(final String eventName) {
    }

    public void onPageStart(final String eventName) {
    }

    /**
     * 事件有属性参数
     *
     * @param eventName  事件名称
     * @param properties 属性
     */
    public void onEventWithProperties(final String eventName, final JSONObject properties) {
    }

    /**
     * 计时事件开始
     *
     * @param eventName 事件名称
     */
    public void onEventStart(final String eventName) {
    }

    public void onEventStartWithProperties(final String eventName, final JSONObject properties) {
    }

    public void setUserId(final String userId) {
    }



    public void onPageEnd(final String eventName) {
    }

    public void onPageEndWithProperties(final String eventName, final JSONObject properties) {
    }

    /**
     *
     * @param eventName 事件名称
     */
    public void onEventEnd(final String eventName) {
    }
}
