/*
 * Static helpers for the app: dp and pixel conversion by display density, screen size, a tablet
 * check, the storage root, the version code, APK install through the app's file provider, toasts,
 * bitmap decoding, JPEG-to-Base64 encoding, cookie host lookup and date formatting. Several
 * methods only delegate to one shared implementation, so their results agree.
 */
package app.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import zhl.common.oauth.OauthApplicationLike;

/** Sizes, the storage root, bitmaps and small helpers of the app. */
public class CommonUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest instead of truncating: 3 dp at density
        // 1.5 is 4.5, plus 0.5 is 5.0, cast to 5; 10 dp at density 2.625 is 26.25, giving 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int toPixelSize(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        // The same rounding in reverse: 100 px at density 3 is 33.33, plus 0.5 is 33.83, cast to
        // 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isPad(Activity activity) {
        // The size bits of screenLayout are masked out and compared by value, so both large and
        // xlarge screens count as a pad.
        return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The root under which the app keeps its "/fyyx/..." files: the app's external files folder. */
    public static String getStoragePath() {
        // The application context may be null; with no context there is no app folder to ask for.
        Context context = OauthApplicationLike.getOauthApplicationContext();
        File dir = context == null ? null : context.getExternalFilesDir(null);
        // Fallback order: with a context, the internal files folder when external storage is
        // unavailable; without one, the shared external storage root.
        if (dir == null) dir = context == null ? Environment.getExternalStorageDirectory() : context.getFilesDir();
        return dir.getAbsolutePath();
    }

    public static String getRootPath() {
        return getStoragePath();
    }

    public static String getRootDir() {
        return getStoragePath();
    }

    public static String getStorageRoot() {
        return getStoragePath();
    }

    public static String getStorageDir() {
        return getStoragePath();
    }

    public static String getAppDirPath() {
        return getStoragePath();
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any failure of the package lookup yields 0 instead of an exception.
            return 0;
        }
    }

    /** Asks the system to install the APK at path. */
    public static void installApk(String path, Context context) {
        File apk = new File(path);
        // A missing file sends no intent and reports nothing.
        if (!apk.exists()) return;
        // getUriForFile throws unless a FileProvider is declared with exactly this authority, the
        // package name plus .fileprovider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        // NEW_TASK lets a context that isn't an activity start the installer; the read grant lets
        // the installer open the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static void showToast(Context context, String text) {
        // A null context falls back to the application context; if that is null too, nothing is
        // shown.
        Context target = context != null ? context : OauthApplicationLike.getOauthApplicationContext();
        if (target != null) Toast.makeText(target, text, Toast.LENGTH_SHORT).show();
    }

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap as JPEG, Base64 without line breaks. */
    public static String encodeBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 90 of 100; JPEG keeps no transparency.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return encodeBitmap(bitmap);
    }

    /** The host a cookie for url is set on. */
    public static String getCookieDomain(String url) {
        String host = Uri.parse(url).getHost();
        // A string with no parsable host, such as a domain written without a scheme, is returned
        // unchanged.
        return host != null ? host : url;
    }

    public static String formatTime(long millis, String pattern) {
        // A new formatter per call shares no SimpleDateFormat state between threads; the time
        // shows in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
