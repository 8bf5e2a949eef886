/*
 * Sends the first build argument as model_id with a fixed op_path through ReaderResult.postQK,
 * which is given a TypeToken so the reply parses as ModelInfoEntity.
 */
package com.pelbelor.xxxx.aphone.knowledge.model;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModelInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class ModelInfoRequest extends RequestBuilder {
    @Override
    public Request build(Object... param) {
        HashMap<String, Object> stringHashMap = new HashMap<>();
        // Calling build with no arguments throws ArrayIndexOutOfBoundsException here.
        stringHashMap.put("model_id", param[0]);
        stringHashMap.put("op_path", "study.knowledge.getmodelinfo");
        TypeToken<ModelInfoEntity> typeToken = new TypeToken<ModelInfoEntity>(){};
        return new ReaderResult<>(typeToken).postQK(stringHashMap);
    }
}
