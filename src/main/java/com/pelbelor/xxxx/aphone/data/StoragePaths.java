package com.pelbelor.xxxx.aphone.data;

import java.io.File;

import app.common.utils.CommonUtils;

/**
 * The app's folders under "<storage>/fyyx". A getter with an id gives "<folder>/<id>", so that
 * "<folder>/0" + digest names a file without an id, as DownloadManager.buildCacheKey expects.
 */
public class StoragePaths {
    /** Set in debug runs: the databases then live under the storage root. */
    public static Boolean enabledFlag = false;

    public static final String MEMBER_URL = "https://student-web.example/member/member-center.html";

    private static final String[] DIRS = {"image", "audio", "video", "abctime", "ppt", "pptvideo", "extra", "srt",
            "masterpiece", "fix", "apk", "file/ShareFile", "db"};

    private static String dir(String name) {
        return CommonUtils.getStoragePath() + "/fyyx/" + name;
    }

    public static void createDirectories() {
        for (String name : DIRS) {
            new File(dir(name)).mkdirs();
        }
    }

    public static String getImagePath(long id) {
        return dir("image") + "/" + id;
    }

    public static String getAudioPath(long id) {
        return dir("audio") + "/" + id;
    }

    public static String getVideoDataPath(long id) {
        return dir("video") + "/" + id;
    }

    public static String getAbcTimeBookPath(long id) {
        return dir("abctime") + "/" + id;
    }

    public static String getPptFilePath(long id) {
        return dir("ppt") + "/" + id;
    }

    public static String getPptVideoPath(long id) {
        return dir("pptvideo") + "/" + id;
    }

    public static String getExtraFilePath(long id) {
        return dir("extra") + "/" + id;
    }

    public static String getSrtPath(int id) {
        return dir("srt") + "/" + id;
    }

    public static String getMasterpieceDir() {
        return dir("masterpiece") + "/";
    }

    /** Where a downloaded patch is kept. */
    public static String getFixFilePath() {
        return dir("fix") + "/patch.apk";
    }

    public static String getFixedFilePath() {
        return getFixFilePath();
    }
}
