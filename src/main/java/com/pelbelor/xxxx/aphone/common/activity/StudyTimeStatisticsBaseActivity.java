/*
 * Drives an optional study timer from the activity lifecycle: subclasses assign timeInfo, which is
 * paused on pause, resumed on resume and stopped on destroy; while timeInfo is null these calls
 * are skipped.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import com.pelbelor.xxxx.aphone.util.TimeCountUtil;

import zhl.common.base.BaseActivity;

/**
 * Activity的基类，可放一些公共方法
 */
public class StudyTimeStatisticsBaseActivity extends BaseActivity {

    protected TimeCountUtil.TimeInfo timeInfo;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeInfo != null) {
            timeInfo.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeInfo != null) {
            timeInfo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timeInfo != null) {
            timeInfo.resume();
        }
    }
}
