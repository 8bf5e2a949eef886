/*
 * Builds the pin or unpin request for books and groups together. It sends a book id list, a group
 * id list and a type under a fixed op_path via postEdu, and the reply is parsed as a list of
 * Object.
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
 * @Description 置顶/取消置顶图书或分组
 */
public class UpdateUserBookTopRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("book_id_list", params[0]);
        map.put("group_id_list", params[1]);
        // The type value is sent untouched; this class does not check its range.
        map.put("type", params[2]);
        map.put("op_path", "scanbook.userbook.updateuserbooktop");

        TypeToken UpdateUserBooktopTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(UpdateUserBooktopTypeToken).postEdu(map);
    }
}
