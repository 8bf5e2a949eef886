/*
 * Builds the request for APK version info. A map holding only op_path is posted through
 * postResource, and the reply is read as ApkVersionInfoEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class ApkVersionInfoRequest extends BaseApi {

    public static RequestData fetchApkVersionInfo() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("op_path", "resource.app.getapkversioninfo");
        return new ReaderResult<ApkVersionInfoEntity>(ApkVersionInfoEntity.class).postResource(param);
    }

    /**
     * Arguments are ignored, so every call yields the same request.
     */
    @Override
    public RequestData buildRequest(Object... params) {
        return fetchApkVersionInfo();
    }
}
