/*
 * Requests the version record of a book from the resource service using six positional Integer
 * arguments: grade, volume, book type, exercise type, subject, book id. It writes the requested
 * book_type and exercise_type onto the single BookVersionEntity returned.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookVersionRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        int gradeId = (int) args[0];
        int volumeId = (int) args[1];
        int bookType = (int) args[2];
        int exerciseType = (int) args[3];
        int subjectId = (int) args[4];
        int  bookId= (int) args[5];
        return getBookVersion(gradeId, volumeId, bookType,exerciseType,subjectId,bookId);
    }

    public BookVersionRequest() {
        super();
    }

    public static ApiRequest getBookVersion(int grade_id, int volume,
                                   final int book_type, final int exercise_type,
                                   int subject_id,int book_id) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("grade_id", grade_id);
        data.put("volume", volume);
        data.put("op_path", "resource.book.getbookversion");
        data.put("exercise_type", exercise_type);
        data.put("book_type", book_type);
        data.put("book_id", book_id);
        data.put("subject_id", subject_id);
        TypeToken<BookVersionEntity> typeToken = new TypeToken<BookVersionEntity>() {
        };
        ApiRequest request = new ReaderResult<BookVersionEntity>(typeToken).postResource(data);
        // The reply is one entity rather than a list, so the processor sets the fields on it
        // directly.
        request.setResultProcessor(new ApiRequest.ResultProcessor() {
            @Override
            public void process(AbsResult result) {
                // Nothing changes unless the call succeeded and the entity is non-null. For
                // example, a successful call made with book_type 2 and exercise_type 5 leaves the
                // entity holding 2 and 5, whatever the server sent in those fields.
                if (result.getR()) {
                    BookVersionEntity bookVersion = (BookVersionEntity) result.getT();
                    if (bookVersion != null) {
                        bookVersion.book_type = book_type;
                        bookVersion.exercise_type = exercise_type;
                    }
                }
            }
        });
        return request;
    }

}
