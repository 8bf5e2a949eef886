/*
 * A serializable pair of a long user id and a code string.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class MessageValidateEntity implements Serializable {
    public long uid;
    public String code;
}
