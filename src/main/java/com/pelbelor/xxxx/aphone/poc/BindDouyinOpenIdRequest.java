/*
 * Builds the user-service request that links a Douyin open id to a phone account. It takes a
 * ThreeLoginEntity and a need_token flag, either positionally through createRequest or directly
 * through the static builder. The reply is typed as a PhoneLoginEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BindDouyinOpenIdRequest extends RequestFactory {

    public BindDouyinOpenIdRequest() {
        super();
    }

    @Override
    public ApiRequest createRequest(Object... args) {
        // args must hold a ThreeLoginEntity at index 0 and a boxed Integer at index 1. Another
        // type throws ClassCastException, and fewer elements throw ArrayIndexOutOfBoundsException.
        ThreeLoginEntity threeLoginEntity = (ThreeLoginEntity) args[0];
        int need_token = (int) args[1];

        return bindDouyinOpenId(threeLoginEntity, need_token);
    }

    public static ApiRequest bindDouyinOpenId(ThreeLoginEntity threeLoginEntity, int need_token) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("client_id", "YOUR_CLIENT_ID");
        data.put("id", "1");
        data.put("open_id", threeLoginEntity.openid);
        data.put("phone", threeLoginEntity.phone);
        // The password key is added only for a non-empty password, and then only in encrypted
        // form. A null or empty password leaves the key out.
        if (!TextUtils.isEmpty(threeLoginEntity.password))
            data.put("password", AppHelper.encryptPassword(threeLoginEntity.password));
        data.put("op_path", "information.douyinapi.binddouyinopenidinfo");
        data.put("business_id", 107);
        data.put("need_token", need_token);
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        ApiRequest request = new ReaderResult<PhoneLoginEntity>(typeToken).postUser(data);
        return request;
    }
}
