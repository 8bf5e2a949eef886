package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

/**
 * Refreshes a "Wys" book that a page asks for. Nothing in the app says what such a book is or
 * holds (opening one, openWysBook, has no body), so there is nothing to refresh.
 */
public class WysBookUtils {

    public static void refreshBook(Context context, String bookId) {
    }
}
