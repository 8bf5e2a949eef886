/*
 * Submits the acquisition of a book medal: pairs[0] is sent as book_medal_id and the reply is
 * parsed as SubmitMedalTaskThenResponseEntity. Only the first argument is read, and it is passed
 * through uncast, so any type reaches the request map.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SubmitMedalTaskThenResponseEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 提交勋章任务
 */
public class SubmitBookMedalRequest extends RequestBuilder{
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "scanbook.bookmedal.submitacquirebookmedal");
        params.put("book_medal_id", pairs[0]);
        TypeToken<SubmitMedalTaskThenResponseEntity> type = new TypeToken<SubmitMedalTaskThenResponseEntity>() {
        };
        ReaderResult<SubmitMedalTaskThenResponseEntity> result = new ReaderResult<SubmitMedalTaskThenResponseEntity>(type);
        return (RequestTask) result.postEdu(params);
    }
}
