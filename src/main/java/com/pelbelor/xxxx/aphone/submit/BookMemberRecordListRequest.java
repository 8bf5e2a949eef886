/*
 * Requests the user's book member record list. Only op_path is set, so build ignores every
 * argument, and the reply is parsed as a list of SHSBookEntity.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSBookEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

public class BookMemberRecordListRequest extends RequestBuilder {

    @Override
    public RequestTask build(Object... pairs) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "scanbook.order.getuserbookmemberrecordlist");
        // The anonymous subclass keeps List<SHSBookEntity> available at runtime for the parser.
        TypeToken<List<SHSBookEntity>> type = new TypeToken<List<SHSBookEntity>>() {
        };
        ReaderResult<List<SHSBookEntity>> result = new ReaderResult<>(type);
        return (RequestTask) result.postEdu(params);
    }
}
