/*
 * Shows a row of numbered exercise tabs, one per index below exerciseCount, and highlights the tab
 * whose position equals checkIndex. A tap reports the position to onExerciseItemClick, moves
 * checkIndex there and rebinds every row so the highlight follows.
 */
package com.dorlavio.dtedu.exam.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dtedu.booksdk.R
import com.dorlavio.dtedu.callback.OnSingleClickListener

class DTExerciseTopAdapter(var mContext: Context, var exerciseCount: Int) :
    RecyclerView.Adapter<DTExerciseTopAdapter.ViewHolder>() {

    /**
     * Starts at the first tab; outside code may change it before a rebind.
     */
    var checkIndex = 0

    interface OnExerciseItemClick {
        fun onItemClick(pos: Int)
    }

    var onExerciseItemClick: OnExerciseItemClick? = null

    override fun getItemCount(): Int {
        return exerciseCount
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Labels are one-based, so position 0 shows "1".
        holder.tvText.text = (position + 1).toString() + ""

        if (checkIndex == position) {
            holder.tvText.setBackgroundResource(R.drawable.dt_shape_exercise_item_bg_press)
            holder.tvText.setTextColor(mContext.resources.getColor(R.color.color_text_white))
        } else {
            holder.tvText.setBackgroundResource(R.drawable.dt_shape_exercise_item_bg)
            holder.tvText.setTextColor(mContext.resources.getColor(R.color.color_text_exercise))
        }

        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The listener runs before checkIndex changes, so it can still read the previous
                // selection.
                onExerciseItemClick?.onItemClick(position)
                checkIndex = position
                // A full rebind repaints both the old and the new highlighted tab.
                notifyDataSetChanged()
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.dt_adapter_exercise, null, false)
        return ViewHolder(inflate)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvText: TextView = itemView.findViewById(R.id.tv_text)
    }
}
