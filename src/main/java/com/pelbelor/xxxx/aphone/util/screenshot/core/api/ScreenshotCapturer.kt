/*
 * Each method takes the view and a nullable CaptureCallback; the variants differ only in what goes
 * with the view: a height, a top bitmap, top and bottom bitmaps, or those plus a width.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.core.api

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.pelbelor.xxxx.aphone.util.screenshot.core.callback.CaptureCallback

/** Takes a screenshot of a view, alone or stacked with other bitmaps, and saves it. */
interface ScreenshotCapturer {
    fun captureDirect(context: Context, view: View, callBack: CaptureCallback?)

    fun captureTopAndBottom(context: Context, view: View, topBitmap: Bitmap?, bottomBitmap: Bitmap?, callBack: CaptureCallback?)

    fun captureWithHeight(context: Context, view: View, captureHeight: Int, callBack: CaptureCallback?)

    fun captureWithTop(context: Context, view: View, topBitmap: Bitmap?, callBack: CaptureCallback?)

    /**
     * Both bitmaps are nullable here, as in captureTopAndBottom.
     */
    fun captureWithWidth(context: Context, view: View, topBitmap: Bitmap?, bottomBitmap: Bitmap?, width: Int, callBack: CaptureCallback?)
}
