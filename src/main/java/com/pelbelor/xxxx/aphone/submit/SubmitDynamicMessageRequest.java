/*
 * Submits a weekly review activity message built from six positional arguments: book, catalog and
 * model ids, model type, content and content detail, in that order. All six are read, so fewer
 * arguments throw ArrayIndexOutOfBoundsException. The reply type is a plain Object.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 提交周评动态数据
 */
public class SubmitDynamicMessageRequest extends RequestBuilder {


    @Override
    public RequestTask build(Object... m_s_params) {
        HashMap<String, Object> p_s_params = new HashMap<>();
        p_s_params.put("book_id", m_s_params[0]);
        p_s_params.put("catalog_id", m_s_params[1]);
        p_s_params.put("model_id", m_s_params[2]);
        p_s_params.put("model_type", m_s_params[3]);
        p_s_params.put("content", m_s_params[4]);
        p_s_params.put("content_detail", m_s_params[5]);
        p_s_params.put("op_path", "saodynamicmessage.submitsaodynamicmessage");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        ReaderResult<Object> result = new ReaderResult<>(type);
        return (RequestTask) result.postEdu(p_s_params);
    }

}
