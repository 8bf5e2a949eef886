/*
 * Builds a request for the books on the user's desk. No params are read; a fixed op_path is posted
 * through postEdu and the reply is parsed as a list of SHSBookEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 获取桌面图书
 */
public class GetUserDeskListRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // This op_path sits under scanbook.desk rather than scanbook.userbook as in the book list
        // requests, and that is what selects desk books.
        map.put("op_path", "scanbook.desk.getuserdesklist");

        TypeToken getuserdesklistListTypeToken = new TypeToken<List<SHSBookEntity>>() {

        };
        return (Request) new ReaderResult<List<SHSBookEntity>>(getuserdesklistListTypeToken).postEdu(map);
    }
}
