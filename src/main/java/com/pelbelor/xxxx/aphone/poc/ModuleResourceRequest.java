/*
 * Builds a paged module-resource request, posts it through postEdu and parses the reply as
 * AudioInfoEntity.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseApi;
import zhl.common.request.RequestData;

public class ModuleResourceRequest extends BaseApi {

    @Override
    public RequestData buildRequest(Object... objects) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("business_id", 107);
        // objects[0] is sent as module_id and objects[1] as subject_id, both uncast and as given.
        param.put("module_id", objects[0]);
        // Page number and page size are fixed at 0 and 20, so every call asks for the same page.
        // buildRequest offers no way to request others.
        param.put("page_no", 0);
        param.put("subject_id", objects[1]);
        param.put("page_size", 20);
        param.put("op_path", "course.inner.getmoduleresourceinfo");
        TypeToken<AudioInfoEntity> typeToken = new TypeToken<AudioInfoEntity>() {
        };
        return new ReaderResult<AudioInfoEntity>(typeToken).postEdu(param);
    }

}
