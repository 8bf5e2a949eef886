/*
 * Submits book study data by turning a MonitorEntity into request parameters.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.MonitorEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 提交小僵尸
 */
public class SubmitStudyDataRequest extends RequestBuilder {


    @Override
    public RequestTask build(Object... p_s_args) {
        return submitStudyData((MonitorEntity) p_s_args[0]);
    }

    public RequestTask submitStudyData(MonitorEntity p_s_entity) {
        HashMap<String, Object> p_s_params = new HashMap<>();
        // fastjson serializes the entity to JSON and parses that back into a map, so its fields
        // become top-level parameters. A null entity sends op_path alone.
        if (p_s_entity != null) {
            p_s_params = JSON.parseObject(JSON.toJSONString(p_s_entity), new TypeReference<HashMap<String, Object>>() {
            });
        }
        // Put after the conversion so it overwrites any op_path key the entity produced.
        p_s_params.put("op_path", "studydatacollection.data.submitbookstudydata");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        ReaderResult<Object> result = new ReaderResult<>(type);
        return (RequestTask) result.postEdu(p_s_params);
    }
}
