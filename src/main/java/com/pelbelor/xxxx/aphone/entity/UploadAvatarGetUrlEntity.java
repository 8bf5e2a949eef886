/*
 * Holds the upload address and the resulting file address returned for an avatar upload.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class UploadAvatarGetUrlEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * upload_url : 上传地址
     * file_url : 上传后文件的访问地址
     */
    public String upload_url;
    public String file_url;

    /**
     * Prints both URLs in single quotes.
     */
    @Override
    public String toString() {
        return "UploadAvatarGetUrlEntity{" +
                "upload_url='" + upload_url + '\'' +
                ", file_url='" + file_url + '\'' +
                '}';
    }
}
