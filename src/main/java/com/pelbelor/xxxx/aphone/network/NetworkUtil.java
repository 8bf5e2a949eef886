package com.pelbelor.xxxx.aphone.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.common.utils.NetworkUtils;

/** Which kind of network the phone is on. */
public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifi(context);
    }

    public static boolean isMobileConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
