package zhl.common.request;

import android.content.Context;

import com.pelbelor.xxxx.aphone.util.AppHelper;

/**
 * The user agent of the app's requests and web pages: the system's, then the app's package and
 * version name.
 */
public class UserAgentUtil {

    public static String getUserAgent(Context context) {
        return System.getProperty("http.agent", "Android") + " " + context.getPackageName() + "/"
                + AppHelper.getVersionName(context);
    }
}
