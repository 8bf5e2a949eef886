/*
 * Builds the SMS-code login request. The code and uid join fixed business and client values in a
 * map that is posted through postUser, and the reply is read as PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class SmsLoginRequest extends BaseApi {

    public static RequestData loginBySms(String code, int uid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("business_id", 107);
        param.put("client_id", "YOUR_CLIENT_ID");
        param.put("code", code);
        param.put("uid", uid);
        param.put("op_path", "information.userinfo.getusertokenbysmscode");
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<PhoneLoginEntity>(typeToken).postUser(param);
    }

    /**
     * objects[0] must be a String and objects[1] an Integer. The int cast unboxes, so a null uid
     * throws NullPointerException and any other boxed type throws ClassCastException.
     */
    @Override
    public RequestData buildRequest(Object... objects) {
        return loginBySms((String) objects[0], (int) objects[1]);
    }

}
