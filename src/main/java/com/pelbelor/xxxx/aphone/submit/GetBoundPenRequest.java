/*
 * Requests the pens bound to the current user. Only op_path is sent, so any arguments passed to
 * build are ignored. The reply is parsed into a list of PenEntity through the type captured by the
 * anonymous TypeToken.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.PenEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 获取绑定的点读笔列表
 */
public class GetBoundPenRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("op_path", "pen.user.getuserboundpen");
        TypeToken<List<PenEntity>> type = new TypeToken<List<PenEntity>>() {
        };
        ReaderResult<List<PenEntity>> result = new ReaderResult<List<PenEntity>>(type);
        return (RequestTask) result.postEdu(params);
    }
}
