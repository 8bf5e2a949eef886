/*
 * A serializable pair read by AppHelper.isForcedUpgrade: a non-null app_url and a version_code
 * above the installed one.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class ApkVersionInfoEntity implements Serializable {
    public String app_url;
    public int version_code;
}
