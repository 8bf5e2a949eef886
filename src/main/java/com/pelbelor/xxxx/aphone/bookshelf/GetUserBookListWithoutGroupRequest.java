/*
 * Builds a request for the user's books that belong to no group. createRequest reads no params; it
 * posts a fixed op_path through postEdu and parses the reply as a list of SHSBookEntity.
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
 * @Description 获取无分组的图书列表
 */
public class GetUserBookListWithoutGroupRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("op_path", "scanbook.userbook.getuserbooklistwithoutgroup");

        // The reply type matches GetUserBookListRequest and GetUserDeskListRequest; only the
        // op_path tells the server which list to return.
        TypeToken getuserbooklistwithoutgroupListTypeToken = new TypeToken<List<SHSBookEntity>>() {

        };
        return (Request) new ReaderResult<List<SHSBookEntity>>(getuserbooklistwithoutgroupListTypeToken).postEdu(map);
    }
}
