/*
 * Resets a forgotten password through the user service. The new password is encrypted and paired
 * with the user id and verification code held in a MessageValidateEntity. The reply is parsed as a
 * String.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.MessageValidateEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdateForgetPasswordRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        // args are the plain new password, then the MessageValidateEntity. Encryption happens in
        // the builder, so callers pass the unencrypted value.
        String new_password = (String) args[0];
        MessageValidateEntity messageValidateEntity = (MessageValidateEntity) args[1];

        return updateForgetPassword(new_password, messageValidateEntity);
    }

    public static ApiRequest updateForgetPassword(String new_password, MessageValidateEntity messageValidateEntity) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("new_password", AppHelper.encryptPassword(new_password));
        data.put("user_id", messageValidateEntity.uid);
        data.put("code", messageValidateEntity.code);

        data.put("op_path", "message.security.updateforgetpassword");
        ApiRequest request = new ReaderResult<String>(String.class).postUser(data);
        return request;
    }
}
