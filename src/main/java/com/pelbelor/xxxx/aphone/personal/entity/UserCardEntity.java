/*
 * Serializable card expiry record; expire_time is in seconds and keeps its fixed default until
 * overwritten.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

public class UserCardEntity implements Serializable {
    private static final long serialVersionUID = 235341526160072378L;
    public long expire_time = 1689129568;//单位是秒 1 天是86400秒
    public int expire_status;
}
