/*
 * Builds a batch request that sets the group of many books at once. Book ids, group ids, a type
 * and the op_path all come from the caller, and the reply is parsed as a list of Object.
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
 * @Description 批量设置图书所在的组
 */
public class UpdateBooksGroupRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // The params are positional: book list, group list, type, op_path. All four must be
        // present, or indexing throws.
        map.put("book_id_list", params[0]);
        map.put("group_id_list", params[1]);
        map.put("type", params[2]);
        map.put("op_path", params[3]);

        TypeToken UpdateBooksGroupListTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(UpdateBooksGroupListTypeToken).postEdu(map);
    }
}
