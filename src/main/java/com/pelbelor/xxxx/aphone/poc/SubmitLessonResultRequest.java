/*
 * Reports scores for a set of lessons to the homework service, along with a finish flag, and
 * parses the reply as a plain Object.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class SubmitLessonResultRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... args) {
        int resource_id = (int) args[0];
        // These casts are unchecked, so a list holding the wrong element type passes here and only
        // fails later, when its elements are read.
        ArrayList<Integer> lesson_ids = (ArrayList<Integer>) args[1];
        ArrayList<Integer> scores = (ArrayList<Integer>) args[2];
        int if_finish = (int) args[3];
        return submitLessonResult(resource_id, lesson_ids, scores, if_finish);
    }

    public static ApiRequest submitLessonResult(int resource_id, ArrayList<Integer> lesson_ids, ArrayList<Integer> scores, int if_finish) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("homework_id", resource_id);
        data.put("lesson_ids", lesson_ids);
        data.put("scores", scores);
        data.put("if_finish", if_finish);
        data.put("op_path", "exercise.shomework.submitlessonresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ApiRequest request = new ReaderResult<Object>(typeToken).postHomework(data);
        return request;
    }

    public SubmitLessonResultRequest() {
        super();
    }
}
