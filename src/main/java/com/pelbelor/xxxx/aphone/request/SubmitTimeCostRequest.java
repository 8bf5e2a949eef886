/*
 * Builds a request posted through ReaderResult.postEdu that sends a type code and a time value,
 * with the response typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class SubmitTimeCostRequest extends BaseRequest {

    public static RequestTask submitTimeCost(int type, int spent_time) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("type", type);
        // The Java parameter spent_time is sent under the key spend_time.
        param.put("spend_time", spent_time);
        param.put("op_path", "squirrel.punch.submitusertimecosttask");

        TypeToken<Object> tt = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(tt).postEdu(param);
    }

    @Override
    public RequestTask createRequest(Object... params) {
        // params[0] is the type and params[1] the time; both must be Integer values, or the cast
        // throws.
        return submitTimeCost((int) params[0], (int) params[1]);
    }
}
