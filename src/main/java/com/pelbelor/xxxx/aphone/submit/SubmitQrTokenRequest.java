/*
 * Builds the QR token submission, sending the uuid, token, status and extra under a fixed op_path.
 * Unlike the other requests here, it goes through ReaderResult.postScan rather than postEdu.
 */
package com.pelbelor.xxxx.aphone.submit;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

public class SubmitQrTokenRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        // The params must be String, String, Integer, String in that order. A null status fails
        // when unboxed to int, while null strings go into the map as null.
        return submitQrToken((String) params[0], (String) params[1], (Integer) params[2], (String) params[3]);
    }

    public Request submitQrToken(String valid_uuid, String token, int status, String extra) {
        Map<String, Object> map = new HashMap<>();
        map.put("valid_uuid", valid_uuid);
        map.put("token", token);
        map.put("status", status);
        map.put("extra", extra);
        map.put("op_path", "qrcode.submitqrtoken");

        TypeToken sumbitReadTypeToken = new TypeToken<Object>() {

        };
        return (Request) new ReaderResult<Object>(sumbitReadTypeToken).postScan(map);
    }
}
