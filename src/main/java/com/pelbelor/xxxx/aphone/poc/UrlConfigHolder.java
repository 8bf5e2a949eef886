/*
 * Keeps the URL replacement rules in one static list shared across the process. loadUrlConfig
 * fills the list from preferences, and saveUrlConfig persists a new list and replaces it.
 * resolveUrl scans the list and returns a rewritten URL or null.
 */
package com.pelbelor.xxxx.aphone.poc;

import android.content.Context;

import com.pelbelor.xxxx.aphone.entity.URLConfigEntity;

import java.util.ArrayList;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.PreferenceStore;

/**
 * Holds the URL replacement rules: a request to original_url whose op is listed in op_key
 * is redirected to new_url.
 */
public class UrlConfigHolder {
    /**
     * Starts empty. loadUrlConfig replaces it with whatever the store returns, and resolveUrl
     * treats a null or empty list as having no rules.
     */
    public static ArrayList<URLConfigEntity> urlConfigs = new ArrayList<>();

    public static String resolveUrl(String url ,String op) {
        if (urlConfigs != null && urlConfigs.size() != 0) {
            for (int i = 0; i < urlConfigs.size(); i++) {
                // Both URLs are trimmed before comparing, and the first rule whose op_key contains
                // op wins. Later rules for the same URL and op are never reached, and null is
                // returned when nothing matches.
                if (urlConfigs.get(i).original_url.trim().equals(url.trim()) && urlConfigs.get(i).op_key.contains(op)) {
                    return urlConfigs.get(i).new_url.trim();
                }
            }
        }
        return null;
    }

    public static void onStart() {

    }

    private static void reset() {
    }

    public static void loadUrlConfig(Context context) {
        urlConfigs = (ArrayList<URLConfigEntity>) PreferenceStore.readObject(context, "KEY_URL_CONFIG");
        reset();
    }

    public static void onStop() {

    }

    public static void saveUrlConfig(ArrayList<URLConfigEntity> urlConfig) {
        // The list is persisted before the in-memory field is swapped, so afterwards the stored
        // copy and the field hold the same rules.
        PreferenceStore.saveObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_URL_CONFIG", urlConfig);
        urlConfigs = urlConfig;
    }


}
