package zhl.common.request;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The user agent of the app's requests and web pages: the system's, then the app's package and
 * version name.
 */
public class UserAgentUtil {

    public static String getUserAgent(Context context) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return System.getProperty("http.agent", "Android") + " " + context.getPackageName() + "/" + version;
    }
}
