/*
 * A serializable holder of third-party login data: ids, tokens, an expiration kept as a String,
 * and profile fields. It has no logic of its own.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class ThreeLoginEntity implements Serializable {
    public String openid;
    public String phone;
    public String password;
    public String code;
    public String app_id;
    public String accesstoken;
    public String refreshtoken;
    public String expiration;
    public String name;
    public String iconurl;
    public String sex;
    public String province;
    public String city;
    public String country;
}
