/*
 * Requests the catalog of one book from the resource service, keyed by grade, volume, book type,
 * exercise type and book id. It then stamps the requested book_type and exercise_type onto every
 * returned ContentEntity, so each entry carries the query values that produced it.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookCatalogRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        // Arguments are read by position as boxed Integers: grade, volume, book type, exercise
        // type, book id.
        int grade_id = (int) args[0];
        int volume = (int) args[1];
        int book_type = (int) args[2];
        int exercise_type = (int) args[3];
        int book_id = (int) args[4];
        return getBookCatalog(grade_id, volume, book_type, exercise_type, book_id);
    }

    public BookCatalogRequest() {
        super();
    }

    public static ApiRequest getBookCatalog(int grade_id, int volume,
                                   final int book_type, final int exercise_type,
                                   int book_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("grade_id", grade_id);
        data.put("volume", volume);
        data.put("op_path", "resource.book.getbookcatalog");
        data.put("exercise_type", exercise_type);
        data.put("book_type", book_type);
        data.put("book_id", book_id);
        TypeToken<List<ContentEntity>> typeToken = new TypeToken<List<ContentEntity>>() {
        };
        ApiRequest request = new ReaderResult<List<ContentEntity>>(typeToken).postResource(data);
        // The processor runs on the parsed result. It captures book_type and exercise_type from
        // the enclosing parameters, which is why they are declared final.
        request.setResultProcessor(new ApiRequest.ResultProcessor() {
            @Override
            public void process(AbsResult result) {
                // Only the payload is checked here, not the success flag, so any non-null list is
                // stamped. An empty list passes through unchanged.
                if (result.getT() != null) {
                    List<ContentEntity> contents = (List<ContentEntity>) result.getT();
                    for (ContentEntity element : contents) {
                        element.book_type = book_type;
                        element.exercise_type = exercise_type;
                    }
                }
            }
        });
        return request;
    }
}
