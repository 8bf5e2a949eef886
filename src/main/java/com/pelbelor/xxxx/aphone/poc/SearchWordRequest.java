/*
 * Looks up a word through postEdu with the text as cond and parses the reply as a list of
 * SearchWordEntity. A result listener passes any returned entries to
 * WordAudioDownloader.downloadSearchAudio. build forwards its first argument as a String to the
 * private builder.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;
import com.pelbelor.xxxx.aphone.util.wordaudio.WordAudioDownloader;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class SearchWordRequest extends RequestBuilder {

    private Request requestStudyToolMaterial(String word) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("cond", word);
        param.put("op_path", "course.inner.getstudytoolmaterial");
        TypeToken<List<SearchWordEntity>> typeToken = new TypeToken<List<SearchWordEntity>>() {
        };
        Request<AbsResult<List<SearchWordEntity>>> request = new ReaderResult<>(typeToken).postEdu(param);
        request.setResultListener(new Request.ResultListener<AbsResult<List<SearchWordEntity>>>() {

            @Override
            public void onResult(AbsResult<List<SearchWordEntity>> data) {
                // Replies with no body skip the download call, so the downloader only sees a
                // non-null list.
                if (data.getT()!=null) {
                    WordAudioDownloader.downloadSearchAudio(data.getT());
                }
            }
        });
        return request;
    }

    @Override
    public Request build(Object... param) {
        return requestStudyToolMaterial((String)param[0]);
    }
}
