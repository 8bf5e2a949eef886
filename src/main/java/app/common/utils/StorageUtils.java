package app.common.utils;

/** Where the app's files live; see CommonUtils.getStoragePath. */
public class StorageUtils {

    public static String getRootDir() {
        return CommonUtils.getStoragePath();
    }
}
