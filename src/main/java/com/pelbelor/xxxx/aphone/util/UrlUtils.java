/*
 * Adds query parameters to URL strings by plain text tests: when the URL already contains '?' the
 * parameter is joined with '&', otherwise it starts the query with '?'. Whether a key is already
 * present is checked as a substring anywhere in the URL. Some methods pass the result through
 * wrapUrl (ShareUrlUtil.appendAuthParams) and others return it as built. Empty or null URLs are
 * returned unchanged, except by appendType.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.TextUtils;

import zhl.common.oauth.OauthApplicationLike;

public class UrlUtils {
    public static String wrapUrl(String url) {
        return ShareUrlUtil.appendAuthParams(url);
    }

    public static String appendBusinessParams(String url, int edition_id) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // The contains check matches anywhere, so a URL with "business_id" in its path also skips
        // the append.
        if (url.contains("?")) {
            if (!url.contains("business_id")) {
                url += "&business_id=107&edition_id=" + edition_id;
            }
        } else {
            url += "?business_id=107&edition_id=" + edition_id;
        }

        return url;
    }

    public static String appendSubjectCourse(String url, int subjectId, int course_type_id) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                url += "&subject_id=" + subjectId;
            }
        } else {
            url += "?subject_id=" + subjectId;
        }

        // The branch above guarantees a '?', so '&' is right here; course_type_id is added even
        // when it is already in the URL.
        url += "&course_type_id=" + course_type_id;
        return wrapUrl(url);
    }

    public static String appendParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            // Substring test: the key "id" is skipped when the URL has "user_id". The value is
            // appended as given.
            if (!url.contains(key)) {
                url += "&" + key + "=" + value;
            }
        } else {
            url += "?" + key + "=" + value;
        }

        return wrapUrl(url);
    }

    public static String appendSubjectId(String url, int subjectId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String[] ss = null;
        // 先去掉#后面的部分，拼好参数后再接回去
        if (url.contains("#")) {
            // A limit of 2 keeps any later '#' inside the fragment, e.g. "a?x=1#b#c" splits into
            // "a?x=1" and "b#c", so parameters land in the query and not after the fragment.
            ss = url.split("#", 2);
            url = ss[0];
        }
        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                url += "&subject_id=" + subjectId;
            }
        } else {
            url += "?subject_id=" + subjectId;
        }

        String s = wrapUrl(url);
        if (ss != null) {
            s = s + "#" + ss[1];
        }
        return s;
    }

    public static String appendUserParams(String url, int subjectId, String source) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("subject_id")) {
                // source and user_id are only added together with subject_id; if subject_id is
                // already present, none of the three is added.
                url += "&subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId_2();
            }
        } else {
            url += "?subject_id=" + subjectId + "&source=" + source + "&user_id=" + OauthApplicationLike.getUserId_2();
        }

        return wrapUrl(url);
    }

    public static String appendBusinessId(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.contains("business_id")) {
                url += "&business_id=107";
            }
        } else {
            url += "?business_id=107";
        }

        return url;
    }

    public static String buildPrintUrl(String oriUrl, int volume, int grade_id, int edition_id, int rule_type, int print_type, int subject_id, String module_name) {
        // appendBusinessId guarantees a '?', so the remaining fields are joined with '&' and not
        // wrapped. An empty oriUrl comes back as is, leaving a result that starts with "&volume=".
        return appendBusinessId(oriUrl) + "&volume=" + volume + "&grade_id=" + grade_id + "&edition_id=" + edition_id + "&rule_type=" + rule_type + "&print_type=" + print_type + "&subject_id=" + subject_id + "&module_name=" + module_name;
    }

    public static String buildCatalogUrl(String oriUrl, int catalog_id, String module_name) {
        return appendBusinessId(oriUrl) + "&catalog_id=" + catalog_id + "&module_name=" + module_name;
    }

    public static String buildMaterialUrl(String oriUrl, int module_id, String material_title) {
        return appendBusinessId(oriUrl) + "&module_id=" + module_id + "&material_title=" + material_title;
    }

    /**
     * 关口
     */
    public static String buildCustomsUrl(String url, int edition_id, String customs_id, int subject_id, int print_type, int grade_id, int volume, String module_name, int study_status) {
        return appendBusinessId(url) + "&customs_id=" + customs_id + "&subject_id=" + subject_id + "&edition_id=" + edition_id + "&print_type=" + print_type + "&grade_id=" + grade_id + "&volume=" + volume + "&module_name=" + module_name + "&study_status=" + study_status;
    }

    /**
     * url must be non-null, as there is no empty check. The test looks for "?type=" or "&type=",
     * so "subtype=" does not count as present.
     */
    public static String appendType(String url, String type) {
        if (url.contains("?")) {
            if (!url.contains("?type=") && !url.contains("&type=")) {
                url += "&type=" + type;
            }
        } else {
            url += "?type=" + type;
        }
        return url;
    }
}
