package app.common.utils;

/**
 * The server environment the app talks to and its addresses.
 * netEnvironment: 1 online, 2 the "110" test servers, 3 debug. The debug environment's addresses
 * come from the settings aphone.server and aphone.web (Java system properties), so that runs point
 * it at a server on this machine.
 */
public class AppConfig {

    public static int netEnvironment = 3;

    public static boolean isDebug = true;

    /** The request channels of the app server; ReaderResult posts to getChannelUrl(channel). */
    public static final String CHANNEL_USER = "user";
    public static final String CHANNEL_EDU = "edu";
    public static final String CHANNEL_RESOURCE = "resource";
    public static final String CHANNEL_PUBLIC = "public";
    public static final String CHANNEL_PAY = "pay";
    public static final String CHANNEL_HOMEWORK = "homework";
    public static final String CHANNEL_QK = "qk";
    public static final String CHANNEL_SCAN = "scan";
    public static final String CHANNEL_UPLOAD_EDU = "upload/edu";

    public static String getServerUrl() {
        switch (netEnvironment) {
            case 1:
                return "https://api.pelbelor.example";
            case 2:
                return "https://api-110.pelbelor.example";
            default:
                return System.getProperty("aphone.server", "https://api-debug.pelbelor.example");
        }
    }

    public static String getWebBaseUrl() {
        switch (netEnvironment) {
            case 1:
                return "https://student-web.example";
            case 2:
                return "https://student-web-110.example";
            default:
                return System.getProperty("aphone.web", "https://student-web-debug.example");
        }
    }

    /** The main web page that the launcher opens. */
    public static String getWebUrl() {
        return getWebBaseUrl() + "/app/index.html";
    }

    public static String getChannelUrl(String channel) {
        return getServerUrl() + "/" + channel + "/api";
    }
}
