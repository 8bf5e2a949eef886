/*
 * Implements BookService on top of the book server, the local ebook table in DTDbUtil and shared
 * preferences. init must succeed first, because it stores the JWT key and secret that sign uses
 * for every later request. Each server call goes through request, which runs it on the io
 * scheduler, turns a non-zero ok into an error and answers on the main thread, mostly as an
 * ApiResult JSON string. Downloads first refresh the book's row in fetchBook, then go either to
 * the bound download service or, for native books, to DTCheckFileUtil. openBook and pauseDownload
 * decide what to do from the row's source and status.
 */
package com.dorlavio.dtedu.main.presenter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.book.api.BookService
import app.net.base.ApiSubscriber
import app.net.base.exception.ApiException
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dorlavio.dtedu.bean.DTConfigJsonBean
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean
import com.dorlavio.dtedu.book.api.DTBookAPI
import com.dorlavio.dtedu.callback.DTDownloadListener
import com.dorlavio.dtedu.callback.DTListener
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.callback.DTOnOpenBookListener
import com.dorlavio.dtedu.network.retrofit.DTRetrofitHelper
import com.dorlavio.dtedu.network.retrofit.bean.DTBaseDataBean
import com.dorlavio.dtedu.service.DTNewBookDownloadService
import com.dorlavio.dtedu.util.DTCheckFileUtil
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTJWTUtils
import com.dorlavio.dtedu.util.DTUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import sdk.lib.core.net.result.json.ApiResult

/**
 * The book SDK's core behind DtBook. Its parameters follow DtBook's argument order, not
 * BookService's names. Server calls are signed with the JWT key and secret that init stores;
 * "platform" (H5) books download through DTNewBookDownloadService, native books fetch their
 * structure files through DTCheckFileUtil.
 */
class DTBookPresenter : BookService {

