/*
 * Asks the user service to change the account's phone number, sending the new number and a
 * verification code. The reply is parsed as a plain Object, and no user id is put in the map.
 */
package com.pelbelor.xxxx.aphone.poc;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdatePhoneRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... args) {
        // args are the new phone, then the code, both Strings.
        String new_phone = (String) args[0];
        String code = (String) args[1];
        return updatePhone(new_phone, code);
    }

    public UpdatePhoneRequest() {
        super();
    }

    public static ApiRequest updatePhone(String new_phone, String code) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("new_phone", new_phone);
        data.put("code", code);
        data.put("op_path", "message.security.updatephone");
        ApiRequest request = new ReaderResult<Object>(Object.class).postUser(data);
        return request;
    }
}
