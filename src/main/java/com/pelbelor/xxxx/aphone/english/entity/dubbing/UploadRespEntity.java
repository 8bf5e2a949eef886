/*
 * Serializable upload result holding file, URL, metadata map, size, type and OCR text, plus a skip
 * type taken from the two constants below.
 */
package com.pelbelor.xxxx.aphone.english.entity.dubbing;

import java.io.Serializable;
import java.util.Map;

public class UploadRespEntity implements Serializable
{
    public static final int SKIP_TYPE_ERROR_BOOK = 1;            //错题本
    public static final int SKIP_TYPE_SEARCH_QUES = 2;           //搜题结果

    /**
     * Defaults to 1, the error-book constant, until a caller assigns 2, the search constant.
     */
    public int skipType = SKIP_TYPE_ERROR_BOOK;

    public String compress_file;
    public Map<String, String> mate_data_map;
    public int id;
    public String url;

    public int size;
    public String type;
    public String ocrText;
}
