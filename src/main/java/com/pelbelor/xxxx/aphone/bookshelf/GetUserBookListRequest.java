/*
 * Builds a request for the user's book list. No params are read; a fixed op_path is posted through
 * postEdu and the reply is parsed as a list of SHSBookEntity.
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
 * @Description 获取用户图书列表
 */
public class GetUserBookListRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        // Any values passed to createRequest are ignored, so every call builds the same request.
        Map<String, Object> map = new HashMap<>();
        map.put("op_path", "scanbook.userbook.getuserbooklist");

        TypeToken GetUserbookListTypeToken = new TypeToken<List<SHSBookEntity>>() {

        };
        return (Request) new ReaderResult<List<SHSBookEntity>>(GetUserbookListTypeToken).postEdu(map);
    }
}
