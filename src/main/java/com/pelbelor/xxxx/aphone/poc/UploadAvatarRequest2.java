/*
 * Asks for an avatar upload URL by copying resource type, file name, file type and content type
 * from the given UploadAvatarInfoEntity into the parameter map with a fixed op_path. The request
 * goes through postUser and the reply parses as UploadAvatarGetUrlEntity. build takes that entity
 * as its first argument.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.pelbelor.xxxx.aphone.entity.UploadAvatarGetUrlEntity;
import com.pelbelor.xxxx.aphone.entity.UploadAvatarInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class UploadAvatarRequest2 extends RequestBuilder {

    public static Request requestAvatarUploadUrl(UploadAvatarInfoEntity entity) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("resource_type", entity.resource_type);
        param.put("file_name", entity.file_name);
        param.put("file_type", entity.file_type);
        param.put("content_type", entity.content_type);
        param.put("op_path", "yx.file.get-upload-url");
        return new ReaderResult<>(UploadAvatarGetUrlEntity.class).postUser(param);
    }

    @Override
    public Request build(Object... param) {
        return requestAvatarUploadUrl((UploadAvatarInfoEntity)param[0]);
    }
}
