package com.pelbelor.xxxx.aphone.util.screenshot.core.api

import android.view.View

/** Draws a view into a bitmap. */
interface ViewCapturer {
    fun captureView(view: View, callback: BitmapCallback)

    /** Draws the top height pixels of the view's content. */
    fun captureViewWithHeight(view: View, height: Int, callback: BitmapCallback)
}
