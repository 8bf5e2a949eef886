/*
 * Looks up the terminal user behind a uuid generated on the scanning side, sending the uuid, user
 * name and avatar URL. build casts its first three arguments to String, so non-strings throw
 * ClassCastException while nulls pass through. Unlike most requests here, it posts with postScan.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.ScanEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/*
通过扫描app端生成uuid,获取所对应的终端用户和信息
 */
public class ScanClientInfoRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        return requestScanClientInfo((String) pairs[0], (String) pairs[1], (String) pairs[2]);
    }

    public RequestTask requestScanClientInfo(String p_s_uuid, String p_s_user_name, String p_s_user_avatar) {
        HashMap<String, Object> p_s_params = new HashMap<>();
        p_s_params.put("valid_uuid", p_s_uuid);
        p_s_params.put("name", p_s_user_name);
        p_s_params.put("avatar_url", p_s_user_avatar);
        p_s_params.put("op_path", "qrcode.getclientinfobycode");

        TypeToken<ScanEntity> type = new TypeToken<ScanEntity>() {
        };
        ReaderResult<ScanEntity> result = new ReaderResult<ScanEntity>(type);
        // The reply is parsed as ScanEntity.
        return (RequestTask) result.postScan(p_s_params);
    }
}
