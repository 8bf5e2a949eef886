/*
 * Small string helpers for URL query strings and for stripping a fixed set of punctuation
 * characters; none of them URL-decode values.
 */
package com.pelbelor.xxxx.aphone.util;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * desc   : Url参数转换工具类
 */

public class UrlParamUtil {

    /**
     * 使用特定参数名在url中提取出value
     */
    public static String getUrlParam(String urlSrc, String paramName) {
        if (urlSrc == null || urlSrc.length() <= 0) {
            return null;
        }

        // Only text after the first '?' is searched, or the whole string when there is none, so
        // "a=1&b=2" also works.
        int index = urlSrc.indexOf("?");
        if (index >= 0) {
            urlSrc = urlSrc.substring(index + 1);
        }

        String[] pairs = urlSrc.split("&");

        /**
         * 在队列中查找
         */
        String nameEq = paramName + "=";
        for (String pair : pairs) {
            // Matches only a pair that starts with name=, so for the name "id" the pair "uid=3" is
            // skipped, and from "id=3#top" the value is "3#top".
            if (pair.indexOf(nameEq) == 0) {
                return pair.substring(nameEq.length());
            }
        }

        return null;
    }

    /**
     * 过滤特殊字符
     */
    public static String stripSpecialChars(String str) {
        if (str == null) {
            return null;
        }

        // Removes each listed punctuation character and line breaks, then trims; for example
        // "a(b)!" becomes "ab".
        String p = "[`~!@#$%^&*()+=|{}':;'\\n]";

        Pattern pattern = Pattern.compile(p);

        Matcher m = pattern.matcher(str);

        return m.replaceAll("").trim();

    }

    /**
     * All name=value pairs after the url's first '?', values as written (not URL-decoded).
     */
    public static HashMap<String, String> parseParams(String urlSrc) {
        HashMap<String, String> params = new HashMap<>();
        // urlSrc must not be null. Pairs with no '=' or an empty name are dropped, and a repeated
        // name keeps its last value: "?a=1&a=2&b" gives {a=2}.
        int index = urlSrc.indexOf("?");
        if (index < 0) return params;
        for (String pair : urlSrc.substring(index + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return params;
    }
}
