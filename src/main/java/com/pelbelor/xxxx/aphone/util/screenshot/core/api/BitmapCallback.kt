package com.pelbelor.xxxx.aphone.util.screenshot.core.api

import android.graphics.Bitmap

/** Receives a view drawn into a bitmap, or null when it could not be drawn. */
interface BitmapCallback {
    fun onBitmapReady(mergeBitmap: Bitmap?)
}
