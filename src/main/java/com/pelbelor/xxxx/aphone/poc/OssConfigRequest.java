/*
 * Requests the object-storage configuration of a named module from the edu service and parses it
 * as an OssConfigEntity. The two constants are module names that can be passed as the single
 * argument. The result type is not generic, so a Class is passed instead of a TypeToken.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.english.entity.oss.OssConfigEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class OssConfigRequest  extends RequestFactory {

    public static final String abctimeModule="abctime";
    public static final String englishStatisticsModule="englishStatistics";

    @Override
    public ApiRequest createRequest(Object... args) {
        String module_name = (String) args[0];
        return getOssConfig(module_name);
    }

    public ApiRequest getOssConfig(String module_name) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("op_path", "config.common.getossconfig");
        data.put("module_name", module_name);
        ApiRequest request = new ReaderResult<OssConfigEntity>(OssConfigEntity.class).postEdu(data);
        return request;
    }
}
