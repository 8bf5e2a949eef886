/*
 * Sends a Chinese name to the edu service to obtain an English name and parses the reply as a
 * string-to-string map. The builder is an instance method, so calling it needs a factory object.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class EnglishNameRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        String chinese_name = (String) args[0];
        return getEnglishName(chinese_name);
    }

    public ApiRequest getEnglishName(String chinese_name) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("chinese_name", chinese_name);
        data.put("op_path", "information.userinfo.getenglishname");
        TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>() {
        };
        ApiRequest request = new ReaderResult<HashMap<String, String>>(typeToken).postEdu(data);
        return request;
    }
}
