/*
 * Gives start overloads that hand a delegate to the library's UtilsTransActivity launcher with
 * this subclass as the activity to open. The shorter overloads pass null for the activity, the
 * success listener or both.
 */
package com.dorlavio.dtedu.opensourceframework.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;

public class UtilsTransActivity4MainProcess extends UtilsTransActivity{

    public static void start(Activity activity, Utils.Consumer<Intent> successListener, TransActivityDelegate delegate) {
        // Every overload ends here, and passing this class makes the launcher open this subclass
        // rather than the base activity.
        start(activity, successListener, delegate, UtilsTransActivity4MainProcess.class);
    }

    public static void start(Activity activity, TransActivityDelegate delegate) {
        start(activity, null, delegate);
    }

    public static void start(Utils.Consumer<Intent> successListener, TransActivityDelegate delegate) {
        start(null, successListener, delegate);
    }

    public static void start(TransActivityDelegate delegate) {
        start(null, null, delegate);
    }
}
