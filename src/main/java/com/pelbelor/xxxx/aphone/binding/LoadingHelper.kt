/*
 * Shows the loading dialog on a BaseActivity: the passed context if it is one, otherwise the
 * router's top activity.
 */
package com.pelbelor.xxxx.aphone.binding

import android.content.Context
import zhl.common.base.ActivityRouter
import zhl.common.base.BaseActivity

object LoadingHelper
{

     fun showLoading(context: Context,bookId:Int) {

        var activity: Context = context

        // 不是 BaseActivity 时改用栈顶的 Activity
        if (activity !is BaseActivity) {
            activity = ActivityRouter.getInstance().topActivity
        }

        // If neither is a BaseActivity, nothing is shown.
        if (activity is BaseActivity) {
            activity.showLoadingDialog()
        }
    }
}
