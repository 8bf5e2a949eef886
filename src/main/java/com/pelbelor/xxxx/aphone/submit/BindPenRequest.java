/*
 * Builds a request that binds a reader pen. pairs[0] is sent as pen_code with op_path
 * pen.user.submitbindpen, and the reply is parsed as a list of objects. The anonymous TypeToken
 * subclass keeps that generic type available at runtime.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 绑定点读笔
 */
public class BindPenRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pen_code", pairs[0]);
        params.put("op_path", "pen.user.submitbindpen");
        TypeToken<List<Object>> type = new TypeToken<List<Object>>() {
        };
        ReaderResult<List<Object>> result = new ReaderResult<List<Object>>(type);
        return (RequestTask) result.postEdu(params);
    }
}
