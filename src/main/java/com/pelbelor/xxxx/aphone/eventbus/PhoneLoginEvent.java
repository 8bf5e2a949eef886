/*
 * Pairs a PhoneLoginEntity with an app id string. The constructor's app_id parameter is stored as
 * appId.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;

/**
 * 手机登录
 * 
 */
public class PhoneLoginEvent {

    public PhoneLoginEntity loginEntity;

    public String appId;

    public PhoneLoginEvent(PhoneLoginEntity loginEntity, String app_id) {
        this.loginEntity = loginEntity;

        this.appId = app_id;
    }
}
