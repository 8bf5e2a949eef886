package com.dorlavio.dtedu.util

import com.blankj.utilcode.util.DeviceUtils

/**
 * Tells whether the device is rooted (an su binary in the usual places).
 */
class DTRootUtil {
    companion object {
        fun isDeviceRooted(): Boolean = DeviceUtils.isDeviceRooted()
    }
}
