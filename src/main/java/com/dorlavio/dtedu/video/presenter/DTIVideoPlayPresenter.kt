package com.dorlavio.dtedu.video.presenter

import com.dorlavio.dtedu.bean.DTClassBean
import com.dorlavio.dtedu.callback.OnGetVideoPathCallBack

/**
 * @描述 ${VIDEO播放页}
 */
interface DTIVideoPlayPresenter {
    /**
     * 初始化播放参数
     *
     * @param ebook_id 教材版本id
     * @param openStatus 开启状态
     * @param tag 开启方式
     * @param bean 当前页面参数
     * @param contentID 当前内容的id
     * @param onGetVideoPathCallBack 回调
     */
    fun initVideo(
        ebook_id: String,
        openStatus: Int,
        tag: Int,
        bean: DTClassBean?,
        contentID: String?,
        onGetVideoPathCallBack: OnGetVideoPathCallBack
    )
}
