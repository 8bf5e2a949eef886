/*
 * Uploads an avatar, given as a base64 string inside a SendUploadAvatarEntity, to the user service
 * and parses the reply as an UploadAvatarEntity. Only base64_str is read from the entity, and it
 * is sent as given.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.SendUploadAvatarEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarEntity;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UploadAvatarRequest extends RequestFactory {

    @Override
    public ApiRequest createRequest(Object... args) {
        SendUploadAvatarEntity sendUploadAvatarEntity = (SendUploadAvatarEntity) args[0];
        return uploadAvatar(sendUploadAvatarEntity);
    }

    public UploadAvatarRequest() {
        super();
    }

    public static ApiRequest uploadAvatar(SendUploadAvatarEntity sendUploadAvatarEntity) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("base64_str", sendUploadAvatarEntity.base64_str);
        data.put("op_path", "information.userinfo.uploadavatar");
        ApiRequest request = new ReaderResult<UploadAvatarEntity>(UploadAvatarEntity.class).postUser(data);

        return request;
    }

}
