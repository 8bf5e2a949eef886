/*
 * Builds storage paths under the app's root directory for db, audio and image files, keyed by id
 * or by a URL's file name. It also keeps a running cache-size total in a static field backed by
 * the preference store under "video_cache_size". getCacheSize() loads the total lazily, and every
 * change writes it back.
 */
package com.pelbelor.xxxx.aphone.util;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.CommonUtils;
import app.common.utils.PreferenceStore;

public class VideoCache {
    //缓存大小
    private static long cacheSize = 0;


    /**
     * @function 获得缓存文件目录
     */
    public static String getDbPath(int videoId) {
        return  CommonUtils.getRootDir()+ "/fyyx/tsd/db/" + videoId;
    }


    public static String getAudioPath(int videoId) {
        return  CommonUtils.getRootDir()+ "/fyyx/tsd/audio/" + videoId;
    }

    /**
     * @function 获得路径中url的文件名(前缀) 比如 http://files.example/123.mp3，就返回 123
     * @param path 路径
     */
    public static String getFileNameWithoutExtension(String path) {
        // Example: "a/b/123.mp3" gives "123"; "a/b/readme" has no dot and is returned whole as
        // "readme".
        String result = path.substring(path.lastIndexOf("/") + 1);
        int index = result.lastIndexOf(".");
        if (index == -1) {
            return result;
        }
        result = result.substring(0, index);
        return result;
    }

    public static String getImagePathForUrl(String url) {
        return  CommonUtils.getRootDir()  + "/fyyx/tsd/image/" + getFileNameWithoutExtension(url);
    }

    public static String getImagePath(String path){
        return  CommonUtils.getRootDir()  + "/fyyx/tsd/image/" + path;
    }


    public static void addCacheSize(long size) {

        // Reads through getCacheSize() so the stored total is loaded before adding; a stored 100
        // plus 50 saves 150.
        cacheSize = getCacheSize() + size;
        saveCacheSize(cacheSize);
    }

    public static void reduceCacheSize(long size) {

        cacheSize -= size;
        // Clamped at zero: 30 minus 50 saves 0.
        if (cacheSize < 0)
            cacheSize = 0;

        saveCacheSize(cacheSize);
    }

    public static void clearCacheSize() {
        cacheSize = 0;
        saveCacheSize(0);
    }

    public static long getCacheSize() {
        // A zero field also means "not loaded", so a true total of 0 is read from the store again
        // each time.
        if (cacheSize == 0)
            cacheSize = PreferenceStore.getLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", 0l);
        return cacheSize;
    }


    private static void saveCacheSize(long size) {

        PreferenceStore.putLong(OauthApplicationLike.getOauthApplicationContext(), "video_cache_size", size);
    }

}
