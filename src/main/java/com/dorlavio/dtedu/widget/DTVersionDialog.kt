/*
 * A dialog that shows two per-book texts read from SPUtils preferences and tells a listener when
 * its tv_true button is tapped. setTvText needs the layout that onCreate sets, so call it after
 * the dialog has been shown. A tap outside closes the dialog.
 */
package com.dorlavio.dtedu.widget

import app.ui.player.ScreenFitDialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.dtedu.booksdk.R
import com.blankj.utilcode.util.SPUtils

class DTVersionDialog(context: Context, theme: Int) : ScreenFitDialog(context, theme) {
    var mOnDialogListener: OnDialogListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dt_dialog_version)
        setDialogWidth(7)
        initView()
        setCanceledOnTouchOutside(true)
    }

    private fun initView() {
        // The click handler only notifies mOnDialogListener and does not dismiss the dialog
        // itself; with no listener set, the tap does nothing.
        findViewById<TextView>(R.id.tv_true).setOnClickListener { v: View? ->
            if (mOnDialogListener != null) {
                mOnDialogListener!!.cancel()
            }
        }
    }

    interface OnDialogListener {
        fun cancel()
    }

    fun setOnDialogListener(onDialogListener: OnDialogListener) {
        mOnDialogListener = onDialogListener
    }

    /**
     * Each key joins a fixed prefix with bookId, so every book has its own texts; a key that was
     * never stored leaves the view blank.
     */
    fun setTvText(bookId: String) {
        //加载弹框文案上
        var textTop = SPUtils.getInstance().getString("sp_book_version_dialog_content_top_" + bookId, "")
        (findViewById<View>(R.id.tv_name) as TextView).text = textTop

        //加载弹框文案下
        var textBottom = SPUtils.getInstance().getString("sp_book_version_dialog_content_" + bookId, "")
        (findViewById<View>(R.id.tv_content) as TextView).text = textBottom
    }
}
