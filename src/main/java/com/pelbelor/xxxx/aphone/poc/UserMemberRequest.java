/*
 * Fetches member info for the given user type through postPay with a fixed op_path and parses the
 * reply as UserMemberEntity. build expects an Integer first argument; a null one throws
 * NullPointerException on unboxing.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class UserMemberRequest extends RequestBuilder {
    public static Request requestUserMemberInfo(int user_type) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("user_type", user_type);
        param.put("op_path", "pay.member.getusermemberinfov3");
        TypeToken<UserMemberEntity> typeToken = new TypeToken<UserMemberEntity>() {};
        return new ReaderResult<>(typeToken).postPay(param);
    }

    @Override
    public Request build(Object... param) {
        return requestUserMemberInfo((Integer)param[0]);
    }
}
