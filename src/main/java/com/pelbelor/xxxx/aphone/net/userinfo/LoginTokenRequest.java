/*
 * Builds the request that exchanges a login token for the user's session data, parsed as
 * PhoneLoginEntity. The map carries fixed business and client fields, the token, a signature
 * derived from that token, and an operation path. It is posted through ReaderResult.postUser
 * rather than postEdu.
 */
package com.pelbelor.xxxx.aphone.net.userinfo;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PhoneLoginEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;
import app.common.utils.StringDigest;

public class LoginTokenRequest extends RequestBuilder {

    /**
     * 直接登录
     */
    public static Request buildLoginRequest(String login_token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("business_id", 107);//业务id
        params.put("client_id", "YOUR_CLIENT_ID"); //授权方的标识
        params.put("login_token", login_token); //用户中心登录token值
        // The signature is computed from the same token value that is sent as login_token.
        String sign = computeSign(login_token);
        params.put("sign", sign); //签名
        params.put("op_path", "information.userinfo.getusertokenbylogintoken");
        TypeToken<PhoneLoginEntity> typeToken = new TypeToken<PhoneLoginEntity>() {
        };
        return (Request) new ReaderResult<PhoneLoginEntity>(typeToken).postUser(params);
    }

    /**
     * Joins fixed leading fields, the token and a fixed trailing field with '&', then digests the
     * string with StringDigest; if the digest throws, the trace is printed and the empty initial
     * value is returned as the sign.
     */
    private static String computeSign(String login_token) {
        String result = "";
        try {
            String sign = "YOUR_SIGN_KEY&YOUR_CLIENT_ID&" + login_token + "&com.pelbelor.english";
            result = StringDigest.digest(sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Request build(Object... params) {
        // Expects the token as the first argument; a missing or non-String argument throws.
        return buildLoginRequest((String)params[0]);
    }
}
