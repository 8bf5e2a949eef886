/*
 * Shows a long toast with the given text, posted through OwnApplicationLike.runOnUIThread using
 * the OAuth application context.
 */
package com.pelbelor.xxxx.aphone.util;

import android.widget.Toast;

import com.pelbelor.app.aphone.OwnApplicationLike;

import zhl.common.oauth.OauthApplicationLike;

public class ToastUtil {
    public static void showToast(String toast) {
        OwnApplicationLike.runOnUIThread(() -> Toast.makeText(OauthApplicationLike.getOauthApplicationContext(), toast, Toast.LENGTH_LONG).show());
    }
}
