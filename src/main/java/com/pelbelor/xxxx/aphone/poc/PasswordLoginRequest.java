package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

/**
 * Logs in by account and password, like the SMS login; the password is encrypted as the other
 * password requests do, and the reply is the token.
 */
public class PasswordLoginRequest extends BaseApi {

    public static RequestData loginByPassword(String account, String password) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("business_id", 107);
        param.put("client_id", "YOUR_CLIENT_ID");
        param.put("account", account);
        param.put("password", AppHelper.encryptPassword(password));
        param.put("op_path", "information.userinfo.getusertokenbypassword");
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<PhoneLoginEntity>(typeToken).postUser(param);
    }

    @Override
    public RequestData buildRequest(Object... objects) {
        return loginByPassword((String) objects[0], (String) objects[1]);
    }
}
