package com.pelbelor.xxxx.aphone.poc;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import app.common.utils.AppConfig;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.RequestData;
import zhl.common.request.UserAgentUtil;

/**
 * Builds the request of one server channel: the fields are posted to the channel's address (or
 * the address a URL rule of UrlConfigHolder gives for the op_path) with the login token and the
 * common fields, and the reply's t is parsed as T.
 */
public class ReaderResult<T> {

    /** The business id every request of the app is sent under, unless it sets its own. */
    private static final int BUSINESS_ID = 107;

    private final Type type;

    public ReaderResult(Class<T> type) {
        this.type = type;
    }

    public ReaderResult(TypeToken<T> typeToken) {
        this.type = typeToken.getType();
    }

    public RequestData<T> postUser(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_USER, params);
    }

    public RequestData<T> postEdu(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_EDU, params);
    }

    public RequestData<T> postResource(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_RESOURCE, params);
    }

    public RequestData<T> postPublic(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_PUBLIC, params);
    }

    public RequestData<T> postPay(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_PAY, params);
    }

    public RequestData<T> postHomework(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_HOMEWORK, params);
    }

    public RequestData<T> postQK(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_QK, params);
    }

    public RequestData<T> postScan(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_SCAN, params);
    }

    /** A File among the fields goes as a multipart upload. */
    public RequestData<T> uploadEdu(Map<String, Object> params) {
        return post(AppConfig.CHANNEL_UPLOAD_EDU, params);
    }

    private RequestData<T> post(String channel, Map<String, Object> params) {
        String url = AppConfig.getChannelUrl(channel);
        String redirected = UrlConfigHolder.resolveUrl(url, String.valueOf(params.get("op_path")));
        if (redirected != null) {
            url = redirected;
        }
        Map<String, Object> fields = new HashMap<>(params);
        if (!fields.containsKey("business_id")) {
            fields.put("business_id", BUSINESS_ID);
        }
        Map<String, String> headers = new HashMap<>();
        Context context = OauthApplicationLike.getOauthApplicationContext();
        headers.put("User-Agent", UserAgentUtil.getUserAgent(context));
        String token = OauthApplicationLike.getToken().access_token;
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "bearer " + token);
        }
        return new RequestData<>(url, fields, headers, type);
    }
}
