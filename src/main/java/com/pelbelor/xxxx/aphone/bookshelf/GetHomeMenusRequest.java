/*
 * Posts a request for the home menus through postEdu and parses the reply as a HomeMenuEntity. The
 * request is signed with a digest of the current second joined to a fixed string.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.HomeMenuEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import app.common.utils.StringDigest;

public class GetHomeMenusRequest extends RequestFactory {

    @Override
    public Request createRequest(Object... params) {
        Map map = new HashMap();
        // Whole seconds since the epoch, so 12345678 ms becomes 12345. This one value feeds both
        // the sign and time_stamp, so the two always agree.
        long timestamp = System.currentTimeMillis() / 1000;
        try {
            String sign = StringDigest.digest(timestamp + "&" + "com.example.english.bookstore");
            map.put("sign", sign);
        } catch (Exception e) {
            // 签名失败时不带 sign 提交
        }
        // Placed after the try block, so time_stamp is sent even when no sign was added.
        map.put("time_stamp", timestamp);
        map.put("op_path", "bookstore.getmenus");

        TypeToken aplusentityTypeToken = new TypeToken<HomeMenuEntity>() {

        };
        return (Request) new ReaderResult<HomeMenuEntity>(aplusentityTypeToken).postEdu(map);
    }
}
