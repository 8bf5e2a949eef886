package com.pelbelor.xxxx.aphone.network;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/** Which kind of network the phone is on (AndroidUtilCode's checks). */
public class NetworkUtil {

    public static boolean isWifiConnected(Context context) {
        return NetworkUtils.isWifiConnected();
    }

    public static boolean isMobileConnected(Context context) {
        return NetworkUtils.isMobileData();
    }
}
