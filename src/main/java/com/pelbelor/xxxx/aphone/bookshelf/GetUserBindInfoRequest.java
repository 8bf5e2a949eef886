/*
 * Builds a request for the user's bind info that takes no parameters. It posts only a fixed
 * op_path through ReaderResult.postEdu and parses the reply as a list of UserBindInfoEntity.
 */
package com.pelbelor.xxxx.aphone.bookshelf;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.sbd.entity.UserBindInfoEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request;
import zhl.common.request.RequestFactory;

/**
 * @Description 获取绑定情况
 */
public class GetUserBindInfoRequest extends RequestFactory {
    @Override
    public Request createRequest(Object... params) {
        Map<String, Object> map = new HashMap<>();
        map.put("op_path", "information.userinfo.getuserbindinfo");

        // The anonymous subclass keeps the generic List element type at runtime, so the reply can
        // be parsed into List<UserBindInfoEntity> and not a raw list.
        TypeToken UserbindInfoListTypeToken = new TypeToken<List<UserBindInfoEntity>>() {

        };
        return (Request) new ReaderResult<List<UserBindInfoEntity>>(UserbindInfoListTypeToken).postEdu(map);
    }
}
