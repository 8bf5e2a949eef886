/*
 * Builds the request that unbinds a pen by its code. It posts pen_code under a fixed op_path via
 * postEdu and parses the reply as a list of Object.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class UnbindPenRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        // pen_code is taken from params[0] without a check or cast.
        map.put("pen_code", params[0]);
        map.put("op_path", "pen.user.submitunbindpen");

        TypeToken sumbitReadTypeToken = new TypeToken<List<Object>>() {

        };
        return (Request) new ReaderResult<List<Object>>(sumbitReadTypeToken).postEdu(map);
    }
}
