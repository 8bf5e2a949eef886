/*
 * Sends a phone number and a verification code to the user service to fetch registration info,
 * parsed loosely as an Object. The builder is private, so createRequest with args phone then code
 * is the only way in.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class RegisterInfoRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        String phone = (String) args[0];
        String code = (String) args[1];
        return getRegisterInfo(phone,code);
    }

    private static ApiRequest getRegisterInfo(String phone,String code) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", phone);
        data.put("code", code);
        data.put("op_path", "information.userinfo.getregisterinfoencrypted");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ApiRequest request = new ReaderResult<Object>(typeToken).postUser(data);
        return request;
    }
}
