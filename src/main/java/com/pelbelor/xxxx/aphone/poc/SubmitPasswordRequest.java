/*
 * Sends a password string, passed as the single argument, to the edu service's submit-password
 * path. The reply is parsed as a plain Object.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitPasswordRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
            String pwd = (String) args[0];
            return submitPassword(pwd);
    }

    public static ApiRequest submitPassword(String pwd) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("password", pwd);
        data.put("op_path", "message.security.submitpassword");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ApiRequest request = new ReaderResult<Object>(typeToken).postEdu(data);
        return request;
    }

    public SubmitPasswordRequest() {
        super();
    }
}
