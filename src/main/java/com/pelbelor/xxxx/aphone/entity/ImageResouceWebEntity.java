/*
 * Describes an image or video to show from a web page; type selects between the IMAGE and VIDEO
 * constants, and plain getters and setters expose every field.
 */
package com.pelbelor.xxxx.aphone.entity;

/**
 *
 * 用于展示网页中的图片或视频播放
 */

public class ImageResouceWebEntity {
    public static final int IMAGE=0;//768|1024
    public static final int VIDEO=1;//1920|1080

    private String src;//展示图片地址
    private String videosrc;//视频播放地址
    private String videoPreview;//视频预览图
    /**
     * Holds IMAGE (0) or VIDEO (1); nothing here rejects other values.
     */
    private int type;
    private int duration;//视频时长  毫秒

    /**
     * Defaults to false when never set.
     */
    private boolean controls=false;

    public int getDuration() {
        return duration;
    }

    public String getSrc() {
        return src;
    }

    public int getType() {
        return type;
    }

    public String getVideoPreview() {
        return videoPreview;
    }

    public String getVideosrc() {
        return videosrc;
    }

    public boolean isControls() {
        return controls;
    }

    public void setControls(boolean controls) {
        this.controls = controls;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * Stores any int without checking it against IMAGE or VIDEO.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setVideoPreview(String videoPreview) {
        this.videoPreview = videoPreview;
    }

    public void setVideosrc(String videosrc) {
        this.videosrc = videosrc;
    }

    /**
     * Lists every field, including controls, for logging.
     */
    @Override
    public String toString() {
        return "ImageResouceWebEntity{" +
                "src='" + src + '\'' +
                ", videosrc='" + videosrc + '\'' +
                ", videoPreview='" + videoPreview + '\'' +
                ", type=" + type +
                ", duration=" + duration +
                ", controls=" + controls +
                '}';
    }
}
