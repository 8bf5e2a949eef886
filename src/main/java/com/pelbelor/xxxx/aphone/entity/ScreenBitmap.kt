/*
 * Mutable holder of an optional bitmap, its name and file path.
 */
package com.pelbelor.xxxx.aphone.entity

import android.graphics.Bitmap

class ScreenBitmap{
    var bitmap : Bitmap? = null
    var name : String = ""
    var filePath : String = ""
}
