/*
 * Checks the server for a newer app version whenever the service is started, at most once per
 * updateCheckInterval seconds. onStart reads the last check time from preferences on a new thread
 * and calls requestVersionInfo. On a successful response, requestVersionInfo caches the version
 * info in a static field and in CacheUtils, stores whether an update is needed, and stamps the
 * check time. When an update is needed, promptUpdateIfNeeded picks a forced or optional prompt.
 * resetUpdateState later uses the static cached info to decide whether to stop the service before
 * installing the downloaded package.
 */
package com.pelbelor.xxxx.aphone.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.util.AppHelper;
import com.pelbelor.xxxx.aphone.util.CacheUtils;
import com.pelbelor.xxxx.aphone.util.ServiceUtils;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestQueue;
import zhl.common.request.ResponseCallback;
import app.common.utils.CommonUtils;
import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;

public class ApkUpdateService extends Service {

    /**
     * Key under which the latest version info is stored in CacheUtils after each successful check.
     */
    public static final String ENTITY_KEY = "APK_UPDATE_ENTITY_KEY";
    /**
     * The value is 1 * 60 * 60 = 3600 seconds, compared in onStart against the stored last-request
     * time.
     */
    public static int updateCheckInterval = 1 * 60 * 60;   //升级查询间隔时间, seconds
    private Context context;
    private boolean needUpdate = false;
    /**
     * Static so that resetUpdateState, which has no service instance, can read the last fetched
     * info; it stays null until a check succeeds.
     */
    private static ApkVersionInfoEntity cachedVersionInfo;

    /**
     * Stops this service when the cached info marks a forced upgrade, clears the stored update
     * flag, then asks CommonUtils to install the package at the fixed storage path. Any exception
     * is printed and swallowed, so a failed install still leaves the flag cleared.
     */
    public static void resetUpdateState(Context context) {
        try {
            boolean forceUpdate = (cachedVersionInfo != null && AppHelper.isForcedUpgrade(cachedVersionInfo));
            if (forceUpdate) {
                ServiceUtils.stopService(context, ApkUpdateService.class);
            }
            PreferenceStore.putBoolean(context, "KEY_IS_APK_UPDATE", false);
            CommonUtils.installApk(CommonUtils.getStoragePath() + "/fyyx/apk/zhlshubadou.apk", context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        // The context is also set in onCreate so the response callback can read the version code.
        // Returning null means clients cannot bind to this service.
        this.context = this;
        return null;
    }

    @Override
    public void onCreate() {
        this.context = this;
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.debug("hd_service", "------ApkUpdateService 轮询服务结束------");
    }

    //开启轮询服务
    @Override
    public void onStart(Intent intent, int startId) {
        DebugLog.debug("hd_service", "------ApkUpdateService 轮询服务启动------");
        super.onStart(intent, startId);
        // The preference read and the request run off the calling thread. The request runs only
        // when more than updateCheckInterval seconds have passed: for example, last 1000 and now
        // 5000 gives 4000 > 3600, so it checks. With no stored value the default is 0, so the
        // first start always checks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int lastRequest = PreferenceStore.getInt(ApkUpdateService.this, "KEY_LAST_REQUEST_APK_UPDATE", 0);
                int now = currentTimeSeconds();
                if (now - lastRequest > updateCheckInterval) {
                    requestVersionInfo();
                }
            }
        }).start();
    }

    private void requestVersionInfo() {
        // Cleared before each request so that a true value from an earlier check does not carry
        // over.
        needUpdate = false;
        RequestQueue.add(RequestFactory.forType(24),
                new ResponseCallback() {
                    @Override
                    public void onSuccess(Request r, AbsResult root) {
                        // Only a result flagged true updates anything. On a false result or a
                        // failure the timestamp is not saved, so the next start checks again.
                        if (root.getR()) {
                            cachedVersionInfo = (ApkVersionInfoEntity) root.getT();
                            CacheUtils.put(ENTITY_KEY, cachedVersionInfo);
                            int currentVersion = CommonUtils.getVersionCode(context);
                            // An update is needed only when the info and its download URL exist
                            // and the installed version code is lower, for example installed 12
                            // against server 13.
                            if (cachedVersionInfo != null && cachedVersionInfo.app_url != null && currentVersion < cachedVersionInfo.version_code) {
                                needUpdate = true;
                            } else {
                                needUpdate = false;
                            }
                            PreferenceStore.putBoolean(ApkUpdateService.this, "KEY_IS_APK_UPDATE", needUpdate);
                            // Recorded after every successful response, whether or not an update
                            // was found, which throttles the next check.
                            PreferenceStore.putInt(ApkUpdateService.this, "KEY_LAST_REQUEST_APK_UPDATE", currentTimeSeconds());
                            if (needUpdate) {
                                promptUpdateIfNeeded();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request r, String reason) {
                    }
                }
        );
    }

    /**
     * Whole seconds since the epoch, truncated to int to match the int value stored in
     * preferences.
     */
    public int currentTimeSeconds() {
        int n = (int) (System.currentTimeMillis() / 1000);
        return n;
    }

    /**
     * A forced upgrade always shows the forced prompt and ignores the user's postpone preference.
     * Otherwise a true KEY_APK_UPDATE_NEXT_TIME flag suppresses the optional prompt.
     */
    public void promptUpdateIfNeeded() {
        boolean isForced = cachedVersionInfo != null && AppHelper.isForcedUpgrade(cachedVersionInfo);
        if (isForced) {
            showUpdateDialog(true);
            return;
        } else if (PreferenceStore.getBoolean(context, "KEY_APK_UPDATE_NEXT_TIME", false)) {
            return;
        }
        showUpdateDialog(false);
    }

    public void showUpdateDialog(boolean force) {
    }

}
