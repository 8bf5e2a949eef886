package com.dorlavio.dtedu.util

import android.app.ProgressDialog
import android.content.Context

/**
 * The book SDK's modal progress dialog: one at a time, shown over the given screen until
 * dismiss().
 */
object DTProgressUtil {
    private var dialog: ProgressDialog? = null

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, msg: String? = null) {
        dismiss()
        dialog = ProgressDialog(context).apply {
            setMessage(msg)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun dismiss() {
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // the screen that showed it is already gone
        }
        dialog = null
    }
}
