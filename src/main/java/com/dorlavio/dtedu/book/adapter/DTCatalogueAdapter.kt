/*
 * Renders catalogue tree nodes as RecyclerView rows, each showing a label, an optional page
 * number, an indent by depth and a highlight colour for the clicked position. Every item is
 * treated as a DTCatalogueNode and uses the one layout registered as type 0. The caller sets
 * clickPos and must refresh the list so that rows rebind with the new colours.
 */
package com.dorlavio.dtedu.book.adapter

import app.adapter.base.BaseMultiItemAdapter
import app.adapter.base.BaseViewHolder
import app.adapter.base.entity.CatalogueTreeNode

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.dtedu.booksdk.R
import com.dorlavio.dtedu.bean.DTCatalogueNode
import com.blankj.utilcode.util.ConvertUtils

class DTCatalogueAdapter(list:List<CatalogueTreeNode>,context: Context) : BaseMultiItemAdapter<CatalogueTreeNode, BaseViewHolder>(
    list) {

    init {
        addItemType(0, R.layout.dt_adapter_catalogue)
    }
    public var clickPos : Int = -1

    override fun convert(helper: BaseViewHolder, item: CatalogueTreeNode?) {
        helper.setIsRecyclable(false)
        // Any item that is not a DTCatalogueNode throws ClassCastException here.
        var node = item as DTCatalogueNode
        helper.setText(R.id.tv_text,node.label.toString().trim())
        // This compares against the string "false", so null or any other value shows the page.
        if (node.show == "false") {
            helper.getView<View>(R.id.tv_page).visibility = View.INVISIBLE
        } else {
            helper.setText(R.id.tv_page,node.pageIndex)
            helper.getView<View>(R.id.tv_page).visibility = View.VISIBLE
        }
        var p = helper.itemView.layoutParams as RecyclerView.LayoutParams
        p.leftMargin = ConvertUtils.dp2px(16f)
        var lp = helper.getView<TextView>(R.id.tv_text).layoutParams as ConstraintLayout.LayoutParams
        // Indents by depth: level 2 gives three times the pixel width of 8dp.
        lp.leftMargin = ConvertUtils.dp2px(8f) * (node.level + 1)
        if (clickPos == helper.adapterPosition) {
            helper.setTextColor(R.id.tv_text,mContext.resources.getColor(R.color.orange_text_answer))
            helper.setTextColor(R.id.tv_page,mContext.resources.getColor(R.color.orange_text_answer))
        } else {
            helper.setTextColor(R.id.tv_text,mContext.resources.getColor(R.color.color_text_exercise))
            helper.setTextColor(R.id.tv_page,mContext.resources.getColor(R.color.color_text_exercise))
        }

    }
}
