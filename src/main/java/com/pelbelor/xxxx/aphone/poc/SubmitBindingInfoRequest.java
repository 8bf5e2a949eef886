/*
 * Submits a third-party login's binding details to the user service, all copied from one
 * ThreeLoginEntity. These include the phone and optional password, the third-party app id, open
 * id, tokens and expiration, and profile fields such as name, avatar, sex and location. Like the
 * Douyin bind request, it adds the client id, business id 107 and the need_token flag, and it
 * types the reply as a ThreeIsBindEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.ThreeIsBindEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitBindingInfoRequest extends RequestFactory {

    public SubmitBindingInfoRequest() {
        super();
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // args[0] must be the ThreeLoginEntity and args[1] a boxed Integer for need_token.
        ThreeLoginEntity threeLoginEntity = (ThreeLoginEntity) args[0];
        int need_token = (int) args[1];

        return submitBindingInfo(threeLoginEntity, need_token);
    }

    public static ApiRequest submitBindingInfo(ThreeLoginEntity threeLoginEntity, int need_token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("phone", threeLoginEntity.phone);
        // As in the Douyin bind request, the password is added only when non-empty, and then
        // encrypted.
        if (!TextUtils.isEmpty(threeLoginEntity.password))
            data.put("password", AppHelper.encryptPassword(threeLoginEntity.password));
        data.put("code", threeLoginEntity.code);
        data.put("app_id", threeLoginEntity.app_id);
        data.put("open_id", threeLoginEntity.openid);

        // A HashMap keeps null values, so a missing token or profile field still takes its key in
        // the map, with null as the value.
        data.put("access_token", threeLoginEntity.accesstoken);
        data.put("refresh_token", threeLoginEntity.refreshtoken);
        data.put("expiration", threeLoginEntity.expiration);
        data.put("name", threeLoginEntity.name);

        data.put("icon_url", threeLoginEntity.iconurl);
        data.put("sex", threeLoginEntity.sex);
        data.put("province", threeLoginEntity.province);
        data.put("city", threeLoginEntity.city);

        data.put("country", threeLoginEntity.country);

        data.put("op_path", "information.userinfo.submitbindinginfoencrypted");
        data.put("client_id", "YOUR_CLIENT_ID");
        data.put("business_id", 107);
        data.put("need_token", need_token);
        TypeToken<ThreeIsBindEntity> typeToken = new TypeToken<ThreeIsBindEntity>() {
        };
        ApiRequest request = new ReaderResult<ThreeIsBindEntity>(typeToken).postUser(data);
        return request;
    }
}
