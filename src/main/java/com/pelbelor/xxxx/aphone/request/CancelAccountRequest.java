/*
 * Builds a request that carries only its op_path and is posted through ReaderResult.postEdu;
 * createRequest ignores its arguments and delegates to submitAccountCancel.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class CancelAccountRequest extends BaseRequest {

    /**
     * 申请注销账号
     */
    public static RequestTask submitAccountCancel(){
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "information.userinfo.submitaccountcancelapply");
        // The response is typed only as Object, so callers get no specific payload class.
        TypeToken<Object> tt = new TypeToken<Object>() {};
        return new ReaderResult<>(tt).postEdu(param);
    }

    @Override
    public RequestTask createRequest(Object... params) {
        return submitAccountCancel();
    }
}
