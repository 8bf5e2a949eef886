/*
 * Pairs a token with base info for socket authentication.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class SocketAuthenticationEntity implements Serializable {
    public String token;
    public SocketAuthenticationBaseInfoEntity base_info;
}
