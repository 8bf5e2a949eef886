/*
 * Process-wide mutable maximum merge height, defaulting to 15000, plus a fixed bitmap size
 * constant.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.config

class MaxHeightConfig {
    companion object {
        private var maxHeight = 15000

        fun getMaxHeight(): Int {
            return maxHeight
        }

        fun setMaxHeight(height: Int) {
            // No validation: any value, including zero or negative, is stored as is.
            maxHeight = height
        }

        const val MAX_BITMAP_SIZE = 16119285
    }
}
