/*
 * Holds a single video URL string; it is not Serializable.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

public class WKVideoEntity {
    public String video_url;
}
