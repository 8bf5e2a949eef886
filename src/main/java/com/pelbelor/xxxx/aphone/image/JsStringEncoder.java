/*
 * Makes any string fit inside a single- or double-quoted JavaScript literal. It handles one
 * character at a time, so the backslashes it adds are never escaped twice. For example, it's
 * becomes it\'s.
 */
package com.pelbelor.xxxx.aphone.image;

/** Escapes text for a quoted JavaScript string literal. */
public class JsStringEncoder {

    public static String encode(String text) {
        // Null gives the empty string, so callers can splice the result in without a check.
        if (text == null) return "";
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '"': out.append("\\\""); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                // These two separators can end a line in JavaScript source, so left raw they could
                // cut the literal short.
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
}
