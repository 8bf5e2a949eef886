package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class UploadAvatarInfoEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     file_name	文件名称	是	/demo/test.jpg
     content_type	内容类型	是	image/jpg
     file_type	文件类型	是	jpg
     resource_type	上传资源类型	是	1：图片 2：音频 3：视频 4：附件
     */
    public String file_name;
    public String content_type;
    public String file_type;
    /**
     * Takes 1 to 4 as listed above. A new instance holds 0, which is none of them.
     */
    public int resource_type;
}
