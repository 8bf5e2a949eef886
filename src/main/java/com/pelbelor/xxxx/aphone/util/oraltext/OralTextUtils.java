/*
 * String helpers for text that marks emphasis with <b> tags and holds placeholders in braces. They
 * remove or recolour the bold tags, substitute the {p1}, {p2} and {p3} placeholders, and split the
 * text on literal {p} markers. Each works by regex replacement or splitting on the input, so a
 * null input string throws.
 */
package com.pelbelor.xxxx.aphone.util.oraltext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OralTextUtils {

    /**
     * 去掉加粗标签
     */
    public static String stripBoldTags(String oralStr) {
        // Only the exact lowercase forms <b> and </b> are removed; tags with attributes or in
        // upper case stay.
        String tmp = oralStr.replaceAll("<b>", "");
        String after = tmp.replaceAll("</b>", "");
        return after;
    }

    /**
     * 高亮显示文字
     */
    public static String highlightBoldTags(String oralStr) {
        // Each <b> becomes an opening font tag with a fixed colour and each </b> a closing font
        // tag.
        String tmp = oralStr.replaceAll("<b>", "<font color=\"#FB7A7D\">");
        String after = tmp.replaceAll("</b>", "</font>");
        return after;
    }

    /**
     * Any index other than 2 or 3 replaces {p1}. replaceStr is inserted as literal text, so a
     * $ or backslash in it is kept as is.
     */
    public static String replacePlaceholder(String oralStr, String replaceStr,
                                            int placeholderIndex) {
        String pattern = "\\{p1\\}";
        switch (placeholderIndex) {
            case 1:
                pattern = "\\{p1\\}";
                break;
            case 2:
                pattern = "\\{p2\\}";
                break;
            case 3:
                pattern = "\\{p3\\}";
                break;
            default:
                break;
        }

        // Every occurrence is replaced: "{p2} and {p2}" with index 2 and "x" gives "x and x".
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(oralStr);
        String afterReplace = m.replaceAll(Matcher.quoteReplacement(replaceStr));

        return afterReplace;
    }

    public static final String[] splitPlaceholders(String oralStr) {
        // String.split drops trailing empty strings, so "a{p}b{p}" yields ["a", "b"] while "{p}a"
        // yields ["", "a"].
        String[] strs = oralStr.split("\\{p\\}");
        return strs;
    }
}
