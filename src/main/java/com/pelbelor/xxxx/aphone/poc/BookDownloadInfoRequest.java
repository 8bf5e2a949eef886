/*
 * Asks the resource service for the download files of one book, identified by grade, volume, book
 * type, exercise type, subject and book id, and types the reply as a list of ResourceFileEn. No
 * result processor is attached, so the parsed list is returned exactly as received.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookDownloadInfoRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        // Six positional Integer arguments are expected in the order grade, volume, book type,
        // exercise type, subject, book id. The static builder's parameter order matches this
        // order.
        int gradeId = (int) args[0];
        int volumeId = (int) args[1];
        int bookType = (int) args[2];
        int exerciseType = (int) args[3];
        int subjectId = (int) args[4];
        int bookId= (int) args[5];
        return getBookDownloadInfo(gradeId, volumeId, bookType,exerciseType,subjectId,bookId);
    }

    public BookDownloadInfoRequest() {
        super();
    }

    public static ApiRequest getBookDownloadInfo(int grade_id, int volume,   int book_type,int exercise_type,
                                          int subject_id,  int book_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("grade_id", grade_id);
        data.put("volume", volume);
        data.put("book_id", book_id);
        data.put("subject_id", subject_id);

        data.put("exercise_type", exercise_type);
        data.put("book_type", book_type);
        data.put("op_path", "resource.book.getbookdownloadinfo");
        TypeToken<List<ResourceFileEn>> typeToken = new TypeToken<List<ResourceFileEn>>() {
        };
        ApiRequest request = new ReaderResult<List<ResourceFileEn>>(typeToken).postResource(data);
        return request;
    }

}
