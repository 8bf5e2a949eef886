/*
 * Requests the scanned-book record list with no parameters besides op_path, so build ignores its
 * arguments. The reply is parsed as a list of SHSBookEntity, the same element type the book member
 * record request uses.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

/**
 * 获取绑定的扫书记录列表
 */
public class ScanBookRecordListRequest extends RequestBuilder {
    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<String, Object>();

        params.put("op_path", "qrcode.scan.getscanbookrecordlistv2");
        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {
        };
        ReaderResult<List<SHSBookEntity>> result = new ReaderResult<List<SHSBookEntity>>(type);
        return (RequestTask) result.postEdu(params);
    }
}
