/*
 * Forwards each message to DebugLog at a set level under the one tag below.
 */
package com.pelbelor.xxxx.aphone.util;

import app.common.utils.DebugLog;

/** Short log calls of the app; see DebugLog. */
public class LogUtil {
    private static final String TAG = "aphone";

    public static void e(String msg) {
        DebugLog.error(TAG, msg);
    }

    public static void info(String msg) {
        DebugLog.info(TAG, msg);
    }

    public static void debug(String msg) {
        DebugLog.debug(TAG, msg);
    }

    /**
     * Same as info: logs at info level, not debug.
     */
    public static void log(String msg) {
        DebugLog.info(TAG, msg);
    }
}
