/*
 * Serializable plain record of binding fields with no methods or equality override.
 */
package com.pelbelor.xxxx.aphone.sbd.entity;

import java.io.Serializable;

public class UserBindInfoEntity implements Serializable {
    public long app_id;
    public int type;
    public int bind_status;
    public String weixin_union_id;
}
