/*
 * Builds the pin or unpin request for desk books. Book ids, group ids and a type come from the
 * caller, a fixed desk op_path is added, and the request is posted through postEdu with the reply
 * parsed as a list of Object.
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
 * @Description 置顶/取消置顶桌面图书
 */
public class UpdateUserDeskTopRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("book_id_list", params[0]);
        map.put("group_id_list", params[1]);
        map.put("type", params[2]);
        // The field layout is the same as UpdateUserBookTopRequest; only this op_path routes the
        // change to the desk.
        map.put("op_path", "scanbook.desk.updateuserdesktop");

        TypeToken UpdateUserDesktopTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(UpdateUserDesktopTypeToken).postEdu(map);
    }
}
