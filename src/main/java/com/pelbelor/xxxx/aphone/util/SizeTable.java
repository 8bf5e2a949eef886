/*
 * Supplies six ascending size thresholds, 28 to 250, over BaseSizeTable.
 */
package com.pelbelor.xxxx.aphone.util;

public class SizeTable extends BaseSizeTable {
    private static final String TAG = "x";
    static int[] SIZE_THRESHOLDS = {28, 60, 94, 148, 198, 250};
}
