package com.pelbelor.xxxx.aphone.english.entity;

import java.io.Serializable;

/**
 * <pre>
 *
 *      desp     : 用来参数传递 的 JsBean 类 ,如上传文件参数
 * </pre>
 */
public class WebUploadEntity implements Serializable {

    public String path;
    /**
     * 进度回调JS方法名
     */
    public String progressCallbackFunction;
    /**
     * 结果回调JS方法名
     */
    public String resultCallbackFunction;

    /**
     * 拍搜结果跳转
     * 1: 跳错题本
     * 2: 搜索结果
     */
    public static final int SKIP_TYPE_ERROR_BOOK = 1;
    public static final int SKIP_TYPE_SEARCH_QUES = 2;

    /**
     * Defaults to the error-book jump, so an entity built without setting skipType still goes to
     * SKIP_TYPE_ERROR_BOOK.
     */
    public int skipType = SKIP_TYPE_ERROR_BOOK;

    public int id;
    public String url;
    public String ocrText;

    public WebUploadEntity() {
    }

}
