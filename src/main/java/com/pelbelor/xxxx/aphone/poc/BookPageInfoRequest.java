/*
 * Fetches the page list of a book from the resource service and copies the requested book_type and
 * exercise_type onto each returned BookPageEntity. Its arguments mirror the catalog request:
 * grade, volume, book type, exercise type and book id, read by position in createRequest.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookPageInfoRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        int grade_id = (int) args[0];
        int volume = (int) args[1];
        int book_type = (int) args[2];
        int exercise_type = (int) args[3];
        int book_id = (int) args[4];
        return getBookPageInfo(grade_id, volume,book_type,exercise_type, book_id);
    }

    public BookPageInfoRequest() {
        super();
    }

    public static ApiRequest getBookPageInfo(int grade_id, int volume,final int book_type, final int exercise_type,int book_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("grade_id", grade_id);
        data.put("volume", volume);
        data.put("book_id", book_id);
        data.put("op_path", "resource.book.getpageinfo");
        data.put("exercise_type", exercise_type);
        data.put("book_type", book_type);
        TypeToken<List<BookPageEntity>> typeToken = new TypeToken<List<BookPageEntity>>() {
        };
        ApiRequest request = new ReaderResult<List<BookPageEntity>>(typeToken).postResource(data);
        // book_type and exercise_type are captured from the enclosing call. The processor runs
        // once the response has been parsed into the list type.
        request.setResultProcessor(new ApiRequest.ResultProcessor(){
            @Override
            public void process(AbsResult result) {
                // Stamping happens only when the result reports success and carries a list. A
                // failed result or a null payload is left as is, and an empty list has nothing to
                // stamp.
                if (result.getR()) {
                    List<BookPageEntity> bookPages = (List<BookPageEntity>) result.getT();
                    if (bookPages != null) {
                        for ( BookPageEntity element:bookPages ) {
                            element.book_type = book_type;
                            element.exercise_type = exercise_type;
                        }
                    }
                }
            }
        });
        return request;
    }
}
