/*
 * Static helpers that attach a bold style span or a foreground color span to a character range of
 * a SpannableString; they change it in place and return the same object so that calls can be
 * chained. end is exclusive, and offsets outside the text make setSpan throw.
 */
package com.pelbelor.xxxx.aphone.image;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class SpanUtils {

    public static SpannableString applyBold(SpannableString input, int start, int
            end) {
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        input.setSpan(styleSpan, start, end, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return input;
    }

    /**
     * color is a packed ARGB int value, not a resource id.
     */
    public static SpannableString applyColor(SpannableString input, int color, int start, int end) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        input.setSpan(colorSpan, start, end, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return input;
    }
}
