package app.common.utils;

import android.content.Context;

public class NetworkUtils {

    /** True when the active network is Wi-Fi (AndroidUtilCode's check). */
    public static boolean isWifi(Context context) {
        return com.blankj.utilcode.util.NetworkUtils.isWifiConnected();
    }
}
