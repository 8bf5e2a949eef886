/*
 * Updates one profile field, named by key, on the user service. It then merges the returned
 * profile into the cached user info held by OwnApplicationLike and makes that cached object the
 * request's result. The third argument is sent under the key remark.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdateStudentInfoRequest extends RequestFactory {


    @Override
    public ApiRequest createRequest(Object... args) {
        String key = (String) args[0];
        String value = (String) args[1];
        String code = (String) args[2];
        return updateStudentInfo(key, value, code);
    }

    public UpdateStudentInfoRequest() {
        super();
    }

    public static ApiRequest updateStudentInfo(String key, String value, String code) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("key", key);
        data.put("value", value);
        data.put("remark", code);
        data.put("op_path", "information.userinfo.updatestudentinfo");

        // The key is trimmed and compared ignoring case, so " Grade_ID " gives type 1 while
        // real_name gives type 0. A null key throws NullPointerException here.
        if (key.trim().equalsIgnoreCase("school_id") || key.trim().equalsIgnoreCase("grade_id")) {
            data.put("type", 1);
        } else {
            data.put("type", 0);
        }

        ApiRequest request = new ReaderResult<UserEntity>(UserEntity.class).postUser(data);

        // Copy the returned profile fields into the cached user info and hand that back as the result
        request.setResultProcessor(new ApiRequest.ResultProcessor() {
            @Override
            public void process(AbsResult result) {
                UserEntity userEntity = (UserEntity) result.getT();
                UserEntity userInfo = OwnApplicationLike.getUserInfo();
                // Fields are copied only when both the cache and the parsed response exist. A
                // missing response leaves the cache untouched.
                if (userInfo != null && userEntity != null) {
                    userInfo.user_id = userEntity.user_id;
                    userInfo.avatar_id = userEntity.avatar_id;
                    userInfo.avatar_url = userEntity.avatar_url;
                    userInfo.real_name = userEntity.real_name;
                    userInfo.sex = userEntity.sex;
                    userInfo.birthday = userEntity.birthday;
                    userInfo.birthday_str = userEntity.birthday_str;
                    userInfo.phone = userEntity.phone;

                    userInfo.province_code = userEntity.province_code;
                    userInfo.province_name = userEntity.province_name;
                    userInfo.city_code = userEntity.city_code;
                    userInfo.city_name = userEntity.city_name;
                    userInfo.area_code = userEntity.area_code;
                    userInfo.area_name = userEntity.area_name;
                }
                // The payload is replaced in every case, so the caller always receives the cached
                // object, never the parsed response entity. That object is null when no user is
                // cached.
                result.setT(userInfo);
            }
        });
        return request;
    }
}
