/*
 * Builds a fixed request for Alipay account authorization info. A map with id, op_path and
 * business_id is posted through postUser, and the reply is parsed as AliLoginAuthInfoEntity
 * through a TypeToken.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.AliLoginAuthInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class AlipayAuthInfoRequest extends BaseApi {

    public static RequestData fetchAlipayAuthInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", "1");
        param.put("op_path", "information.alipayapi.getalipayaccountauth");
        param.put("business_id", 107);
        // The empty anonymous subclass is what lets Gson's TypeToken keep the full type at
        // runtime.
        TypeToken<AliLoginAuthInfoEntity> typeToken = new TypeToken<AliLoginAuthInfoEntity>() {
        };
        return new ReaderResult<AliLoginAuthInfoEntity>(typeToken).postUser(param);
    }

    @Override
    public RequestData buildRequest(Object... params) {
        return fetchAlipayAuthInfo();
    }
}
