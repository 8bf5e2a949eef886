/*
 * Only one OrientationEventListener exists at a time, and it shares lastType with the rest of the
 * object. It reports a classified reading only when its type differs from lastType. init must run
 * before anything is reported, and unRegister stops the sensor and clears both fields.
 */
package com.dorlavio.dtedu.util

import android.app.Activity
import android.view.OrientationEventListener

/**
 * Watches the accelerometer and tells the listener when the device turns upright (0) or onto its
 * left side (270), once per change.
 */
object DTScreenOrientationHelper {
    const val ORIENTATION_TYPE_0 = 0
    const val ORIENTATION_TYPE_270 = 270

    private var orientationListener: OrientationEventListener? = null
    private var lastType = -1

    interface ScreenOrientationChangeListener {
        fun onChange(orientationType: Int)
    }

    fun init(activity: Activity, listener: ScreenOrientationChangeListener) {
        // Resetting lastType to -1 here means the first classified reading after each init is
        // always reported.
        unRegister()
        orientationListener = object : OrientationEventListener(activity.applicationContext) {
            override fun onOrientationChanged(orientation: Int) {
                val type = when {
                    orientation == ORIENTATION_UNKNOWN -> return
                    orientation <= 30 || orientation >= 330 -> ORIENTATION_TYPE_0
                    // Readings from 31 to 239 and from 301 to 329 return without touching
                    // lastType, so 45 after 10 still counts as type 0.
                    orientation in 240..300 -> ORIENTATION_TYPE_270
                    else -> return
                }
                if (type != lastType) {
                    lastType = type
                    listener.onChange(type)
                }
            }
        }.apply { enable() }
    }

    fun isRegister(): Boolean = orientationListener != null

    fun unRegister() {
        orientationListener?.disable()
        orientationListener = null
        lastType = -1
    }
}
