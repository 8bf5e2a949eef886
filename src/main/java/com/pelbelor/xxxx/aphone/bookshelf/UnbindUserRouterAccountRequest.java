/*
 * Builds the request that unbinds a user account. It sends the caller's type with a fixed op_path
 * through postEdu, and the reply is parsed as a plain Object, so no particular result shape is
 * relied on.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 解绑
 */
public class UnbindUserRouterAccountRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // type is passed through exactly as given, with no cast or check.
        map.put("type", params[0]);
        map.put("op_path", "information.userinfo.unbinduserouteraccount");

        TypeToken UnbindUserRouterAccountTypeToken = new TypeToken<Object>() {

        };
        return (Request) new ReaderResult<Object>(UnbindUserRouterAccountTypeToken).postEdu(map);
    }
}
