/*
 * Trades an authorization code for a login token. The code goes into a fixed parameter set with a
 * client id, id and business id, and is sent through postUser. The reply parses as AliLoginEntity,
 * and build forwards its first argument cast to String.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AliLoginEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class AliLoginRequest extends RequestBuilder {

    public static Request requestAliLoginToken(String authCode) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("auth_code", authCode);
        param.put("client_id","shubadou");
        param.put("id","1");
        param.put("op_path", "information.alipayapi.gettokenbyauthcode");
        param.put("business_id",107);
        TypeToken<AliLoginEntity> typeToken = new TypeToken<AliLoginEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(param);
    }

    @Override
    public Request build(Object... param) {
        return requestAliLoginToken((String)param[0]);
    }
}
