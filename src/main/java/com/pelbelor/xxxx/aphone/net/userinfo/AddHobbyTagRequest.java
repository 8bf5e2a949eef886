/*
 * Builds the request that adds a custom interest tag by name. The tag name and an operation path
 * go into a parameter map, which ReaderResult posts through postEdu, and the reply is parsed as a
 * single HobbyTagEntity.
 */
package com.pelbelor.xxxx.aphone.net.userinfo;

import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

/**
 * 添加兴趣标签自定义TAG
 */
public class AddHobbyTagRequest extends RequestBuilder {
    public static Request buildAddTag(String tagName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("tag_name", tagName);
        params.put("op_path", "information.userinfo.addinteresttag");
        return (Request) new ReaderResult<HobbyTagEntity>(HobbyTagEntity.class).postEdu(params);
    }

    @Override
    public Request build(Object... params) {
        // Expects the tag name as the first argument; an empty array or a non-String value throws.
        return buildAddTag((String) params[0]);
    }
}
