/*
 * Wraps a ThreeIsBindEntity in a public field assigned by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;

/**
 * 三方登录，判断是否重复绑定
 * 
 */
public class ThreeBindEvent {

    public ThreeIsBindEntity bindEntity;

    public ThreeBindEvent(ThreeIsBindEntity bindEntity) {
        this.bindEntity = bindEntity;
    }
}
