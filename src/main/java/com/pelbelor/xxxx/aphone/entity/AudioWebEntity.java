/*
 * Web page audio command: URL, play or pause action, callback names and a time value.
 */
package com.pelbelor.xxxx.aphone.entity;

public class AudioWebEntity {
    public String url;
    public int actionType; //0 播放  1 暂停
    public String playTimeCallback;
    public String playStopCallback;
    public String playFinishedCallback;
    public float time;

    public AudioWebEntity() {
    }

}
