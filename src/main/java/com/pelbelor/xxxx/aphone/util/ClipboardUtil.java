/*
 * Puts content on the system clipboard as a plain-text clip labelled contentDes. It gets the
 * clipboard service through the application context from OauthApplicationLike, so callers pass no
 * Context.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import zhl.common.oauth.OauthApplicationLike;

public class ClipboardUtil {
    public static void copyToClipboard(String contentDes,String content){
        ClipboardManager clip = (ClipboardManager)OauthApplicationLike.getOauthApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText(contentDes, content);
        clip.setPrimaryClip(textCd);
    }
}
