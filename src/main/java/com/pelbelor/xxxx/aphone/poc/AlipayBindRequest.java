/*
 * Builds the request that binds an Alipay open id to a phone account. Fields taken from a
 * ThreeLoginEntity join fixed client, id and business values in a map, which is posted through
 * postUser, and the reply is read as PhoneLoginEntity. The need_token argument is sent to the
 * server unchanged.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ThreeLoginEntity;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class AlipayBindRequest extends BaseApi {

    public static RequestData bindAlipayOpenId(ThreeLoginEntity entity, int need_token) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("client_id", "YOUR_CLIENT_ID");
        param.put("id", "1");
        param.put("open_id", entity.openid);
        param.put("phone", entity.phone);
        // TextUtils.isEmpty is true for null or zero length, so in those cases the password key is
        // left out entirely. Only a non-empty password is sent, and it goes through
        // AppHelper.encryptPassword first.
        if (!TextUtils.isEmpty(entity.password)) {
            param.put("password", AppHelper.encryptPassword(entity.password));
        }
        param.put("op_path", "information.alipayapi.bindalipayopenidinfo");
        param.put("business_id", 107);
        param.put("need_token", need_token);
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return new ReaderResult<PhoneLoginEntity>(typeToken).postUser(param);
    }

    /**
     * Expects params[0] to be a ThreeLoginEntity and params[1] an Integer. A missing element, a
     * wrong type or a null second value throws before any map is built.
     */
    @Override
    public RequestData buildRequest(Object... params) {
        return bindAlipayOpenId((ThreeLoginEntity) params[0], (int) params[1]);
    }
}
