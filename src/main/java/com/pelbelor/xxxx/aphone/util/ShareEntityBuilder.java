/*
 * Fills a caller-supplied SocializeShareEntity in place for sharing a practice record, and returns
 * that same object. buildShareUrl appends a URL-encoded JSON query with the record id and a digest
 * of the current user id and the record id, then a subject id. Each builder then sets the title
 * and content, either as fixed text or through OralTextUtils placeholder substitution. It sets the
 * launcher drawable and empties image_url. ShareUrlUtil.appendShareParams runs last, after every
 * other field is set.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.app.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.oraltext.OralTextUtils;

import java.net.URLEncoder;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.StringDigest;

public class ShareEntityBuilder {
    public static SocializeShareEntity buildPassShareEntity(SocializeShareEntity shareEntity,int recordId,String menuName) {
        shareEntity.share_url = buildShareUrl(recordId, shareEntity.share_url);
        shareEntity.title = "过关咯！";
        // The content text is built from the app name read from resources and the caller's
        // menuName.
        shareEntity.content = "过关咯！我在“" + OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name) + "”"+menuName+"口语闯关成功。我已经练了这么久，大家来挑战我吧";
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        ShareUrlUtil.appendShareParams(shareEntity);
        return shareEntity;
    }

    /**
     * The title gets the app name in placeholder 1. In the content, menuName fills placeholder 1
     * and the app name fills placeholder 2; builder B reverses these.
     */
    public static SocializeShareEntity buildEnglishShareEntityA(SocializeShareEntity shareEntity, int recordId,String menuName) {
        shareEntity.share_url = buildShareUrl(recordId, shareEntity.share_url);
        shareEntity.share_url = UrlUtils.appendSubjectId(shareEntity.share_url,SubjectEnum.ENGLISH.getSubjectId());
        String appName =  OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
        shareEntity.title = OralTextUtils.replacePlaceholder(shareEntity.title,appName,1);
        shareEntity.content = OralTextUtils.replacePlaceholder(shareEntity.content,menuName,1);
        shareEntity.content =  OralTextUtils.replacePlaceholder(shareEntity.content,appName,2);
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        ShareUrlUtil.appendShareParams(shareEntity);
        return shareEntity;
    }

    /**
     * Example: recordId 42 builds {"record_id":"42","sign":"<digest of userId_42>"}, encodes it as
     * UTF-8 and appends it after "?". If an exception occurs, the query is skipped, but the
     * subject id is still appended below.
     */
    public static String buildShareUrl(int recordId, String shareUrl) {
        StringBuffer buffer = new StringBuffer();
        try {
            buffer.append("{\"record_id\":\"").append(recordId).append("\",\"sign\":\"")
                    .append(StringDigest.digest(OauthApplicationLike.getCurrentUserId() + "_" + recordId)).append("\"}");
            // "?" is added unconditionally, so shareUrl is expected to arrive without a query
            // string.
            shareUrl += "?" + URLEncoder.encode(buffer.toString(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        shareUrl = UrlUtils.appendSubjectId(shareUrl,SubjectEnum.ENGLISH.getSubjectId());
        return shareUrl;
    }

    public static SocializeShareEntity buildEnglishShareEntityB(SocializeShareEntity shareEntity, int recordId, String menuName) {
        shareEntity.share_url = buildShareUrl(recordId, shareEntity.share_url);
        shareEntity.share_url = UrlUtils.appendSubjectId(shareEntity.share_url,SubjectEnum.ENGLISH.getSubjectId());
        String appName =  OauthApplicationLike.getOauthApplicationContext().getResources().getString(R.string.zhl_app_name);
        shareEntity.title = OralTextUtils.replacePlaceholder(shareEntity.title,appName,1);
        // Here the app name fills content placeholder 1 and menuName fills placeholder 2, the
        // reverse of buildEnglishShareEntityA.
        shareEntity.content = OralTextUtils.replacePlaceholder(shareEntity.content,appName,1);
        shareEntity.content =  OralTextUtils.replacePlaceholder(shareEntity.content,menuName,2);
        shareEntity.drawable = R.drawable.icon_launcher_big_share;
        shareEntity.image_url = "";
        ShareUrlUtil.appendShareParams(shareEntity);
        return shareEntity;
    }
}
