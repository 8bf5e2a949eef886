package com.pelbelor.xxxx.aphone.util.screenshot.core.callback

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap

/** Receives a saved screenshot, or null when there is none. */
interface CaptureCallback {
    fun onCaptured(screenBitmap: ScreenBitmap?)
}
