/*
 * Requests a verification code for a phone number through postUser, sending the phone, a device id
 * and the entity's request type, and reads the reply as a String. For request type 2 or
 * LOGOUT_REQUEST_TYPE, the current login is ended before the request is built. The device id comes
 * from PreferenceStore when it can be read. Otherwise a random id stored in preferences under a
 * fixed key is reused or created, so it stays stable across calls.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.content.Context;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.util.HashMap;
import java.util.UUID;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import app.common.utils.PreferenceStore;
import app.common.utils.StringDigest;

public class RegisterCodeRequest extends RequestBuilder {
    public static final int LOGOUT_REQUEST_TYPE = 15;
    public static final int RESEND_WAIT_SECONDS = 45;

    public static Request requestRegisterCode(UserEntity entity) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("phone", entity.phone);
        param.put("device_id", getDeviceId());
        param.put("type", entity.requestType);
        param.put("op_path", "message.security.applyregistencrypted");

        if(entity.requestType == 2 || entity.requestType == LOGOUT_REQUEST_TYPE){
            //先退出当前登录
            OwnApplicationLike.loginOut(OauthApplicationLike.getOauthApplicationContext());
        }

        return new ReaderResult<>(String.class).postUser(param);
    }

    private static String getDeviceId() {
        String deviceId;
        try {
            deviceId = PreferenceStore.getDeviceId(OauthApplicationLike.getOauthApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            OwnApplicationLike.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    AppHelper.showToastResId(OauthApplicationLike.getOauthApplicationContext(), R.string.req_permision_tip);
                }
            });
            deviceId = "";
        }

        if (!AppHelper.isEmptyObject(deviceId)) {
            return deviceId;
        }
        //取不到设备号时使用本地保存的随机id
        Context context = OauthApplicationLike.getOauthApplicationContext();
        deviceId = PreferenceStore.getString(context, "GetValidateCode_getRegister_UUID");
        // Only the first call without a readable device id creates a new id; later calls read back
        // the saved one.
        if (AppHelper.isEmptyObject(deviceId)) {
            try {
                deviceId = StringDigest.digest(UUID.randomUUID().toString());
                PreferenceStore.putString(context, "GetValidateCode_getRegister_UUID", deviceId);
            } catch (Exception e) {
                e.printStackTrace();
                deviceId = UUID.randomUUID().toString();
                PreferenceStore.putString(context, "GetValidateCode_getRegister_UUID", deviceId);
            }
        }
        return deviceId;
    }

    @Override
    public Request build(Object... param) {
        return requestRegisterCode((UserEntity)param[0]);
    }
}
