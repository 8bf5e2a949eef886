/*
 * Sends pairs[0] as book_id with op_path qrcode.scan.readBook and parses the reply as a list of
 * objects; only the first argument is read.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 通过绑定扫书记录id获取书阅读记录
 */
public class ReadBookRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
       params.put("book_id", pairs[0]);
        params.put("op_path", "qrcode.scan.readBook");
        // The anonymous subclass captures the list type; its entries stay untyped objects.
        TypeToken<List<Object>> type = new TypeToken<List<Object>>() {
        };
        ReaderResult<List<Object>> result = new ReaderResult<List<Object>>(type);
        return (RequestTask) result.postEdu(params);
    }
}
