/*
 * Builds a request that posts an article id together with a fixed op_path through
 * ReaderResult.postQK, with the response typed as ArticleInfoEntity. createRequest expects
 * params[0] to be an Integer id; a missing or non-Integer argument throws at the cast.
 */
package com.pelbelor.xxxx.aphone.request;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.poc.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.ArticleInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class ArticleInfoRequest extends BaseRequest {
    public static RequestTask getArticleInfo(int id){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("id",id);
        param.put("op_path", "study.chinese.getarticleinfobyid");
        // The anonymous subclass keeps the generic type at runtime so Gson can parse the reply
        // into ArticleInfoEntity.
        TypeToken<ArticleInfoEntity> tt = new TypeToken<ArticleInfoEntity>() {};
        return new ReaderResult<>(tt).postQK(param);
    }

    @Override
    public RequestTask createRequest(Object... params) {
        int id = (int) params[0];
        return getArticleInfo(id);
    }

}
