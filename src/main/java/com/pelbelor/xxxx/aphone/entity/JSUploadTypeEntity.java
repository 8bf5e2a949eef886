package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 上传文件获取到的文件地址
 */
public class JSUploadTypeEntity<T> implements Serializable {

    /**
     * body : {
     "identifier": "test",
     "url": "hello"
     }
     identifier : （原样返回参数值）
     url : （上传后返回的文件地址）
     */

    public String response;
    /**
     * Generic so identifier comes back in the same type the request sent.
     */
    public T identifier;
    public String url;

}
