/*
 * Fetches one common configuration value by key from the public service, always scoped to the
 * English subject's id. It then attaches a caller-chosen tag to the returned SpokenConfigEntity.
 * The tag is never put into the request map; it is only copied onto the result.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class ConfigRequest extends RequestFactory {
    /**
     * These keys can be passed as the first argument of createRequest or as getConfig's key.
     */
    public static final String handWriteModeKey = "hand_write_mode";
    public static final String homeMemberIconKey = "home_member_icon_v2";

    public static final String memberRedirectButtonKey = "member_redirect_button";

    public static final String appShareUrlTitleKey = "app_share_url_title";



    @Override
    public ApiRequest createRequest(Object... args) {
        String key = (String) args[0];
        String tag = (String) args[1];
        return getConfig(key, tag);
    }

    public ConfigRequest() {
        super();
    }

    public static ApiRequest getConfig(String key, final String tag) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("key", key);
        data.put("op_path", "config.common.getconfig");
        data.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        TypeToken<SpokenConfigEntity> typeToken = new TypeToken<SpokenConfigEntity>() {
        };
        ApiRequest request = new ReaderResult<SpokenConfigEntity>(typeToken).postPublic(data);
        // On success the tag is written onto the parsed entity. For example, a lookup of
        // hand_write_mode made with tag "home" comes back with tag "home".
        request.setResultProcessor(new ApiRequest.ResultProcessor() {
            @Override
            public void process(AbsResult result) {
                if (result.getR()) {
                    SpokenConfigEntity config = (SpokenConfigEntity) result.getT();
                    config.tag = tag;
                }
            }
        });
        return request;
    }
}
