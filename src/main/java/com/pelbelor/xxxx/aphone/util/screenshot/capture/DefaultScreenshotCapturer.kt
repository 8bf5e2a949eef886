/*
 * Captures a view to a bitmap through the injected ViewCapturer and hands the result to
 * ScreenshotUtils.saveBitmap together with the caller's CaptureCallback. Capture is asynchronous,
 * so every save or merge happens inside onBitmapReady rather than in the calling method. The
 * top/bottom variants stack optional extra bitmaps above and below the captured one and merge them
 * to one width, capped by MaxHeightConfig's current maximum height. When no extra bitmap is
 * supplied, those variants delegate to captureDirect.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.capture

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.pelbelor.xxxx.aphone.util.screenshot.core.api.BitmapCallback
import com.pelbelor.xxxx.aphone.util.screenshot.core.callback.CaptureCallback
import com.pelbelor.xxxx.aphone.util.screenshot.core.api.ScreenshotCapturer
import com.pelbelor.xxxx.aphone.util.screenshot.core.api.ViewCapturer
import com.pelbelor.xxxx.aphone.util.screenshot.utils.ScreenshotUtils
import com.pelbelor.xxxx.aphone.util.screenshot.config.MaxHeightConfig

class DefaultScreenshotCapturer(private var bitmapConvert: ViewCapturer) : ScreenshotCapturer {

    override fun captureDirect(context: Context, view: View, callBack: CaptureCallback?) {
        // A finishing Activity skips the capture entirely, so callBack is never invoked on this
        // path.
        if (context is Activity && context.isFinishing) {
            return
        }
        bitmapConvert.captureView(view, object : BitmapCallback {
            override fun onBitmapReady(mergeBitmap: Bitmap?) {
                // The captured bitmap is passed on even when null; saveBitmap receives it
                // unchanged.
                ScreenshotUtils.saveBitmap(context,mergeBitmap,callBack)
            }
        })
    }

    override fun captureTopAndBottom(
        context: Context,
        view: View,
        topBitmap: Bitmap?,
        bottomBitmap: Bitmap?,
        callBack: CaptureCallback?
    ) {
        // 两个都是空，直接截图保存
        if (topBitmap == null && bottomBitmap == null) {
            // Delegating also applies captureDirect's finishing-Activity check, which the merge
            // path below does not perform.
            captureDirect(context, view, callBack)
            return
        }
        bitmapConvert.captureView(view, object : BitmapCallback {
            override fun onBitmapReady(mergeBitmap: Bitmap?) {
                // If the capture yields null, nothing is merged or saved and callBack is not
                // invoked.
                if (mergeBitmap != null) {
                    // Order is top, captured, bottom; with only a bottom bitmap the list is
                    // [captured, bottom].
                    val list = ArrayList<Bitmap>()
                    if (topBitmap != null) list.add(topBitmap)
                    list.add(mergeBitmap)
                    if (bottomBitmap != null) list.add(bottomBitmap)

                    // Merged width is the display width in pixels, and the height cap is read from
                    // MaxHeightConfig when the bitmap arrives, so a later setMaxHeight affects
                    // pending captures.
                    ScreenshotUtils.saveBitmap(context,
                        ScreenshotUtils.mergeBitmaps(context, list, context.resources.displayMetrics.widthPixels, MaxHeightConfig.getMaxHeight()),
                        callBack)

                }
            }
        })
    }

    override fun captureWithHeight(context: Context, view: View, captureHeight: Int, callBack: CaptureCallback?) {
        if (context is Activity && context.isFinishing) {
            return
        }
        // Same flow as captureDirect, but the capturer is asked for only captureHeight of the
        // view.
        bitmapConvert.captureViewWithHeight(view, captureHeight,object : BitmapCallback {
            override fun onBitmapReady(mergeBitmap: Bitmap?) {
                ScreenshotUtils.saveBitmap(context,mergeBitmap,callBack)
            }
        })
    }

    override fun captureWithTop(context: Context, view: View, topBitmap: Bitmap?, callBack: CaptureCallback?) {
        // 顶部为空，直接截图保存
        if (topBitmap == null) {
            captureDirect(context, view, callBack)
            return
        }
        bitmapConvert.captureView(view, object : BitmapCallback {
            override fun onBitmapReady(mergeBitmap: Bitmap?) {
                if (mergeBitmap != null) {
                    val list = ArrayList<Bitmap>()
                    list.add(topBitmap)
                    list.add(mergeBitmap)
                    ScreenshotUtils.saveBitmap(context,
                        ScreenshotUtils.mergeBitmaps(context, list, context.resources.displayMetrics.widthPixels, MaxHeightConfig.getMaxHeight()),
                        callBack)
                }
            }
        })
    }

    /**
     * Identical to captureTopAndBottom except the merge uses the caller's width instead of the
     * display width.
     */
    override fun captureWithWidth(context: Context, view: View, topBitmap: Bitmap?, bottomBitmap: Bitmap?, width: Int, callBack: CaptureCallback?) {
        // 两个都是空，直接截图保存
        if (topBitmap == null && bottomBitmap == null) {
            captureDirect(context, view, callBack)
            return
        }
        bitmapConvert.captureView(view, object : BitmapCallback {
            override fun onBitmapReady(mergeBitmap: Bitmap?) {
                if (mergeBitmap != null) {
                    val list = ArrayList<Bitmap>()
                    if (topBitmap != null) list.add(topBitmap)
                    list.add(mergeBitmap)
                    if (bottomBitmap != null) list.add(bottomBitmap)

                    ScreenshotUtils.saveBitmap(context,
                        ScreenshotUtils.mergeBitmaps(context, list, width, MaxHeightConfig.getMaxHeight()),
                        callBack)

                }
            }
        })
    }

}
