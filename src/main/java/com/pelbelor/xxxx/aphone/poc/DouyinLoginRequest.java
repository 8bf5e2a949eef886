/*
 * Trades an authorization code for a login token through postUser. The code is sent under the key
 * code, together with a fixed client id, id and business id, and the reply is parsed as
 * AliLoginEntity. build forwards its first argument cast to String.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AliLoginEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class DouyinLoginRequest  extends RequestBuilder {
    public static Request requestDouyinLoginToken(String authCode) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("code", authCode);
        param.put("client_id","shubadou");
        param.put("id","1");
        param.put("op_path", "information.douyinapi.gettokenbyauthcode");
        param.put("business_id",107);
        TypeToken<AliLoginEntity> typeToken = new TypeToken<AliLoginEntity>() {
        };
        return new ReaderResult<>(typeToken).postUser(param);
    }

    @Override
    public Request build(Object... param) {
        return requestDouyinLoginToken((String)param[0]);
    }
}
