/*
 * Submits a student's user id, code, real name and encrypted password, read from a UserEntity, to
 * the user service. The reply is typed as a UserEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitStudentInfoRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... args) {
        UserEntity userEntity = (UserEntity) args[0];
        return submitStudentInfo(userEntity);
    }

    public SubmitStudentInfoRequest() {
        super();
    }

    public static ApiRequest submitStudentInfo(UserEntity userEntity) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("user_id", userEntity.user_id);
        data.put("code", userEntity.code);
        // Unlike the binding requests, this puts the password on every call with no emptiness
        // check. userEntity must be non-null, since every value in the map is read from it.
        data.put("password", AppHelper.encryptPassword(userEntity.password));
        data.put("real_name", userEntity.real_name);
        data.put("op_path", "information.userinfo.submitstudentinfo");

        TypeToken<UserEntity> typeToken = new TypeToken<UserEntity>() {
        };
        ApiRequest request = new ReaderResult<UserEntity>(typeToken).postUser(data);

        return request;
    }

}
