package com.pelbelor.xxxx.aphone.common.entity;

import java.io.File;

public class ReqUploadFile {
    /**上传文件对象**/
    public File filePath;
    /**上传文件类型（image，audio，video，file，voip，feedback）**/
    public String file_type;
    /**文件压缩规则： 0 无压缩 1 压缩质量 2 统一分辨率**/
    public int compress_type = 0;
    /**是否过滤敏感词，（0是 1否）**/
    public int filter_sensitive = 1;
}
