/*
 * Declares the Retrofit GET endpoints for the book SDK. Each call takes one "sign" query string
 * and returns an RxJava Flowable of DTBaseDataBean, wrapping a fastjson object, a fastjson array
 * or a plain string depending on the endpoint.
 */
package com.dorlavio.dtedu.book.api

import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.dorlavio.dtedu.network.retrofit.bean.DTBaseDataBean

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * DTBookElectPresenterImpl creates this interface through DTRetrofitHelper and sends playback,
 * resource-access and download-traffic reports through the single playbackBehavior endpoint.
 */
interface DTBookAPI {

    /**
     * 通用接口
     */
    @GET("/sdk/cd/common/exec")
    fun commonExec(@Query("sign") sign: String?): Flowable<DTBaseDataBean<JSONObject>>


    /**
     * 添加教材
     */
    @GET("/sdk/cd/book/add")
    fun addBook(@Query("sign") sign: String?): Flowable<DTBaseDataBean<JSONObject>>

    /**
     * 教材信息
     */
    @GET("/sdk/cd/book/info")
    fun getBookInfo(@Query("sign") sign: String?): Flowable<DTBaseDataBean<JSONObject>>

    /**
     * 教材模块
     */
    @GET("/sdk/cd/book/modules")
    fun getBookModules(@Query("sign") sign: String?): Flowable<DTBaseDataBean<JSONArray>>

    /**
     * 活动教材列表
     */
    @GET("/sdk/cd/book/list")
    fun getActBookList(@Query("sign") sign: String?): Flowable<DTBaseDataBean<JSONObject>>


    /**
     * 播放行为 使用时长 下载大小等
     */
    @GET("/sdk/cd/common/playback-behavior")
    fun playbackBehavior(@Query("sign") sign: String?): Flowable<DTBaseDataBean<String>>
}
