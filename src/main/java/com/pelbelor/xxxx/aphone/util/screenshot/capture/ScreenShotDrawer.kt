/*
 * Draws synchronously: the callback runs on the caller's thread before either method returns.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.pelbelor.xxxx.aphone.util.screenshot.core.api.BitmapCallback
import com.pelbelor.xxxx.aphone.util.screenshot.core.api.ViewCapturer

/** Draws a view into a bitmap on a white ground. */
class ScreenShotDrawer : ViewCapturer {

    override fun captureView(view: View, callback: BitmapCallback) {
        captureViewWithHeight(view, view.height, callback)
    }

    override fun captureViewWithHeight(view: View, height: Int, callback: BitmapCallback) {
        // Bitmap.createBitmap throws on a zero or negative size, so such a view or height gets
        // null instead.
        if (view.width <= 0 || height <= 0) {
            callback.onBitmapReady(null)
            return
        }
        // A height below the view's keeps only its top; a taller one leaves white below the view.
        val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        callback.onBitmapReady(bitmap)
    }
}
