/*
 * Builds a request for the audio of one book catalog entry, posts it through postEdu and parses
 * the reply as AudioInfoEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class BookCatalogAudioRequest extends BaseApi {

    @Override
    public RequestData buildRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("business_id", 107);
        // objects[0] and objects[1] are put in without casts, so whatever types the caller passes
        // are sent as book_id and catalog_id. Fewer than two arguments throws
        // ArrayIndexOutOfBoundsException.
        param.put("book_id", objects[0]);
        param.put("catalog_id", objects[1]);
        param.put("op_path", "resource.book.getbookcatalogaudioinfo");
        TypeToken<AudioInfoEntity> typeToken = new TypeToken<AudioInfoEntity>() {
        };
        return new ReaderResult<AudioInfoEntity>(typeToken).postEdu(param);
    }

}
