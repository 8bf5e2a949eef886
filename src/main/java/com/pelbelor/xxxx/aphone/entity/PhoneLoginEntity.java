/*
 * Token response from phone login: access and refresh tokens, their expiry values, token type,
 * scope, user id and account.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class PhoneLoginEntity implements Serializable {
    public String access_token;
    public String refresh_token;
    public int refresh_token_expires_in;
    public String token_type;
    public int expires_in;
    public String scope;
    public int user_id;
    public String account;
    public String token;
}
