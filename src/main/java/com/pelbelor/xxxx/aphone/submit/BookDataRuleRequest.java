/*
 * Fetches the data rule for one book, parsed as MonitorRuleEntity. build unboxes its first
 * argument to int, so that argument must be a non-null Integer. Other code can call
 * requestBookDataRule with the id directly.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.MonitorRuleEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 书本规则
 */

public class BookDataRuleRequest extends RequestBuilder {

    @Override
    public RequestTask build(Object... p_s_args) {
        // A null argument throws NullPointerException and a non-Integer throws ClassCastException
        // during this cast.
        return requestBookDataRule((int) p_s_args[0]);
    }

    public RequestTask requestBookDataRule(int p_n_book_id) {
        HashMap<String, Object> p_s_params = new HashMap<>();
        p_s_params.put("op_path", "studydatacollection.data.getbookdatarule");
        p_s_params.put("book_id", p_n_book_id);

        TypeToken<MonitorRuleEntity> type = new TypeToken<MonitorRuleEntity>() {
        };
        ReaderResult<MonitorRuleEntity> result = new ReaderResult<>(type);
        return (RequestTask) result.postEdu(p_s_params);
    }

}
