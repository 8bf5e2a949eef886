/*
 * Requests the volume picture resources of a book. m_s_params[0] is sent as book_id and the reply
 * is parsed as a list of SHSSecondLevelBookEntity. The value goes into the map as given, with no
 * cast, so any type reaches the poster.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.SHSSecondLevelBookEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

public class BookVolumePicRequest extends RequestBuilder{


    @Override
    public RequestTask build(Object... m_s_params) {
        HashMap<String, Object> p_s_params= new HashMap<>();
        p_s_params.put("book_id",m_s_params[0]);
        p_s_params.put("op_path","scanbook.book.getbookvolumepicresource");
        TypeToken<List<SHSSecondLevelBookEntity>> type= new TypeToken<List<SHSSecondLevelBookEntity>>() {};
        ReaderResult<List<SHSSecondLevelBookEntity>> result= new ReaderResult<>(type);
        return (RequestTask) result.postEdu(p_s_params);
    }
}
