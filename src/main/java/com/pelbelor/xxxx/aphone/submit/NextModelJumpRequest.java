/*
 * Requests the jump target for the next model and whether the current model is finished. pairs[0]
 * is sent as path_id and pairs[1] as command, so build needs at least two arguments. The reply is
 * parsed as QrCodeRspJumpEntity.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.QrCodeRspJumpEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 获取下一个modelId跳转信息和modelId是否完成
 */
public class NextModelJumpRequest extends RequestBuilder {


    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "scanbook/model/getnextmodeljumpopbymodelid");
        params.put("path_id", pairs[0]);
        params.put("command", pairs[1]);
        TypeToken<QrCodeRspJumpEntity> type = new TypeToken<QrCodeRspJumpEntity>() {
        };
        ReaderResult<QrCodeRspJumpEntity> result = new ReaderResult<QrCodeRspJumpEntity>(type);
        return (RequestTask) result.postEdu(params);
    }
}
