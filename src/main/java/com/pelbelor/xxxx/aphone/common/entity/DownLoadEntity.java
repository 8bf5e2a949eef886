package com.pelbelor.xxxx.aphone.common.entity;

/** A file to download: where from and where to. */
public class DownLoadEntity {
    public String url;
    public String savePath;
}
