/*
 * Builds a batch request that sets whether books are on the desk. It sends book ids, group ids and
 * a type under a fixed op_path via postEdu, with a list of Object as the reply type.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 批量设置图书是否放在桌面
 */
public class UpdateUserDeskRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // Three positional params are read; a fourth, if passed, is ignored because op_path is
        // fixed.
        map.put("book_id_list", params[0]);
        map.put("group_id_list", params[1]);
        map.put("type", params[2]);
        map.put("op_path", "scanbook.desk.updateuserdesk");

        TypeToken UpdateUserDeskTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(UpdateUserDeskTypeToken).postEdu(map);
    }
}
