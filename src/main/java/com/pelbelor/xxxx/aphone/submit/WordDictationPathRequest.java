/*
 * Requests the word dictation learning path list for a book and subject, parsed as a list of
 * CourseCatalogEntity. The static method can be called without an instance. build only unboxes its
 * two arguments and delegates, so both must be non-null Integers.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.RequestBuilder;
import zhl.common.request.RequestTask;

public class WordDictationPathRequest extends RequestBuilder {


    public static RequestTask requestWordDictationPathList(int p_n_book_id,int p_n_subject_id) {

        HashMap<String, Object> p_s_params = new HashMap<>();
        p_s_params.put("book_id", p_n_book_id);
        p_s_params.put("subject_id", p_n_subject_id);
        p_s_params.put("op_path", "scanbook.learningpath.getworddictationpathlist");

        TypeToken<List<CourseCatalogEntity>> type = new TypeToken<List<CourseCatalogEntity>>() {
        };
        ReaderResult<List<CourseCatalogEntity>> result = new ReaderResult<>(type);
        return (RequestTask) result.postEdu(p_s_params);
    }

    @Override
    public RequestTask build(Object... pairs) {
        // E.g. build(12, 3) sends book_id 12 and subject_id 3.
        return requestWordDictationPathList((int) pairs[0], (int) pairs[1]);
    }
}
