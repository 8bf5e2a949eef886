/*
 * Builds a request asking whether a Weixin open id is already bound. It sends open_id and app_id
 * with fixed business and client values through postUser and reads a ThreeIsBindEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class WeixinBindCheckRequest extends BaseApi {

    public static RequestData checkWeixinBind(String openId, String appid) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("open_id", openId);
        param.put("app_id", appid);
        param.put("business_id", 107);
        param.put("client_id", "YOUR_CLIENT_ID");
        param.put("op_path", "information.weixinapi.ifhasbindweixinopenid");
        TypeToken<ThreeIsBindEntity> typeToken;
        typeToken = new TypeToken<ThreeIsBindEntity>() {
        };
        return new ReaderResult<ThreeIsBindEntity>(typeToken).postUser(param);
    }

    /**
     * objects[0] is the open id and objects[1] the app id. Both are cast to String, so other types
     * throw ClassCastException while null passes through.
     */
    @Override
    public RequestData buildRequest(Object... objects) {
        return checkWeixinBind((String) objects[0], (String) objects[1]);
    }

}
