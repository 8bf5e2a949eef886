/*
 * Wraps Hawk key-value storage and adds an optional one-day expiry. putWithTime stores the value
 * and also stores the current time under the key with TIME_KEY_SUFFIX appended. getIfNotExpired
 * reads that timestamp before it returns the value. Values written with plain put have no
 * timestamp, so getIfNotExpired treats them as expired.
 */
package com.pelbelor.xxxx.aphone.util;

import com.orhanobut.hawk.Hawk;

public class CacheUtils {
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    private static final long ONE_DAY_MILLIS = 24L * 60L * 60L * 1000L;
    private static final String TIME_KEY_SUFFIX = "zhl_start_time_hawk";

    public static boolean contains(String key) {
        return Hawk.contains(key);
    }

    public static boolean containsAndTouch(String key) {
        Hawk.contains(key + TIME_KEY_SUFFIX);
        return Hawk.contains(key);
    }

    /**
     * 获取数据，带超时策略，缓存超过一天返回null
     */
    public static <T> T getIfNotExpired(String nameKey){
        // A missing timestamp defaults to 0L, so the difference is the full epoch time. That is
        // far over a day, so the method returns null.
        long lastTime = Hawk.get(nameKey + TIME_KEY_SUFFIX, 0L);
        if (System.currentTimeMillis() - lastTime > ONE_DAY_MILLIS) {//如果缓存了一天以上
            return null;
        }
        return Hawk.get(nameKey);
    }

    /**
     * Returns defaultObj both when the entry is older than a day and, through Hawk's fallback,
     * when the key is absent.
     */
    public static <T> T getIfNotExpired(String nameKey, T defaultObj){
        long lastTime = Hawk.get(nameKey + TIME_KEY_SUFFIX, 0L);
        if (System.currentTimeMillis() - lastTime > ONE_DAY_MILLIS) {//如果缓存了一天以上
            return defaultObj;
        }
        return Hawk.get(nameKey,defaultObj);
    }

    public static <T> T get(String nameKey) {
        return Hawk.get(nameKey);
    }

    public static <T> T get(String nameKey, T defaultObj) {
        return Hawk.get(nameKey, defaultObj);
    }

    public static <T> void putWithTime(String nameKey, T t) {
        Hawk.put(nameKey, t);
        Hawk.put(nameKey + TIME_KEY_SUFFIX, System.currentTimeMillis());
    }

    public static <T> void put(String nameKey, T t) {
        Hawk.put(nameKey, t);
    }
}
