/*
 * Uploads one file through uploadEdu and parses the reply as UploadRespEntity. The file, its
 * extension as file_type, fixed compress and filter flags, the current OAuth access token and an
 * op_path all go into one map.
 */
package com.pelbelor.xxxx.aphone.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UploadRespEntity;

import java.io.File;
import java.util.HashMap;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.Request;
import zhl.common.request.RequestBuilder;

public class FileUploadRequest extends RequestBuilder {

    private Request uploadFile(File file) {
        HashMap<String, Object> stringHashMap = new HashMap<>(8);

        String fileName = file.getName();
        // Takes the text after the last dot, so photo.jpg gives jpg; with no dot lastIndexOf
        // returns -1, so the whole name is used.
        String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
        stringHashMap.put("file_type", fileType);
        stringHashMap.put("file", file);
        stringHashMap.put("compress_type", 0);
        stringHashMap.put("filter_sensitive", 1);
        stringHashMap.put("token", OauthApplicationLike.getToken().access_token);
        stringHashMap.put("op_path", "file.uploadfile");
        TypeToken<UploadRespEntity> typeToken = new TypeToken<UploadRespEntity>(){};
        return new ReaderResult<>(typeToken).uploadEdu(stringHashMap);
    }

    @Override
    public Request build(Object... param) {
        return uploadFile((File)param[0]);
    }
}
