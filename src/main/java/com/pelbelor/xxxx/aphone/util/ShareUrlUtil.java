/*
 * Adds tracking and auth query parameters to share URLs, always with business id 107.
 * appendAuthParams rewrites one URL string and returns it, while appendShareParams and
 * appendBusinessIdToList change share_url on the given entities in place. The first two read the
 * user id from OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

/**
 * 分享地址处理工具类
 */
public class ShareUrlUtil {
    //分享地址全部加上统计位置:business_id 以及auth 验证
    public static String appendAuthParams(String url) {
        // Every space is removed, including spaces inside query values, before the contains checks
        // run, so those checks see the compact form.
        url = url.replaceAll(" ", "");//去空格
        boolean b1 = !url.contains("?business_id=") && !url.contains(("&business_id="));//不包含business_id
        if (!b1) {
            //已有business_id时统一替换为107
            url = url.replaceAll("([?&]business_id=)\\d+", "$1" + 107);
        }
        boolean b2 = url.contains("?user_id=") || url.contains("&user_id=");//无user_id 才添加
        // When business_id and user_id are both present, the URL is returned as is, so Scope and
        // token are added only when one of them was missing.
        if (b1 || !b2) {
            char separator = '?';
            // With a fragment, only the text after the last # decides the separator: a/#/p?x=1
            // gives &, while a?x=1#/p gives ?.
            if (url.contains("#")) {
                String[] arr = url.split("#");
                if (arr[arr.length - 1].contains("?")) {
                    separator = '&';
                }
            } else {
                if (url.contains("?")) {
                    separator = '&';
                }
            }

            if (b1) {
                url = url + separator + "business_id=" + 107;
                // Once business_id has been appended, the next parameter must join with &.
                separator = '&';
            }
            if (!b2) {
                url = url + separator + "user_id=" + OwnApplicationLike.getUserInfo().user_id;
            }
        } else {
            //business_id和user_id都已存在时不再追加其他参数
            return url;
        }
        // These checks run only after business_id or user_id was appended, so a ? or & already
        // comes before Scope and token.
        if (!url.contains("?Scope") && !url.contains("&Scope")) {
            url = url + "&Scope=" + OauthApplicationLike.getInstance().getPackageName();
        }

        if (!url.contains("?token") && !url.contains("&token")) {
            url = url + "&token=" + OauthApplicationLike.getToken().access_token;
        }
        return url;
    }

    public static void appendShareParams(SocializeShareEntity shareEntity) {
        int editionId = OwnApplicationLike.getEditionId();
        String userId = "" + OwnApplicationLike.getUserInfo().user_id;
        // The contains checks match the name anywhere in the URL, so a value that holds the text
        // user_id also stops that parameter from being added.
        if (shareEntity.share_url.contains("?")) {
            if (!shareEntity.share_url.contains("business_id")) {
                shareEntity.share_url = shareEntity.share_url + "&business_id=" + 107;
            }
            if (!shareEntity.share_url.contains("edition_id")) {
                shareEntity.share_url = shareEntity.share_url + "&edition_id=" + editionId;
            }
            if (!shareEntity.share_url.contains("user_id")) {
                shareEntity.share_url = shareEntity.share_url + "&user_id=" + userId;
            }
            if (!shareEntity.share_url.contains("userPeriod")) {
                shareEntity.share_url = shareEntity.share_url + "&userPeriod=" + GradeUtil.getPeriod();
            }
        } else {
            shareEntity.share_url = shareEntity.share_url + "?business_id=" + 107 + "&edition_id=" + editionId + "&user_id=" + userId + "&userPeriod=" + GradeUtil.getPeriod();
        }
    }

    /**
     * Adds only business_id to each entity's share_url, joined with & if a ? is already present
     * and with ? otherwise.
     */
    public static void appendBusinessIdToList(List<SocializeShareEntity> sList) {
        int editionId = OwnApplicationLike.getEditionId();
        String userId = "" + OwnApplicationLike.getUserInfo().user_id;
        for (int i = 0; i < sList.size(); i++) {
            if (sList.get(i).share_url.contains("?")) {
                if (!sList.get(i).share_url.contains("business_id")) {
                    sList.get(i).share_url = sList.get(i).share_url + "&business_id=" + 107;
                }
            } else {
                sList.get(i).share_url = sList.get(i).share_url + "?business_id=" + 107;
            }
        }
    }
}
