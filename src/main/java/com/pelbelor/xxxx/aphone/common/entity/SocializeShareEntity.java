/*
 * A serializable holder with public fields only and no logic.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

public class SocializeShareEntity implements Serializable {
    public String share_url;
    public String title;
    public String content;
    public String image_url;
    public int drawable;
}
