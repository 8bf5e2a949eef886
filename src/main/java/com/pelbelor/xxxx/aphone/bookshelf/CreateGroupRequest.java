/*
 * Builds the request that creates a bookshelf group. The group name and a caller-supplied op_path
 * are posted through ReaderResult.postEdu, and the reply is parsed as an Integer.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 创建分组
 */
public class CreateGroupRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("group_name", params[0]);
        map.put("op_path", params[1]);
        // group_id is sent only when params[2] is a Long above zero. So 7L adds it, while 0L, -1L,
        // an Integer 7 or a missing third argument leave it out.
        if (params.length > 2 && params[2] instanceof Long && (long) params[2] > 0L) {
            map.put("group_id", (long) params[2]);
        }

        TypeToken createGroupTypeToken = new TypeToken<Integer>() {

        };
        return (Request) new ReaderResult<Integer>(createGroupTypeToken).postEdu(map);
    }
}
