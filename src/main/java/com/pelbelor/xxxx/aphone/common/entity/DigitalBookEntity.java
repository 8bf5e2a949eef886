/*
 * Holds one digital book page's image URL together with its two page codes.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class DigitalBookEntity {
    public String image_url; //图片url
    public int natural_code; //自然码
    public String manual_code; //整屏码
}
