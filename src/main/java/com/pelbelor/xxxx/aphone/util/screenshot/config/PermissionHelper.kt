/*
 * Checks a runtime permission and requests it when it is missing. If the system reports that a
 * rationale should be shown, a dialog explains the need first, and the request is sent only when
 * the user presses the positive button. The method returns true only when the permission is
 * already granted. Any request result arrives later in the Activity's permission callback, keyed
 * by the request code the caller passed, such as one of the three constants here.
 */
package com.pelbelor.xxxx.aphone.util.screenshot.config

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper{
    companion object {

        public val requestCodeFirst:Int=1101

        public val requestCodeSecond:Int=1102

        public val requestCodeThird:Int=1103

        /**
         * 请求权限
         * @return 已授权返回true
         */
        fun checkAndRequestPermission(mActivity: Activity, permissionName: String, permission: String,request:Int): Boolean {
            val hasPermission = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED
            if (!hasPermission) {
                //用户之前拒绝过该权限时返回true，先弹窗说明再申请
                val shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)
                if (shouldShowRequestPermissionRationale) {
                    // On a finishing Activity no dialog and no request happen, yet false is still
                    // returned.
                    if (!mActivity.isFinishing) {
                        AlertDialog.Builder(mActivity)
                                .setTitle("权限设置")
                                .setMessage("请开通" + permissionName + "权限再使用该功能！")
                                .setPositiveButton("开启") { dialog, _ ->
                                    ActivityCompat.requestPermissions(mActivity, arrayOf(permission), request)
                                    dialog.dismiss()
                                }
                                .setNegativeButton("取消", null).create().show()
                    }
                } else {
                    ActivityCompat.requestPermissions(mActivity, arrayOf(permission),request)
                }
                // False means "not granted yet"; callers must wait for the permission result
                // rather than retry immediately.
                return false
            }
            return true
        }

    }
}
