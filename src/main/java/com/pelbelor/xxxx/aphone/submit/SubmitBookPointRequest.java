/*
 * Builds the submission of one book point's learning task. It posts the point id under a fixed
 * op_path via postEdu and parses the reply into a SubmitPointTaskThenResponseEntity.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SubmitPointTaskThenResponseEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 提交某节点学习任务
 */
public class SubmitBookPointRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("op_path", "scanbook.bookmedal.submitacquirebookpoint");
        // Only params[0] is read, and it is stored as given, so it keeps whatever type the caller
        // passed.
        map.put("book_point_id", params[0]);

        TypeToken sumbitReadTypeToken = new TypeToken<SubmitPointTaskThenResponseEntity>() {

        };
        return (Request) new ReaderResult<SubmitPointTaskThenResponseEntity>(sumbitReadTypeToken).postEdu(map);
    }
}
