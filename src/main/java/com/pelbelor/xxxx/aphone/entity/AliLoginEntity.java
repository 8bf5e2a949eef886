/*
 * Login response: status code, open id and nested token details.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class AliLoginEntity implements Serializable {
    public int stat_code;
    public String open_id;
    public PhoneLoginEntity token;
}
