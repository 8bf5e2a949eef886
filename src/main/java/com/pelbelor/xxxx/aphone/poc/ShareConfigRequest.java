/*
 * Fetches share settings of the given type through postPublic as a list of SocializeShareEntity.
 * For one type, a result listener edits the parsed entries in place before they are used.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class ShareConfigRequest extends RequestBuilder {

    public static Request requestShareConfig(int type) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("op_path", "config.common.getshareconfig");
        param.put("type", type);
        TypeToken<List<SocializeShareEntity>> typeToken = new TypeToken<List<SocializeShareEntity>>() {
        };
        Request<AbsResult<List<SocializeShareEntity>>> request = new ReaderResult<>(typeToken).postPublic(param);
        request.setResultListener(new Request.ResultListener<AbsResult<List<SocializeShareEntity>>>() {

            @Override
            public void onResult(AbsResult<List<SocializeShareEntity>> data) {
                // Only successful replies for type 3 are changed. Each entry's share_url gets a
                // class_no query parameter from the current user's class, so with class_no 12 a
                // URL ending /share becomes /share?class_no=12.
                if (data.getR() && type == 3) {
                    List<SocializeShareEntity> list = data.getT();
                    for (int i = 0; i < list.size(); i++) {
                        SocializeShareEntity entity = list.get(i);
                        entity.share_url += "?class_no=" + OwnApplicationLike.getUserInfo().class_info.class_no;
                    }
                }
            }
        });

        return request;
    }

    @Override
    public Request build(Object... param) {
        // Casting an Object to int unboxes through Integer, so the argument must be a non-null
        // Integer.
        return requestShareConfig((int)param[0]);
    }
}
