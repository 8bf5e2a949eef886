/*
 * Exposes one shared entry point for screenshots that forwards each request, with its arguments
 * unchanged, to one lazily built DefaultScreenshotCapturer holding a ScreenShotDrawer. Results
 * reach callers through the CaptureCallback they pass, which may be null.
 */
package com.pelbelor.xxxx.aphone.util.screenshot

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.pelbelor.xxxx.aphone.util.screenshot.core.callback.CaptureCallback
import com.pelbelor.xxxx.aphone.util.screenshot.capture.DefaultScreenshotCapturer
import com.pelbelor.xxxx.aphone.util.screenshot.capture.ScreenShotDrawer

class ScreenShotTools private constructor() {

    /**
     * The capturer is built on the first capture call and then reused by all five methods of the
     * one instance.
     */
    private val screenShot by lazy {
        DefaultScreenshotCapturer(ScreenShotDrawer())
    }

    companion object {
        /**
         * The synchronized lazy builds one instance however many threads first read it, and the
         * private constructor rules out others.
         */
        @JvmStatic
        val instance: ScreenShotTools by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ScreenShotTools()
        }
    }

    fun captureLongScreenShot(context: Context, view: View, captureHeight: Int, callBack: CaptureCallback?) {
        screenShot.captureWithHeight(context, view, captureHeight, callBack)
    }

    /**
     * Forwards to captureWithWidth; how the two bitmaps and the width are combined is left to the
     * capturer.
     */
    fun mergeBitmapsWithWidth(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            bottomBitmap: Bitmap?,
            width: Int,
            callBack: CaptureCallback?
    ) {
        screenShot.captureWithWidth(context, view, topBitmap, bottomBitmap, width, callBack)
    }

    fun mergeBitmaps(context: Context, view: View, topBitmap: Bitmap?, bottomBitmap: Bitmap?, callBack: CaptureCallback?) {
        screenShot.captureTopAndBottom(context, view, topBitmap, bottomBitmap, callBack)
    }

    fun captureWithTopBitmap(
            context: Context,
            view: View,
            topBitmap: Bitmap?,
            callBack: CaptureCallback?
    ) {
        screenShot.captureWithTop(context, view, topBitmap, callBack)
    }

    fun captureScreen(context: Context, view: View, callBack: CaptureCallback?) {
        screenShot.captureDirect(context, view, callBack)
    }

}
