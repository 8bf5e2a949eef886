/*
 * Fetches the word list for the given material and catalog ids through postEdu and parses it as a
 * list of ReciteWordEntity. A result listener then hands the parsed words to WordAudioDownloader
 * along with the caller's download flag. build expects three arguments in order: material ids,
 * catalog ids, then a Boolean flag.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.util.wordaudio.WordAudioDownloader;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class BookWordListRequest extends RequestBuilder {

    public static Request requestBookWordList(List<Integer> material_ids,List<Integer> catalog,boolean isDownloadAudios) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("material_ids", material_ids);
        param.put("words_catalog_ids", catalog);
        param.put("op_path", "course.inner.getbookwordlist");
        TypeToken<List<ReciteWordEntity>> typeToken = new TypeToken<List<ReciteWordEntity>>() {

        };

        Request<AbsResult<List<ReciteWordEntity>>> request = new ReaderResult<>(typeToken).postEdu(param);
        request.setResultListener(new Request.ResultListener<AbsResult<List<ReciteWordEntity>>>() {

            @Override
            public void onResult(AbsResult<List<ReciteWordEntity>> wordEntities) {
                // A reply with no body skips the audio step, so the downloader is never handed
                // null.
                if (wordEntities.getT() != null) {
                    WordAudioDownloader.downloadReciteAudio(wordEntities.getT(), isDownloadAudios);
                }
            }
        });
        return request;

    }

    @Override
    public Request build(Object... param) {
        // Unboxing param[2] throws NullPointerException if the flag passed is null.
        return requestBookWordList((List<Integer>)param[0], (List<Integer>)param[1], (Boolean)param[2]);
    }
}
