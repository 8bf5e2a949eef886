/*
 * Reports e-book reading and download statistics to the server and requests book info.
 * openBookTime caches a start time in seconds, and closeBookTime must come after it: it sends a
 * stop_play report with the elapsed seconds, then calls uploadSize. uploadSize measures the book's
 * local folder in KB and reports only the growth since the last stored value. Every request puts
 * its fields and the JWT key and secret from SharedPreferences into one map. It signs the map with
 * DTJWTUtils.getJWTToken, sends the result as "sign" to DTBookAPI on the io scheduler and observes
 * the response on the main thread.
 */
package com.dorlavio.dtedu.book.presenter

import app.ebook.page.PageCallback
import app.net.base.ApiSubscriber
import app.stats.StatsReporter

import com.alibaba.fastjson2.JSONObject
import com.dorlavio.dtedu.book.api.DTBookAPI
import com.dorlavio.dtedu.network.retrofit.DTRetrofitHelper
import com.dorlavio.dtedu.network.retrofit.bean.DTBaseDataBean
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTJWTUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DTBookElectPresenterImpl //构造函数
    (var view: PageCallback? = null) : StatsReporter {
    // Start time in epoch seconds; it stays null until openBookTime runs.
    private var openTime: Long? = null
    // Returns the book folder's size in KB, parsed back from the formatted size string that
    // FileUtils returns.
    private fun getDirSize(book_id: String): Long {
        // 根据bookId 查询数据 确定是h5 还是电子教材
        val ebookDownLoadBean = DTDbUtil.queryEbookById(book_id)!!
        // Platform books live in the H5 data folder with a trailing slash; other books append the
        // id straight onto EBOOK_FILEPATH with no separator.
        val dirPath: String?
        dirPath = if (ebookDownLoadBean.source == "platform") {
            "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/$book_id/"
        } else {
            "${DTConstantsUtil.EBOOK_FILEPATH}$book_id"
        }
        val size = FileUtils.getSize(dirPath)
        // Strips trailing letters to leave the number, for example "2.5MB" becomes "2.5".
        val sizeNoDanWeiStr = size.trimEnd { it.isLetter() }
        var dirSize = 0.0
        // Checks the unit, so "2.5MB" gives 2.5 * 1024 = 2560.0 KB.
        if (size.contains("MB")) {
            dirSize = sizeNoDanWeiStr.toDouble() * 1024
            // 换算成 KB
        } else if (size.contains("GB")) {
            dirSize = sizeNoDanWeiStr.toDouble() * 1024 * 1024
        } else if (size.contains("KB")) {
            dirSize = sizeNoDanWeiStr.toDouble()
        } else {
            // Any other unit is treated as bytes, so "512B" gives 512 / 1024 = 0.5.
            dirSize = sizeNoDanWeiStr.toDouble() / 1024
        }

        // Rounds half up, so 0.5 KB is reported as 1 and 2560.0 as 2560.
        return Math.round(dirSize)
    }


    //上传资源行为数据
    private fun playBackBehavior(
        user_id: String,
        book_id: String,
        device: String,
        behavior: String,
        play_duration: Long,
        size: Long,
        province_id: String,
        code: String
    ) {
        // Shared sender for the behavior reports; the public overloads and closeBookTime and
        // uploadSize all end up here.
        val params: MutableMap<String, Any> = HashMap()
        params["user_id"] = user_id
        params["book_id"] = book_id
        params["device"] = device
        params["behavior"] = behavior
        params["province_id"] = province_id
        params["code"] = code
        // Key and secret are read from SharedPreferences on every call and go into the signed map
        // with the other fields.
        params[DTJWTUtils.JWT_KEY] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_KEY)
        params[DTJWTUtils.JWT_SECRET] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_SECRET)
        // Only stop_play carries play_duration and only download_traffic carries size; for any
        // other behavior both arguments are dropped.
        if (behavior == "stop_play") {
            params["play_duration"] = play_duration
        } else if (behavior == "download_traffic") {
            params["size"] = size
        }
        // getServer() must already be set up, or the !! throws.
        DTRetrofitHelper.getServer()!!.create(DTBookAPI::class.java)
            .playbackBehavior(DTJWTUtils.getJWTToken(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<DTBaseDataBean<String>>() {
                // Reports are fire-and-forget: neither the response nor the error is acted on.
                override fun _onNext(t: DTBaseDataBean<String>?) {

                }

                override fun _onError(message: String) {

                }
            })

    }

    //关闭 获取时长
    fun closeBookTime(book_id: String, province_id: String, code: String) {
        // Seconds, matching the unit cached by openBookTime.
        val openTimeNow = System.currentTimeMillis() / 1000;
        // Opened at 1000 and closed at 1090 gives 90 seconds; throws if openBookTime was never
        // called.
        val diffTime = openTimeNow - openTime!!
        val user_id: String = SPUtils.getInstance().getString(DTConstantsUtil.USER_ID)
        playBackBehavior(
            user_id,
            book_id,
            "android",
            "stop_play",
            diffTime,
            0,
            province_id,
            code
        )
        // Runs after the duration report, so closing a book also reports any newly downloaded
        // data.
        uploadSize(book_id, province_id, code)

    }

    //获取教材详情
    fun getBookInfo(book_id: String, code: String) {
        // Signs only user_id, book_id and code plus the JWT key and secret; the response is not
        // passed to the view.
        val params: MutableMap<String, Any> = HashMap()
        params["user_id"] = SPUtils.getInstance().getString(DTConstantsUtil.USER_ID)
        params["book_id"] = book_id
        params["code"] = code
        params[DTJWTUtils.JWT_KEY] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_KEY)
        params[DTJWTUtils.JWT_SECRET] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_SECRET)
        DTRetrofitHelper.getServer()!!.create(DTBookAPI::class.java)
            .getBookInfo(DTJWTUtils.getJWTToken(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<DTBaseDataBean<JSONObject>>() {
                override fun _onNext(t: DTBaseDataBean<JSONObject>?) {

                }

                override fun _onError(message: String) {

                }
            })
    }


    fun openBookTime() {
        // 缓存当前时间
        openTime = System.currentTimeMillis() / 1000;
    }


    // Sends a report with a duration and no size; with a non-null Long argument, Kotlin picks this
    // overload over the Long? one.
    fun playBackBehavior(
        user_id: String,
        book_id: String,
        device: String,
        behavior: String,
        playDuration: Long,
        province_id: String,
        code: String
    ) {
        playBackBehavior(
            user_id, book_id, device, behavior,
            playDuration, 0, province_id, code
        )

    }

    fun playBackBehavior(
        user_id: String,
        book_id: String,
        device: String,
        behavior: String,
        playDuration: Long?,
        province_id: String,
        code: String
    ) {
        // A null duration throws here rather than being reported as zero.
        playBackBehavior(
            user_id, book_id, device, behavior,
            playDuration!!, province_id, code
        )

    }

    // StatsReporter entry point for reports that carry neither duration nor size.
    override fun playBackBehavior(
        user_id: String,
        book_id: String,
        device: String,
        behavior: String,
        province_id: String,
        code: String
    ) {
        playBackBehavior(
            user_id, book_id, device, behavior,
            0, 0, province_id, code
        )

    }

    // Resource-access report; unlike playBackBehavior, it always sends play_duration together with
    // the resource and chapter fields.
    fun playBackBehaviorForResource(
        user_id: String,
        book_id: String,
        device: String,
        play_duration: Long,
        module_type: String,
        resources_type: String,
        resources_id: String,
        resources_name: String,
        chapter_name: String,
        resources_path: String,
        province_id: String,
        code: String
    ) {
        val params: MutableMap<String, Any> = HashMap()
        params["user_id"] = user_id
        params["book_id"] = book_id
        params["device"] = device
        // Fixed behavior value, so the server can tell resource access apart from stop_play and
        // download_traffic on the same endpoint.
        params["behavior"] = "access_book_resources"
        params["play_duration"] = play_duration
        params["module_type"] = module_type
        params["resources_type"] = resources_type
        params["resources_id"] = resources_id
        params["resources_name"] = resources_name
        params["chapter_name"] = chapter_name
        params["resources_path"] = resources_path
        params["province_id"] = province_id
        params["code"] = code
        params[DTJWTUtils.JWT_KEY] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_KEY)
        params[DTJWTUtils.JWT_SECRET] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_SECRET)

        DTRetrofitHelper.getServer()!!.create(DTBookAPI::class.java)
            .playbackBehavior(DTJWTUtils.getJWTToken(params))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<DTBaseDataBean<String>>() {
                override fun _onNext(t: DTBaseDataBean<String>?) {

                }

                override fun _onError(message: String) {

                }
            })

    }

    // Nullable-duration variant; a null play_duration throws at the !! below.
    fun playBackBehaviorForResource(
        user_id: String,
        book_id: String,
        device: String,
        play_duration: Long?,
        module_type: String,
        resources_type: String,
        resources_id: String,
        resources_name: String,
        chapter_name: String,
        resources_path: String,
        province_id: String,
        code: String
    ) {

        playBackBehaviorForResource(
            user_id, book_id, device,
            play_duration!!, module_type, resources_type, resources_id,
            resources_name, chapter_name, resources_path, province_id, code
        )
    }

    //上传流量数据
    override fun uploadSize(book_id: String, province_id: String, code: String) {
        // 计算教材文件大小
        val dirSize = getDirSize(book_id)
        // 获取当前保存的size
        val spKey = "${book_id}_dt_book_dir_size"
        // Baseline per book in KB, defaulting to 0, so the first call reports the whole folder.
        val dirSizeStore: Long = SPUtils.getInstance().getLong(spKey, 0)
        // 文件有下载才上传 差值
        if (dirSize > dirSizeStore) {
            // The baseline is saved before the request is sent, so a failed request is not resent
            // later. A folder that shrinks reports nothing until it grows past the stored value
            // again.
            SPUtils.getInstance().put(spKey, dirSize)
            val user_id: String = SPUtils.getInstance().getString(DTConstantsUtil.USER_ID)
            // Only the growth is sent: stored 2560 and now 3072 sends size 512.
            playBackBehavior(
                user_id, book_id, "android",
                "download_traffic",
                0, dirSize - dirSizeStore, province_id, code
            )
        }

    }
}
