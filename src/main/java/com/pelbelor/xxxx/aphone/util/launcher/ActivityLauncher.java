package com.pelbelor.xxxx.aphone.util.launcher;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens an activity that a web page names: params[0] is its class name, the rest are pairs of
 * extra name and value.
 */
public class ActivityLauncher {

    public static void launch(String[] params, Activity activity) {
        Intent intent = new Intent().setClassName(activity, params[0]);
        for (int i = 1; i + 1 < params.length; i += 2) {
            intent.putExtra(params[i], params[i + 1]);
        }
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
