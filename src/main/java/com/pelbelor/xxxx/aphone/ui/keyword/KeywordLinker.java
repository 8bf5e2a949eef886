/*
 * Turns every match of a regular expression in a string into a colored clickable span, with all
 * spans sharing one listener, and shows the result in a TextView.
 */
package com.pelbelor.xxxx.aphone.ui.keyword;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeywordLinker {

    public static void linkify(TextView tv, int highlightColor, String text, String reg, View.OnClickListener onClickListener) {
        tv.setClickable(true);
        // A transparent highlight stops the tapped span from being painted over with a selection
        // color while it is pressed.
        tv.setHighlightColor(Color.TRANSPARENT);
        // The spans get no taps unless the link movement method is set.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(text);
        Matcher mCaseMatcher = Pattern.compile(reg).matcher(ss);
        // Each match gets a span from its start offset to its end offset. For example, reg "\\d+"
        // on "a12b3" gives spans at offsets 1–3 and 4–5.
        while (mCaseMatcher.find()) {
            int max = mCaseMatcher.start();
            int min = mCaseMatcher.end();
            ss.setSpan(new HighlightClickSpan(highlightColor, onClickListener), max, min, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
    }
}
