/*
 * Fetches the current user's info through postUser with an empty parameter map and parses it as
 * UserEntity. A result listener then overwrites the fetched memberInfo with the one on the locally
 * held user. build ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class UserInfoRequest  extends RequestBuilder {
    public static Request requestUserInfo() {
        HashMap<String, Object> stringHashMap = new HashMap<>();
        OauthApplicationLike.getOauthApplicationContext().getApplicationContext().getPackageName();
        Request<AbsResult<UserEntity>> request = new ReaderResult<>(UserEntity.class).postUser(stringHashMap);
        //保留本地已有的会员信息
        request.setResultListener(new Request.ResultListener<AbsResult<UserEntity>>() {

            @Override
            public void onResult(AbsResult<UserEntity> result) {
                // Nothing is copied when the reply has no body or no user is held locally, leaving
                // memberInfo as parsed.
                if (result.getT() != null && OwnApplicationLike.getUserInfo() != null) {
                    result.getT().memberInfo = OwnApplicationLike.getUserInfo().memberInfo;
                }
            }
        });

        return request;
    }

    @Override
    public Request build(Object... param) {
        return requestUserInfo();
    }
}
