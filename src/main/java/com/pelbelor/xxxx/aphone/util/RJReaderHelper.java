/*
 * Offers calls to open and read a book, but every method body here is empty except isSupported,
 * which returns true, and isReading, which returns false.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import zhl.common.base.BaseActivity;

/**
 * desc   : 电子书阅读辅助类
 */
public class RJReaderHelper {

    public RJReaderHelper(BaseActivity mContext) {
    }

    public static void initReader(Context context) {
    }

    public boolean isSupported() {
        return true;
    }

    public void openBook(String rj_uid, String book_id) {
    }

    public void startReading() {
    }

    public void stopReading() {
    }

    public boolean isReading() {
        return false;
    }

    public void release() {
    }
}
