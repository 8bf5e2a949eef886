/*
 * A serializable upload body: base64 text, module and suffix names, and the user id.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class SendUploadAvatarEntity implements Serializable {
    public String base64_str;
    public String module_name;
    public String suffix_name;
    public long user_id;
}
