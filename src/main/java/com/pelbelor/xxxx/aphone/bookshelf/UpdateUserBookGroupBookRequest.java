/*
 * Builds a request that adds or removes books in one user group. It sends a book id list, a single
 * group id and a type under a fixed op_path, and the reply is parsed as a list of Object.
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
 * @Description 增加/移除 用户组图书
 */
public class UpdateUserBookGroupBookRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // Unlike UpdateBooksGroupRequest, group_id here is a single value and op_path is fixed, so
        // only three params are read.
        map.put("book_id_list", params[0]);
        map.put("group_id", params[1]);
        map.put("type", params[2]);
        map.put("op_path", "scanbook.userbook.updateuserbookgroupbook");

        TypeToken UpdateUserBookGroupBookTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(UpdateUserBookGroupBookTypeToken).postEdu(map);
    }
}
