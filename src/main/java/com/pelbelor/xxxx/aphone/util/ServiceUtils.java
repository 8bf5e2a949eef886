package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.Intent;

/** Starting and stopping the app's services. */
public class ServiceUtils {

    public static void stopService(Context context, Class<?> service) {
        context.stopService(new Intent(context, service));
    }
}
