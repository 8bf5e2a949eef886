/*
 * A serializable pair of a long image_id and an image_url string.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class UploadAvatarEntity implements Serializable {
    public long image_id;
    public String image_url;
}
