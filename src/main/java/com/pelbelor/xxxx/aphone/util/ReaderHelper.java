/*
 * Declares entry points for initializing, logging out, opening, paying for and downloading books,
 * plus listener interfaces for open and download callbacks. Every void method has an empty body,
 * isBookDownloaded returns false, and nothing here calls the listeners. Two package-name strings
 * are exposed as public constants.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Application;
import android.content.Context;

public class ReaderHelper {

    private static final String TAG = "WYSReaderHelper";
    public static final String LOGIN_PACKAGE = "com.fltrp.ns.sdk.login";
    public static final String NOPAY_PACKAGE = "com.fltrp.ns.sdk.nopay";

    public static void init(Application application) {

    }

    public static void logout() {
    }

    public static void openBook(Context context, String bookCode) {
    }

    public static void openBookWithAction(Context context, String bookCode,String action, final OpenBookListener openBookLisenter) {
    }

    public static void payOrder(Context context, String orderNo) {
    }

    public static void downloadBook(Context context, final String bookCode, final int cateType, final DownloadListener downloadLisenter) {
    }

    /**
     * Returns false for every bookCode, including null.
     */
    public static boolean isBookDownloaded(String bookCode){
        return false;
    }

    /**
     * Callback pair for openBookWithAction. onFailure receives an integer error code and a
     * message.
     */
    public interface OpenBookListener {
        /**
         * 打开绘本成功
         */
        void onSuccess();

        /**
         * 打开绘本失败
         *
         * @param i    错误码
         * @param msg  描述
         */
        void onFailure(int i, String msg);
    }

    /**
     * Download callbacks: start, integer progress, finish, error with code and info, and pause.
     * Nothing shown here invokes them.
     */
    public interface DownloadListener {

        /**
         * 开始下载
         */
        void onStart();

        /**
         * 下载成功
         */
        void onFinish();

        /**
         * 下载失败
         *
         * @param i    错误码
         * @param info 描述
         */
        void onError(int i, String info);

        /**
         * 下载进度
         *
         * @param i    进度
         */
        void onDownloadProgress(int i);

        /**
         * 暂停
         */
        void onPause();


    }
}
