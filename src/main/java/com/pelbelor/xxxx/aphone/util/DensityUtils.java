/*
 * Converts between dp and px. The float dpToPx multiplies by the density and keeps the fraction,
 * while the int conversions all go through CommonUtils, as does pxToDp.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import app.common.utils.CommonUtils;

/** dp and px conversions by the screen's density. */
public class DensityUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * An int argument picks this overload, so dpToPx(context, 8) returns whole pixels from
     * CommonUtils, while dpToPx(context, 8f) keeps the exact product.
     */
    public static int dpToPx(Context context, int dp) {
        return dpToPxInt(context, dp);
    }

    public static int dpToPxInt(Context context, float dp) {
        return CommonUtils.dip2px(context, dp);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPxInt(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        return CommonUtils.pxToDp(context, px);
    }
}
