/*
 * Builds a request for the books in one group. The caller supplies both the group id and the
 * op_path, and the reply is parsed as a list of SHSBookEntity.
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
 * @Description 获取某个分组下的图书
 */
public class QueryGroupBooksRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // Both params are required and passed through unchecked. Fewer than two throws
        // ArrayIndexOutOfBoundsException, and a null group_id is stored in the map as null.
        map.put("group_id", params[0]);
        map.put("op_path", params[1]);

        TypeToken querygroupbooksListTypeToken = new TypeToken<List<SHSBookEntity>>() {

        };
        return (Request) new ReaderResult<List<SHSBookEntity>>(querygroupbooksListTypeToken).postEdu(map);
    }
}
