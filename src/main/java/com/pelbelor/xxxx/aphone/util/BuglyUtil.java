/*
 * Offers hooks for starting the app, starting push and reporting a Throwable; all three methods
 * have empty bodies, so calls return at once.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

public class BuglyUtil {
    public static void initApp(Context context) {
    }

    public static void initPush(Context applicationContext) {
    }

    public static void reportError(Throwable e) {
    }
}
