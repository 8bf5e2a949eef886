package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Toast;

import com.pelbelor.xxxx.aphone.data.Base642;
import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

import app.common.utils.CommonUtils;
import app.common.utils.DebugLog;
import app.common.utils.StringDigest;
import zhl.common.oauth.OauthApplicationLike;

/** Small helpers of the app: versions, toasts, URLs, double-tap guard. */
public class AppHelper {
    private static final SparseArray<Long> lastClicks = new SparseArray<>();

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppLabel(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getExternalStoragePath() {
        return CommonUtils.getStoragePath();
    }

    public static int dpToPx(Context context, float dp) {
        return CommonUtils.dip2px(context, dp);
    }

    public static void showToast(Context context, String text) {
        CommonUtils.showToast(context, text);
    }

    public static void showToastResId(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** True for null, an empty string and an empty collection or map. */
    public static boolean isEmptyObject(Object object) {
        if (object == null) return true;
        if (object instanceof CharSequence) return TextUtils.isEmpty((CharSequence) object);
        if (object instanceof Collection) return ((Collection<?>) object).isEmpty();
        if (object instanceof Map) return ((Map<?, ?>) object).isEmpty();
        return false;
    }

    /**
     * True when the same view was tapped less than intervalMillis ago; the tap that passes starts
     * a new interval.
     */
    public static synchronized boolean isFastDoubleClick(int viewId, long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClicks.get(viewId);
        if (last != null && now - last < intervalMillis) return true;
        lastClicks.put(viewId, now);
        return false;
    }

    public static String base64Decode(String text) {
        return new String(Base642.decode(text), StandardCharsets.UTF_8);
    }

    /** The password as the server takes it: its digest. */
    public static String encryptPassword(String password) {
        try {
            return StringDigest.digest(password);
        } catch (Exception e) {
            DebugLog.error("AppHelper", "encryptPassword: " + e);
            return "";
        }
    }

    /** url without the query parameter key. */
    public static String removeUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || !url.contains("?")) return url;
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(key)) continue;
            for (String value : uri.getQueryParameters(name)) builder.appendQueryParameter(name, value);
        }
        return builder.build().toString();
    }

    /** True when the server offers a newer version than the installed one: the app must update. */
    public static boolean isForcedUpgrade(ApkVersionInfoEntity info) {
        Context context = OauthApplicationLike.getOauthApplicationContext();
        return info.app_url != null && CommonUtils.getVersionCode(context) < info.version_code;
    }
}
