/*
 * Binds a list of DTClassBean items to rows of a RecyclerView, showing title and chapter with
 * every "#gd" removed, the duration as minutes and seconds, and a thumbnail loaded by Glide. The
 * thumbnail width depends on the tag given at construction. Row clicks pass the bound position to
 * an optional OnVideoListClickListener.
 */
package com.dorlavio.dtedu.video.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dtedu.booksdk.R
import com.dorlavio.dtedu.bean.DTClassBean
import com.dorlavio.dtedu.callback.OnSingleClickListener
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.dorlavio.dtedu.util.DTConstantsUtil
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * tag picks the thumbnail width: 0, 1 and 3 give 143 dp, 2 gives 100 dp.
 */
class DTVideoListAdapter(
    var context: Context,
    var list: List<DTClassBean>,
    var tag: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The pattern has no hour field, so the hours part of a duration is not shown.
     */
    // a duration, not a time of day: no zone offset
    var sdf: SimpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private var lastClickTime: Long = 0
    /**
     * Null until set, and clicks are ignored while it is null.
     */
    private var mOnVideoListClickListener: OnVideoListClickListener? = null
    private val CLICK_THRESHOLD: Long = 500 //ms

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("RecyclerView")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        var holder: ViewHolder = holder as ViewHolder
        var bean: DTClassBean = list.get(position)
        holder.title.text = bean.name.replace("#gd", "")
        holder.info.text = bean.chapter.replace("#gd", "")
        // Milliseconds formatted in UTC: 125,000 gives "02:05", and 3,725,000 (1 h 2 min 5 s) also
        // gives "02:05".
        holder.time.text = TimeUtils.millis2String(bean.duration, sdf)
        var layoutParams: ViewGroup.LayoutParams = holder.image.layoutParams
        // Any other tag leaves the width set by the layout.
        when (tag) {
            0->{layoutParams.width = ConvertUtils.dp2px(143f)
                holder.image.layoutParams = layoutParams}
            1->{layoutParams.width = ConvertUtils.dp2px(143f)
                holder.image.layoutParams = layoutParams}
            3->{layoutParams.width = ConvertUtils.dp2px(143f)
                holder.image.layoutParams = layoutParams}
            2->{layoutParams.width = ConvertUtils.dp2px(100f)
                holder.image.layoutParams = layoutParams}
        }
            var imageUrl:String
            // A thumbPath that already contains EBOOK_FILEPATH is used as is; otherwise ebook_id
            // 12 with thumbPath "/t.png" yields EBOOK_FILEPATH followed by "12/t.png".
            if(bean.thumbPath.contains(DTConstantsUtil.EBOOK_FILEPATH))
                imageUrl = bean.thumbPath
            else
                imageUrl = DTConstantsUtil.EBOOK_FILEPATH + bean.ebook_id + bean.thumbPath
        // With disk and memory caches both off, every bind fetches the image again and shows the
        // grey placeholder until it loads.
        Glide.with(context!!).load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE) //关闭disk缓存
            .skipMemoryCache(true)
            .placeholder(ColorDrawable(0xFFD8D8D8.toInt()))
            .into(holder.image)

        // Each bind sets a fresh listener that reports the position captured at bind time.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (mOnVideoListClickListener != null) mOnVideoListClickListener!!.click(position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View =
            LayoutInflater.from(context).inflate(R.layout.dt_item_class_list_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only swaps the backing list; no notify call is made here.
     */
    fun setData(videoList: List<DTClassBean>) {
        this.list = videoList
    }

    fun setOnVideoListClickListener(onVideoListClickListener: OnVideoListClickListener) {
        this.mOnVideoListClickListener = onVideoListClickListener
    }

    /**
     * Looks up the row's views once per inflated row so binding does not search again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView = view.findViewById(R.id.tv_title)
        var info: TextView = view.findViewById(R.id.tv_info)
        var time: TextView = view.findViewById(R.id.tv_duration)
        var image: ImageView = view.findViewById(R.id.iv_video)
    }

    /**
     * Receives the adapter position of the clicked row.
     */
    interface OnVideoListClickListener {
        fun click(pos: Int)
    }
}
