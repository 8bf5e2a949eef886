/*
 * Requests a video URL by id: p_s_args[0] is sent as video_id and the reply is parsed as
 * WKVideoEntity. It posts through postQK, not the postEdu that most requests here use.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.WKVideoEntity;

import java.util.HashMap;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

public class VideoUrlRequest extends RequestBuilder {

    @Override
    public RequestTask build(Object... p_s_args) {
        HashMap<String, Object> p_s_params = new HashMap<>();
        p_s_params.put("video_id",p_s_args[0]);
        p_s_params.put("op_path","taskvideo.questaskvideo.getvideourlbyid");

        TypeToken<WKVideoEntity> type = new TypeToken<WKVideoEntity>() {
        };
        ReaderResult<WKVideoEntity> result = new ReaderResult<WKVideoEntity>(type);
        return (RequestTask) result.postQK(p_s_params);
    }
}