    /**
     * Null until binding completes and again after a disconnect. Before then, startDownload queues
     * its request, and the ?. calls elsewhere do nothing.
     */
    private var downloadService: DTNewBookDownloadService? = null
    /**
     * Stops a second bindService while one is pending; it is cleared on disconnect so a later
     * download binds again.
     */
    private var binding = false
    /**
     * Downloads requested before the service connected; onServiceConnected replays them in order
     * and then empties the list.
     */
    private val waitingDownloads = ArrayList<Pair<String, DTDownloadListener>>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as DTNewBookDownloadService.DownloadBinder).getServiceBinder()
            downloadService = service
            for ((bookId, listener) in waitingDownloads) service.downloadBook(bookId, listener)
            waitingDownloads.clear()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            downloadService = null
            binding = false
        }
    }

    /**
     * Builds the API proxy from DTRetrofitHelper on each call, so a changed host applies to the
     * next request.
     */
    private fun api(): DTBookAPI = DTRetrofitHelper.getServer()!!.create(DTBookAPI::class.java)

    /**
     * Adds the stored JWT key and secret to the caller's map and encodes the whole map into one
     * token. The token is the only argument each API call takes, so every parameter travels inside
     * it.
     */
    private fun sign(params: MutableMap<String, Any?>): String {
        params[DTJWTUtils.JWT_KEY] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_KEY)
        params[DTJWTUtils.JWT_SECRET] = SPUtils.getInstance().getString(DTConstantsUtil.JWT_SECRET)
        return DTJWTUtils.getJWTToken(params)
    }

    /** A reply whose ok isn't 0 comes to onError with the server's msg. */
    private fun <T> request(call: Flowable<DTBaseDataBean<T>>, onError: (String) -> Unit, onOk: (DTBaseDataBean<T>) -> Unit) {
        // A reply whose ok differs is turned into an exception so it takes the error path, and a
        // null msg becomes an empty message. The network work runs on the io scheduler, and both
        // callbacks run on the main thread.
        call.map { if (it.ok != ApiResult.OK) throw ApiException(it.msg ?: "") else it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiSubscriber<DTBaseDataBean<T>>() {
                override fun _onNext(t: DTBaseDataBean<T>) = onOk(t)

                override fun _onError(msg: String) = onError(msg)
            })
    }

    /**
     * Passes the server's data object through unchanged as the result's data; an error arrives as
     * a failed result carrying the message.
     */
    private fun answer(listener: DTListener, call: Flowable<DTBaseDataBean<JSONObject>>) {
        request(call, { listener.onResult(ApiResult.fail(it)) }) {
            listener.onResult(ApiResult.of(ApiResult.OK, it.msg, it.data))
        }
    }

    override fun init(context: Context, userId: String?, appKey: String, listener: DTListener) {
        // The app key both names and signs this first request; the reply brings the JWT key and
        // secret of every later one.
        val params = mutableMapOf<String, Any?>(
            "action" to "init", "user_id" to userId, "app_key" to appKey,
            "package" to AppUtils.getAppPackageName(), "device" to "android",
            DTJWTUtils.JWT_KEY to appKey, DTJWTUtils.JWT_SECRET to appKey
        )
        // The key, secret and user id are stored only on success, so a failure leaves any earlier
        // pair in place.
        request(api().commonExec(DTJWTUtils.getJWTToken(params)), { listener.onResult(ApiResult.fail(it)) }) {
            SPUtils.getInstance().put(DTConstantsUtil.JWT_KEY, it.data.getString("key"))
            SPUtils.getInstance().put(DTConstantsUtil.JWT_SECRET, it.data.getString("secret"))
            SPUtils.getInstance().put(DTConstantsUtil.USER_ID, userId)
            // The result carries an empty data object; the stored credentials are not handed back
            // to the caller.
            listener.onResult(ApiResult.of(ApiResult.OK, it.msg, JSONObject()))
        }
    }

    override fun getBookList(userId: String?, listener: DTListener) {
        answer(listener, api().getActBookList(sign(mutableMapOf<String, Any?>("user_id" to userId))))
    }

    /**
     * This overload, which takes a book id, asks for that one book's info rather than a list.
     */
    override fun getBookList(userId: String?, bookId: String, listener: DTListener) {
        answer(listener, api().getBookInfo(sign(mutableMapOf<String, Any?>("user_id" to userId, "book_id" to bookId))))
    }

    override fun activateBook(userId: String?, bookId: String, smallCode: String?, listener: DTListener) {
        val params = mutableMapOf<String, Any?>("user_id" to userId, "book_id" to bookId, "code" to smallCode)
        answer(listener, api().addBook(sign(params)))
    }

    /**
     * The server's data is wrapped under "modules" instead of becoming the whole data object.
     */
    override fun getBookModules(bookId: String, pcSign: String?, app: String?, listener: DTListener) {
        val params = mutableMapOf<String, Any?>("book_id" to bookId, "code" to pcSign, "app" to app)
        request(api().getBookModules(sign(params)), { listener.onResult(ApiResult.fail(it)) }) {
            listener.onResult(ApiResult.of(ApiResult.OK, it.msg, JSONObject.of("modules", it.data)))
        }
    }

    /**
     * Works only on local data. Each id's download is paused first, and an id counts as deleted
     * only if its row existed and delEbookSoDelAllDb returned true. For example, ids [a, b] where
     * b has no row give book_ids [a]. The reply is ok even when nothing was deleted.
     */
    override fun delCacheBook(bookIds: Array<String>, listener: DTListener) {
        val deleted = JSONArray()
        for (bookId in bookIds) {
            // If the service isn't bound, nothing is paused here.
            downloadService?.pauseDownload(bookId)
            if (DTDbUtil.queryEbookById(bookId) != null && DTDbUtil.delEbookSoDelAllDb(bookId)) deleted.add(bookId)
        }
        listener.onResult(ApiResult.of(ApiResult.OK, "删除成功", JSONObject.of("book_ids", deleted)))
    }

    override fun delDisplayerCache(listener: DTListener) {
        // Removes the whole shared H5 player folder, not the files of any one book.
        FileUtils.delete(DTConstantsUtil.H5BOOK_PLAYER_FILEPATH)
        listener.onResult(ApiResult.of(ApiResult.OK, "删除成功", JSONObject()))
    }

    override fun getDisplayerCacheSize(listener: DTListener) {
        // Clamped so that a negative length is reported as 0.
        val size = FileUtils.getLength(DTConstantsUtil.H5BOOK_PLAYER_FILEPATH).coerceAtLeast(0)
        listener.onResult(ApiResult.of(ApiResult.OK, "获取成功", JSONObject.of("size", size)))
    }

    /**
     * Reads only the local table; a book without a row is answered as not downloaded.
     */
    override fun queryBookFromId(bookId: String, pcSign: String?, app: String?, listener: DTListener) {
        val bean = DTDbUtil.queryEbookById(bookId)
        listener.onResult(
            if (bean == null) ApiResult.fail("书籍未下载")
            else ApiResult.of(ApiResult.OK, "查询成功", toJson(bean))
        )
    }

    /**
     * Ids without a row are skipped, so the books array can be shorter than bookIds.
     */
    override fun queryBookFromIds(userId: String?, bookIds: Array<String>, listener: DTListener) {
        val books = JSONArray()
        for (bookId in bookIds) DTDbUtil.queryEbookById(bookId)?.let { books.add(toJson(it)) }
        listener.onResult(ApiResult.of(ApiResult.OK, "查询成功", JSONObject.of("books", books)))
    }

    /**
     * The one book shape used by both query methods.
     */
    private fun toJson(bean: DTEbookDownLoadBean): JSONObject = JSONObject.of(
        "book_id", bean.ebook_id, "name", bean.ebook_name, "status", bean.status,
        "source", bean.source, "app_size", bean.app_size
    ).fluentPut("isbn", bean.isbn).fluentPut("thumb", bean.thumb)

    /**
     * The user id comes from the value init stored, not from a parameter.
     */
    override fun bookUpdate(bookId: String, pcSign: String?, app: String?, listener: DTDownloadListener) {
        val userId = SPUtils.getInstance().getString(DTConstantsUtil.USER_ID)
        fetchBook(bookId, userId, pcSign, app, listener) {
            // The new version is fetched whole: the old files go first.
            FileUtils.delete(DTConstantsUtil.H5BOOK_DATA_FILEPATH + "/" + bookId)
            FileUtils.delete(DTConstantsUtil.EBOOK_FILEPATH + bookId)
            startDownload(bookId, listener)
        }
    }

    override fun downloadBook(bookId: String, userId: String?, pcSign: String?, app: String?, listener: DTDownloadListener) {
        fetchBook(bookId, userId, pcSign, app, listener) { startDownload(bookId, listener) }
    }

    /** Asks the server for the book and keeps its row in ebookdownload up to date. */
    private fun fetchBook(
        bookId: String, userId: String?, pcSign: String?, app: String?,
        listener: DTDownloadListener, then: () -> Unit
    ) {
        // The same server call as the single-book getBookList, but with the device code and app
        // added.
        val params = mutableMapOf<String, Any?>("user_id" to userId, "book_id" to bookId, "code" to pcSign, "app" to app)
        request(api().getBookInfo(sign(params)), { listener.onError(bookId, it) }) {
            val data = it.data
            // An existing row is updated in place and keeps its status; a new row starts as
            // DOWNLOAD_ADD.
            val bean = DTDbUtil.queryEbookById(bookId) ?: DTEbookDownLoadBean().apply { status = DTConstantsUtil.DOWNLOAD_ADD }
            bean.ebook_id = bookId
            bean.ebook_name = data.getString("name")
            bean.download_path = data.getString("download_path")
            bean.thumb = data.getString("thumb")
            bean.isbn = data.getString("isbn")
            // A missing extra object or a missing app_size gives 0.
            bean.app_size = data.getJSONObject("extra")?.getLong("app_size") ?: 0L
            bean.cdn_host = data.getString("cdn_host")
            bean.app_signature = data.getString("app_signature")
            bean.enforce = data.getString("enforce")
            bean.enforce_version = data.getInteger("enforce_version")
            bean.province_id = data.getString("province_id")
            bean.source = data.getString("source")
            bean.school_stage = data.getString("school_stage")
            bean.subject = data.getString("subject")
            // getIntValue gives 0 when the key is absent, so the flag stored below is true only
            // when the server sends 1.
            bean.is_extended = data.getIntValue("is_extended")
            bean.extended_isbn = data.getString("extended_isbn")
            // the video lists' high-school English filter reads it here
            SPUtils.getInstance().put(DTConstantsUtil.SP_BOOK_IS_EXTENDED + bookId, bean.is_extended == 1)
            bean.user_id = userId
            // Stamps the row with the time of this fetch.
            bean.clickTime = System.currentTimeMillis()
            // The row is written before then runs, so startDownload's lookup of source sees the
            // server's value.
            DTDbUtil.updateEbook(bean)
            then()
        }
    }

    private fun startDownload(bookId: String, listener: DTDownloadListener) {
        // onStart fires before the branch, even when the service still has to bind.
        listener.onStart(bookId)
        // A book without a row, or with any source other than "platform", takes the native path.
        if (DTDbUtil.queryEbookById(bookId)?.source == "platform") {
            val service = downloadService
            if (service != null) {
                service.downloadBook(bookId, listener)
            } else {
                waitingDownloads.add(bookId to listener)
                bindService()
            }
        } else {
            downloadNativeBook(bookId, listener)
        }
    }

    private fun bindService() {
        if (binding) return
        binding = true
        // Binds through the application context rather than a caller's Context.
        val context = Utils.getApp()
        context.bindService(Intent(context, DTNewBookDownloadService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /** A native book is ready once its config.json and the structure files it lists are on disk. */
    private fun downloadNativeBook(bookId: String, listener: DTDownloadListener) {
        val checkFileUtil = DTCheckFileUtil.getInstance()!!
        // Set to DOWNLOADING up front, which is the status pauseDownload requires.
        setStatus(bookId, DTConstantsUtil.DOWNLOADING)
        // The shared end of both stages. Success is reported only after the second check, and a
        // failure in either stage sets DOWNLOAD_PAUSE and reports an error.
        val failed = object : DTOnCheckFileIsExistListener {
            override fun exist() {
                setStatus(bookId, DTConstantsUtil.DOWNLOAD_SUCCESS)
                listener.onComplete(bookId)
            }

            override fun downloadError() {
                setStatus(bookId, DTConstantsUtil.DOWNLOAD_PAUSE)
                listener.onError(bookId, "下载失败")
            }
        }
        // First stage: config.json. When it is fetched now, DTCheckFileUtil writes the decrypted
        // copy. When it was already on disk, the decrypted copy left by an earlier fetch is read.
        checkFileUtil.checkTheFileIsExist(bookId, "/config.json", object : DTOnCheckFileIsExistListener {
            override fun exist() {
                val config = JSON.parseObject(
                    FileIOUtils.readFile2String(DTConstantsUtil.EBOOK_FILEPATH + bookId + "/config_decrypt.json"),
                    DTConfigJsonBean::class.java
                )
                // A decrypted config that is absent or doesn't parse counts as a failed download.
                if (config == null) failed.downloadError()
                else checkFileUtil.checkTheFileIsExist(bookId, DTUtils.getMustDownloadFile(bookId, config), failed)
            }

            override fun downloadError() = failed.downloadError()
        })
    }

    /**
     * Does nothing for a book without a row.
     */
    private fun setStatus(bookId: String, status: Int) {
        DTDbUtil.queryEbookById(bookId)?.let {
            it.status = status
            DTDbUtil.updateEbook(it)
        }
    }

    /**
     * Native books open whatever their status; only platform books must have reached
     * DOWNLOAD_SUCCESS. For example, a platform book still DOWNLOADING gets onError, which
     * receives the whole ApiResult.fail string, not a bare message.
     */
    override fun openBook(userId: String?, bookId: String, code: String?, listener: DTOnOpenBookListener) {
        val bean = DTDbUtil.queryEbookById(bookId)
        when {
            bean == null -> listener.onError(ApiResult.fail("书籍未下载"))
            bean.source != "platform" -> listener.toOpenBook()
            bean.status == DTConstantsUtil.DOWNLOAD_SUCCESS -> listener.toOpenH5Book()
            else -> listener.onError(ApiResult.fail("书籍未下载完成"))
        }
    }

    override fun pauseDownload(bookId: String, listener: DTListener) {
        val bean = DTDbUtil.queryEbookById(bookId)
        // Only a row in DOWNLOADING can be paused; a finished, paused or unknown book is answered
        // with a failure.
        if (bean == null || bean.status != DTConstantsUtil.DOWNLOADING) {
            listener.onResult(ApiResult.fail("书籍没有在下载"))
            return
        }
        if (bean.source == "platform") {
            // The service stores status 3 and tells the download listener onPause.
            downloadService?.pauseDownload(bookId)
            downloadService?.postEvent(bean, DTConstantsUtil.DOWNLOAD_PAUSE)
        } else {
            // Cancels every call on DTCheckFileUtil's shared client, so any other native book
            // being fetched stops too. The cancelled calls end in downloadError, which sets
            // DOWNLOAD_PAUSE.
            DTCheckFileUtil.getInstance()!!.pauseDownload()
        }
        // Answers success right after requesting the pause.
        listener.onResult(ApiResult.of(ApiResult.OK, "暂停成功", JSONObject()))
    }
}
