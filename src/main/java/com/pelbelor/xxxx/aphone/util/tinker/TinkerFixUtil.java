/*
 * Static helpers for patch handling: downloading a patch file with limited retries, a persisted
 * counter of load errors, a cached patch version read from preferences, and a main-thread Handler
 * that can end the process after a delay. initHandler must run first, or scheduleKill and
 * cancelPendingKill do nothing. The error counter lives in the KEY_TINKER_LOAD_ERROR preference,
 * which incrementTimeCount, decrementTimeCount, checkTimeCount and resetTimeCount all share.
 * Several event methods only write a log entry.
 */
package com.pelbelor.xxxx.aphone.util.tinker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.StoragePaths;
import com.pelbelor.xxxx.aphone.download.DownloadCallback;
import com.pelbelor.xxxx.aphone.download.DownloadManager;
import com.pelbelor.xxxx.aphone.download.DownloadTaskState;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.CommonUtils;
import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;

/**
 * 问题修复类
 * loadTinkerPackage：加载 Tinker 补丁包。
 * downloadPatch：下载补丁文件。
 */
public class TinkerFixUtil {

    private final static String FIX_NAME = "tinker_fix";
    private final static String LOG_TAG = "TinkerFixUtil";

    /**
     * 缓存当前的版本信息
     */
    private static String cachedVersion;

    public static void setupTinker(final Context context) {

    }

    /**
     * 加载补丁包
     */
    public static void loadTinkerPackage() {
        DebugLog.error(LOG_TAG, "loadTinkerPackage");
    }


    /**
     * Static and never reset in this class, so the limit counts failures across all URLs for the
     * life of the process.
     */
    private static int failCount = 0;

    /**
     * 下载补丁包
     */
    private static void downloadPatch(final String url) {
        // 删除原文件
        if (new File(StoragePaths.getFixFilePath()).exists()) {
            FileUtils2.deleteFile(StoragePaths.getFixFilePath());
        }

        ResourceFileEn resourceFile = new ResourceFileEn();
        resourceFile.url = url;
        resourceFile.type = -10002;

        ArrayList<ResourceFileEn> data = new ArrayList<>();
        data.add(resourceFile);

        // The URL's hash code serves as both the manager key and the task id, so two URLs with
        // equal hashes share one manager and one state entry.
        DownloadManager downLoadManager = DownloadManager.getManager(url.hashCode());

        downLoadManager.setCallback(new DownloadCallback() {
            @Override
            public void onSuccess() {
                // The callback acts only while the task state entry exists and removes that entry
                // first, so a repeated callback for the same task is ignored.
                if (DownloadTaskState.getByTaskId(url.hashCode()) != null) {
                    DownloadTaskState.removeByTaskId(url.hashCode());
                    loadTinkerPackage();
                }
            }

            @Override
            public void onFailure() {
                if (DownloadTaskState.getByTaskId(url.hashCode()) != null) {
                    DownloadTaskState.removeByTaskId(url.hashCode());
                    failCount++;
                    // Retries recursively through a fresh manager lookup. Failures 1 to 3 retry
                    // and the fourth stops, which gives four attempts in all.
                    if (failCount < 4) {
                        downloadPatch(url);
                    }
                }
            }
        });
        //开始下载
        downLoadManager.download(data,null);
    }

    /**
     * 返回当前的版本号
     */
    private static String getPackageVersion(Context context) {
        // Reads preferences only once and then serves the value from memory, so later preference
        // writes are not seen here.
        if (cachedVersion == null) {
            cachedVersion = PreferenceStore.getString(context, "KEY_TINKER_PACKAGE_VERSION");
        }
        return cachedVersion;
    }

    /**
     * 添加tinker升级失败事件
     */
    public static void recordFailEvent() {
        DebugLog.error(LOG_TAG, "addFailEvent");
    }

    /**
     * 添加tinker加载失败事件
     */
    public static void recordLoadFailEvent(Context context) {
        DebugLog.error(LOG_TAG, "addLoadFailEvent");
    }

    /**
     * 添加tinker升级成功事件,并且恢复tinker错误次数统计
     */
    public static void recordSuccessEvent() {
        DebugLog.error(LOG_TAG, "addSuccessEvent");

        // Resets the counter using the application context, since this method takes no Context
        // parameter.
        resetTimeCount(OauthApplicationLike.getOauthApplicationContext());
    }

    /**
     * 增加tinker错误次数
     */
    public static void incrementTimeCount(Context context) {
        DebugLog.error(LOG_TAG,"addTimeCount");
        // The count is kept in preferences, so it survives process restarts.
        int count = PreferenceStore.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        count++;
        PreferenceStore.putInt(context, "KEY_TINKER_LOAD_ERROR", count);
    }

    /**
     * 减少tinker错误次数
     */
    public static void decrementTimeCount(Context context) {
        DebugLog.error(LOG_TAG,"minusTimeCount");
        int count = PreferenceStore.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        count--;
        PreferenceStore.putInt(context, "KEY_TINKER_LOAD_ERROR", count);
    }

    private static Handler mainHandler;

    public static void initHandler() {
        DebugLog.error(LOG_TAG,"processKill");
        // Binds the handler to the main looper, so delayed kills run on the UI thread whichever
        // thread called this.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void cancelPendingKill() {
        if (mainHandler != null) {
            // Passing null removes every callback and message on this handler, including a pending
            // kill.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public static void scheduleKill() {
        // A kill is scheduled only when BaseStatisticsActivity.isAlive is false. It runs 30 s
        // later unless cancelPendingKill is called first, and nothing is posted if initHandler has
        // not run.
        if (!BaseStatisticsActivity.isAlive) {
            if (mainHandler != null) {
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        killSelf();
                    }
                }, 30 * 1000);
            }
        }
    }

    public static void killSelf() {
        DebugLog.error(LOG_TAG,"killSelf");
        // Ends the current process at once.
        Process.killProcess(Process.myPid());
    }

    public static void checkForceLoad() {
        // The mere presence of mlog.on under the storage path acts as a switch; its contents are
        // not read.
        File file = new File(CommonUtils.getStoragePath() + "/mlog.on");
        if (file.exists()) {
            //强制加载
            loadTinkerPackage();
        }
    }

    public static void checkTimeCount(Context context) {
        int count = PreferenceStore.getInt(context, "KEY_TINKER_LOAD_ERROR", 0);
        DebugLog.error(LOG_TAG,"checkTimeCount:" + count);

        // Five or more recorded errors reset the counter and log a load-failure event, so a count
        // of 5 triggers this and 4 does not.
        if (count > 4) {
            resetTimeCount(context);
            recordLoadFailEvent(context);
        }
    }

    public static void resetTimeCount(Context context) {
        DebugLog.error(LOG_TAG,"resetTimeCount");
        PreferenceStore.putInt(context, "KEY_TINKER_LOAD_ERROR", 0);
    }

    /**
     * 判断补丁版本号是否改变
     */
    private static boolean isNewVersion(String packageVersion) {
        String version = PreferenceStore.getString(OauthApplicationLike.getOauthApplicationContext(),
                "KEY_TINKER_PACKAGE_VERSION");

        // A null or empty input is never new. Otherwise the comparison ignores surrounding spaces
        // and case, so " V1.2 " matches a stored "v1.2".
        return !TextUtils.isEmpty(packageVersion) && !packageVersion.trim().equalsIgnoreCase(version.trim());
    }
}
