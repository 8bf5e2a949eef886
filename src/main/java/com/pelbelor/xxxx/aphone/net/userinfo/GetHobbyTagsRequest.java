/*
 * Builds the request that fetches the user's interest tag list. Only an operation path is sent,
 * posted through ReaderResult.postEdu, and the reply is parsed as a list of HobbyTagEntity.
 */
package com.pelbelor.xxxx.aphone.net.userinfo;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

/**
 * 获取兴趣标签列表
 */
public class GetHobbyTagsRequest extends RequestBuilder {
    public static Request buildGetTags() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "information.userinfo.getuserinteresttaglist");
        // The anonymous TypeToken subclass keeps the full List<HobbyTagEntity> type at runtime,
        // which a class literal would lose to erasure, so the reply can be parsed as a list.
        TypeToken<List<HobbyTagEntity>> typeToken = new TypeToken<List<HobbyTagEntity>>() {};
        return (Request) new ReaderResult<List<HobbyTagEntity>>(typeToken).postEdu(params);
    }

    @Override
    public Request build(Object... params) {
        // Any arguments passed in are ignored.
        return buildGetTags();
    }
}
