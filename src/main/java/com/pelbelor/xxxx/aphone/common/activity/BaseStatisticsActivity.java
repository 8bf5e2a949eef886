/*
 * Tracks whether the app is in front of the user through the shared static flag isAlive. When the
 * app comes to the front, it clears a downloaded-package preference and resets the update state.
 * onCreate and onResume call setAlive, which acts only when the flag changes from false to true.
 * onStop recomputes the flag from the running process list and forces it false when the screen is
 * off. The class also cancels a pending kill on resume and schedules one on stop through
 * TinkerFixUtil.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import com.pelbelor.xxxx.aphone.service.ApkUpdateService;
import com.pelbelor.xxxx.aphone.util.tinker.TinkerFixUtil;

import java.util.List;

import app.common.utils.DebugLog;
import app.common.utils.PreferenceStore;

/**
 * Activity的基类，可放一些公共方法
 */
public class BaseStatisticsActivity extends StudyTimeStatisticsBaseActivity {

    /**
     * Static, so every instance of this class and its subclasses reads and writes the same value.
     */
    public static boolean isAlive = false;//全局 所有activity退出，isAlive=false，进入，isAlive=true，用于切换为后台，或锁屏时处理

    private String packageName;
    /**
     * Filled lazily in onCreate; onStop dereferences it, so onCreate must have run first.
     */
    private PowerManager powerManager;

    /**
     * 采用进程监测的方式判断是否在前台
     */
    private boolean isAppOnForeground() {
        // Returns true only if a process whose name equals this package has IMPORTANCE_FOREGROUND;
        // a null process list counts as background.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void setAlive() {
        // Only the false-to-true change does work, so repeated onCreate and onResume calls while
        // already in front do nothing; on that change a stored apk_downloaded flag is cleared
        // before the update state is reset.
        if (!isAlive) {
            isAlive = true;
            DebugLog.error("StatisticsUtil", "进入前台");

            boolean isInstall = PreferenceStore.getBoolean(mContext, "apk_downloaded", false);
            if (isInstall) {
                PreferenceStore.putBoolean(mContext, "apk_downloaded", false);
                ApkUpdateService.resetUpdateState(mContext);

                DebugLog.error("StatisticsUtil", "进入前台 安装");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (packageName == null) {
            packageName = getApplicationContext().getPackageName();
        }
        if (powerManager == null) {
            powerManager = (PowerManager) getApplication().getSystemService(Context.POWER_SERVICE);
        }

        setAlive();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setAlive();

        TinkerFixUtil.cancelPendingKill();
    }

    @Override
    public void onStop() {

        // Recomputed from the process list rather than just cleared, so the flag stays true if
        // this app's process still reports foreground when this activity stops.
        isAlive = isAppOnForeground();
        if (!isAlive) {
            DebugLog.error("StatisticsUtil", "进入后台");
        }

        // Even if the process still reports foreground, an off screen forces the flag false, so
        // the next setAlive counts unlocking as coming to the front.
        if (!powerManager.isScreenOn()) {
            if (isAlive) {
                DebugLog.error("StatisticsUtil", "锁屏进入后台");
                isAlive = false;
            }
        }
        TinkerFixUtil.scheduleKill();

        super.onStop();
    }
}
