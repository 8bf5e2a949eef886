/*
 * Changes the current user's password through the user service, encrypting both the old and the
 * new password. The user id comes from OauthApplicationLike rather than from the arguments.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdatePasswordRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        // Order matters: old password first, then new. Swapped arguments still build a well-formed
        // request with the roles reversed.
        String old_password = (String) args[0];
        String new_password = (String) args[1];
        return updatePassword(old_password, new_password);
    }

    public UpdatePasswordRequest() {
        super();
    }

    public static ApiRequest updatePassword(String old_password, String new_password) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("old_password", AppHelper.encryptPassword(old_password));
        data.put("new_password", AppHelper.encryptPassword(new_password));
        data.put("user_id", OauthApplicationLike.getUserId_2());
        data.put("op_path", "message.security.updatepassword");
        ApiRequest request = new ReaderResult<Object>(Object.class).postUser(data);
        return request;
    }

}
