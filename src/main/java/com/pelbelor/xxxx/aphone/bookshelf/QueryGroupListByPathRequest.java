/*
 * Builds a group list request whose only field is an op_path chosen by the caller. It is posted
 * through postEdu and the reply is parsed as a list of GroupEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.GroupEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 按传入的 op_path 查询分组列表
 */
public class QueryGroupListByPathRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();

        // params[0] is taken as is; calling with no arguments throws
        // ArrayIndexOutOfBoundsException before any request is built.
        map.put("op_path", params[0]);

        TypeToken querygroupListByPathTypeToken = new TypeToken<List<GroupEntity>>() {

        };
        return (Request) new ReaderResult<List<GroupEntity>>(querygroupListByPathTypeToken).postEdu(map);
    }
}
