/*
 * Builds a group query from a group id and a caller-supplied op_path, optionally narrowed by a
 * type. It posts through postEdu and parses the reply as a list of GroupEntity.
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
 * @Description 查询分组
 */
public class QueryGroupsRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", params[0]);
        map.put("op_path", params[1]);
        // type is added only for an Integer above zero. For example, params[2] = 2 sends type 2,
        // while 0, -1, a Long 2L or a missing third argument send no type.
        if (params.length > 2 && params[2] instanceof Integer && (int) params[2] > 0) {
            map.put("type", (int) params[2]);
        }

        TypeToken querygroupsListTypeToken = new TypeToken<List<GroupEntity>>() {

        };
        return (Request) new ReaderResult<List<GroupEntity>>(querygroupsListTypeToken).postEdu(map);
    }
}
