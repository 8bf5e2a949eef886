/*
 * Builds the request that replaces the user's interest tags. The tag ids are sent as one string
 * together with an operation path through ReaderResult.postEdu, and the reply is parsed as a plain
 * Object.
 */
package com.pelbelor.xxxx.aphone.net.userinfo;

import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

/**
 * 更新用户兴趣标签
 */
public class UpdateHobbyTagsRequest extends RequestBuilder {
    /**
     * The ids arrive already joined into a single string; this method neither formats nor checks
     * them.
     */
    public static Request buildUpdateTags(String tag_ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag_ids", tag_ids);
        params.put("op_path", "information.userinfo.updateuserinteresttag");
        return (Request) new ReaderResult<Object>(Object.class).postEdu(params);
    }

    @Override
    public Request build(Object... params) {
        return buildUpdateTags((String) params[0]);
    }
}
