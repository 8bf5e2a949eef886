/*
 * Requests the book tasks for a model: pairs[0] goes out as path_id and the reply is parsed as one
 * TaskEntity. Only the first argument is read, and calling build with no arguments throws
 * ArrayIndexOutOfBoundsException.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TaskEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 返回modelId对应的书本任务
 */
public class BookModelTaskRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "scanbook.bookmedal.getbookmodeltasks");
        params.put("path_id", pairs[0]);
        TypeToken<TaskEntity> type = new TypeToken<TaskEntity>() {
        };
        ReaderResult<TaskEntity> result = new ReaderResult<TaskEntity>(type);
        return (RequestTask) result.postEdu(params);
    }
}
