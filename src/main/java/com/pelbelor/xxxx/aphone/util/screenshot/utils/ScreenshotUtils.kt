package com.pelbelor.xxxx.aphone.util.screenshot.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.pelbelor.xxxx.aphone.entity.ScreenBitmap
import com.pelbelor.xxxx.aphone.util.screenshot.core.callback.CaptureCallback
import java.io.File
import java.io.FileOutputStream

/** Saving and stacking of screenshots. */
object ScreenshotUtils {

    /** Saves bitmap as a PNG in the app's cache and hands it on; a null bitmap is handed on as null. */
    fun saveBitmap(context: Context, bitmap: Bitmap?, callBack: CaptureCallback?) {
        if (bitmap == null) {
            callBack?.onCaptured(null)
            return
        }
        val name = "screenshot_" + System.currentTimeMillis() + ".png"
        val file = File(context.cacheDir, name)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screenBitmap = ScreenBitmap()
        screenBitmap.bitmap = bitmap
        screenBitmap.name = name
        screenBitmap.filePath = file.absolutePath
        callBack?.onCaptured(screenBitmap)
    }

    /** The bitmaps scaled to width and stacked top to bottom; null when that is taller than maxHeight. */
    fun mergeBitmaps(context: Context, bitmaps: List<Bitmap>, width: Int, maxHeight: Int): Bitmap? {
        val heights = bitmaps.map { it.height * width / it.width }
        val total = heights.sum()
        if (total <= 0 || total > maxHeight) return null
        val merged = Bitmap.createBitmap(width, total, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(merged)
        canvas.drawColor(Color.WHITE)
        var top = 0
        bitmaps.forEachIndexed { i, bitmap ->
            canvas.drawBitmap(bitmap, null, Rect(0, top, width, top + heights[i]), null)
            top += heights[i]
        }
        return merged
    }
}
