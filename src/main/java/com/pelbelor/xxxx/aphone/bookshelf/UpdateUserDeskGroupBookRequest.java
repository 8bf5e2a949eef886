/*
 * Builds a request that adds or removes desk books. It sends a book id list, one group id and a
 * type under a fixed desk op_path through postEdu.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 增加/移除桌面图书
 */
public class UpdateUserDeskGroupBookRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("book_id_list", params[0]);
        map.put("group_id", params[1]);
        map.put("type", params[2]);
        map.put("op_path", "scanbook.desk.updateuserdeskgroupbook");

        // The reply is parsed as a plain Object, unlike the List<Object> used by
        // UpdateUserBookGroupBookRequest, which sends the same three fields.
        TypeToken UpdateUserDeskGroupBookTypeToken = new TypeToken<Object>() {
        };
        return (Request) new ReaderResult<Object>(UpdateUserDeskGroupBookTypeToken).postEdu(map);
    }
}
