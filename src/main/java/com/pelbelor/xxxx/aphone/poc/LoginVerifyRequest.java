/*
 * Builds a login verification request that carries only op_path. It is posted through postUser and
 * parsed as VerificationEntity, and buildRequest ignores its arguments and delegates to
 * verifyLogin.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.VerificationEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class LoginVerifyRequest extends BaseApi {

    public static RequestData verifyLogin() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "information.userinfo.loginverify");
        return new ReaderResult<VerificationEntity>(VerificationEntity.class).postUser(param);
    }

    @Override
    public RequestData buildRequest(Object... objects) {
        return verifyLogin();
    }
}
