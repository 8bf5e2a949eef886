/*
 * Wraps the platform log: debug, info and warning output is written only while AppConfig.isDebug
 * is set, under the app's tag unless another is given, while errors are written regardless.
 */
package app.common.utils;

import android.util.Log;

/** Log output of the app, written only while AppConfig.isDebug. */
public class DebugLog {
    private static final String TAG = "aphone";

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        // String.valueOf passes a null message on as the text null.
        if (AppConfig.isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        if (AppConfig.isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void print(String msg) {
        info(TAG, msg);
    }

    public static void warn(String tag, String msg) {
        if (AppConfig.isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
