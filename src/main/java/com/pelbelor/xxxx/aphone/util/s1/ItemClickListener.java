package com.pelbelor.xxxx.aphone.util.s1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Items click listener on RecyclerView.
 */
public interface ItemClickListener
{

    /**
     * Items click listener on RecyclerView.
     *
     * @param holder   viewHolder of the item
     * @param position position of the item
     */
    void onItemClick(RecyclerView.ViewHolder holder, int position, View view);
}
