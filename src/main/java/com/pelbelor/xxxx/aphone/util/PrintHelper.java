package com.pelbelor.xxxx.aphone.util;

/**
 * Readies printing before a page's print job. Printing is not offered in this app (printBitmap
 * has no body), so there is nothing to ready.
 */
public class PrintHelper {

    public static void prepare() {
    }
}
