/*
 * Wraps strings in a SpannableString that colors either whole tokens equal to a target word or
 * every regex match.
 */
package com.pelbelor.xxxx.aphone.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*** desc:高亮显示工具类 */
public class HighlightUtil {

    public static SpannableString highlightWords(String originalStr, String target, int color) {
        SpannableString sp = new SpannableString(originalStr);
        // Delimiters come back as tokens too, so summing token lengths keeps index at each token's
        // start; for example, in "Hi, you" the token "you" starts at 4 and is colored from 4 to 7.
        // Tokens are lowercased first, so only a lowercase target can match.
        StringTokenizer st = new StringTokenizer(originalStr, " ,?.-,!:\"\"''\n#", true);
        //高亮显示
        int index = 0;
        while (st.hasMoreElements()) {
            String elem = st.nextToken().toLowerCase();
            if (elem.equals(target)) {
                sp.setSpan(new ForegroundColorSpan(color), index, index + elem.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            index += elem.length();
        }
        return sp;
    }

    public static SpannableString highlightMatches(String result, String regex, int color) {
        SpannableString resultSp = new SpannableString(result);
        Matcher matcher = Pattern.compile(regex).matcher(resultSp);
        //高亮显示
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            //高亮显示
            resultSp.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return resultSp;
    }

}
