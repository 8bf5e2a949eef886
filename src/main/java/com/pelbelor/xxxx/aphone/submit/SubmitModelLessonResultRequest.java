/*
 * Builds the request that submits the evaluation score of a recording for a model lesson. The
 * static submitModelLessonResult does the work, and createRequest only unpacks positional Integer
 * params into it.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 提交录音评测得分
 */
public class SubmitModelLessonResultRequest extends RequestFactory {

    /**
     * Named values for the type argument; nothing in this class checks that type is one of them.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;

    public static Request submitModelLessonResult(int model_id, int score, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("model_id", model_id);
        map.put("score", score);
        map.put("type", type);
        map.put("op_path", "oral.spokenmanager.submitmodellessonresult");

        TypeToken sumbitReadTypeToken = new TypeToken<Object>() {

        };
        return (Request) new ReaderResult<Object>(sumbitReadTypeToken).postEdu(map);
    }

    @Override
    public Request createRequest(Object... params) {
        // Each param is cast to Integer and unboxed to int, so a null throws NullPointerException
        // and a Long throws ClassCastException.
        return submitModelLessonResult((Integer) params[0], (Integer) params[1], (Integer) params[2]);
    }
}
