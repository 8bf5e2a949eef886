/*
 * Downloads H5 books whose source is "platform" to local storage inside an Android bound service,
 * tracking each book's status in the database and reporting to one DTDownloadListener. A download
 * first fetches the book's filelist.json manifest from download_path. actionDownloadH5Book then
 * queues every manifest entry not yet on disk, and downloadH5BookFilesRecursively fetches them one
 * at a time, each OkHttp callback starting the next request. When the queue runs out the manifest
 * is checked again, and the book gets status 4 only once no listed file is missing. postEvent
 * sends progress, pause and completion to the listener on the main thread, and pauseDownload
 * cancels calls through the book id used as the request tag.
 */
package com.dorlavio.dtedu.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean
import com.dorlavio.dtedu.callback.DTDownloadListener
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTDecryptUtil
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Holds one listener and one shared retry counter, so it tracks a single download at a time;
 * judgeHasDownLoading stops a second book from starting while any book is in status 1 or 7.
 */
class DTNewBookDownloadService : Service() {

    /**
     * Receives progress, pause and complete callbacks. Each downloadBook call replaces it, and
     * removeDownloadListener clears it, after which the safe calls in postEvent drop events.
     */
    var mDTDownloadListener: DTDownloadListener? = null

    val TAG = "dt_download"

    private var mDecryptM3u8Util = DTDecryptUtil()

    private val downloadBinder = DownloadBinder()

    /**
     * Id of the book whose pause was last reported. postEvent skips a repeat pause for the same
     * id, and downloadBook clears it so a restarted book can report a pause again.
     */
    var onPauseBookIdSend = ""

    /**
     * Uses 30 second connect, read and write timeouts. The pool keeps zero idle connections with a
     * one nanosecond keep-alive, so connections are not held for reuse between file requests.
     */
    val mOkHttpClient = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
        .build()

    /**
     * Count of consecutive failed file requests, shared by all callbacks and reset to 0 on every
     * successful write. Starting from 0, the first four failures raise it to 4, and the fifth (4 >
     * 3) pauses the book.
     */
    private var reTry = 0

    /**
     * Every bind returns the same binder instance.
     */
    override fun onBind(intent: Intent): IBinder? {
        return downloadBinder
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Same as the three-argument form with an empty module name.
     */
    fun downloadBook(ebookId: String, mDTDownloadListener: DTDownloadListener) {
        downloadBook(ebookId, "", mDTDownloadListener)
    }

    /**
     * Returns without any callback if the book is not in the database or any book is already
     * active; otherwise it stores the listener and starts the manifest step.
     */
    fun downloadBook(ebookId: String, downloadBookModule: String, mDTDownloadListener: DTDownloadListener) {
        val bean = DTDbUtil.queryEbookById(ebookId)
        if (bean == null) {
            return
        }
        if (judgeHasDownLoading(ebookId)) {
            return
        }
        this.mDTDownloadListener = mDTDownloadListener
        // Clears the pause dedup so a pause for this book is reported even if one was reported
        // before.
        onPauseBookIdSend = ""
        val dbBean = DTDbUtil.queryEbookById(ebookId)!!


        // Only "platform" books download here, and only they enter status 1; other sources are
        // left as they are.
        if (dbBean.source == "platform") {        //H5图书  特殊处理
            // Status 1 is written before any request, so judgeHasDownLoading refuses other
            // downloadBook calls from here on.
            setDbBean(dbBean, 1)
            postEvent(dbBean, 1)
            val initJsonFilePath =
                "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookId}/filelist.json"
            //file清单已经下载 直接下载内容文件即可
            if (FileUtils.isFileExists(initJsonFilePath)) {
                // A cached manifest skips its own download; the missing content files are found
                // from it.
                actionDownloadH5Book(initJsonFilePath, ebookId, downloadBookModule)
            } else {      //1.下载清单文件  2.下载其他缺失文件
                FileUtils.createOrExistsDir(FileUtils.getDirName(initJsonFilePath))
                //下载filelist.json  第一步  先下载init文件
                val request = Request.Builder().url(dbBean.download_path!!).tag(dbBean.ebook_id).build()
                mOkHttpClient.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        // Any failure, including a cancellation by pauseDownload, stores status 3
                        // and reports a pause.
                        setDbBean(dbBean, 3)
                        postEvent(dbBean, 3)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // Writes the manifest body to filelist.json. False means a non-success
                        // HTTP code or a stream error, and the partial file has then been deleted.
                        val flag = downloadSuccessResponse(call,response,initJsonFilePath,dbBean)
                        if (flag) {
                            reTry = 0
                            // A pause that arrives after the manifest was written stops the chain
                            // here without changing the status.
                            if (call.isCanceled()) return
                            actionDownloadH5Book(initJsonFilePath,ebookId,downloadBookModule)
                        } else if (!call.isCanceled()) {
                            setDbBean(dbBean, 3)
                            postEvent(dbBean, 3)
                        }
                    }
                })
            }
        }
    }


    /**
     * @param initJsonFilePath init文件缓存路径
     * @param ebookId bookId
     * @param downloadBookModule 下载所处模块
     */
    private fun actionDownloadH5Book(initJsonFilePath: String, ebookId: String, downloadBookModule: String) {
        val dbBean = DTDbUtil.queryEbookById(ebookId)
        val initFile = JSONObject.parseObject(FileIOUtils.readFile2String(initJsonFilePath))
        if (initFile == null) return
        val playerVersion: String = initFile.getString("player_version") ?: "temp"
        updatePlayerVersion(dbBean!!, playerVersion)
        var needDownloadFileList = mutableListOf<JSONObject>()

        val playerFiles = initFile.getJSONArray("player_files")
        playerFiles.iterator().forEach {
            val item = it as JSONObject
            val savePath = "${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}/${playerVersion}/${item.getString("path")}"
            item["is_player"] = true
            //如果文件不存在 则加入待下载列表
            if (isWithinSaveDir(savePath, true, playerVersion, ebookId) && !FileUtils.isFileExists(savePath)) {
                needDownloadFileList.add(item)
            }
        }
        val files = initFile.getJSONArray("files")
        files.iterator().forEach {
            val item = it as JSONObject
            val savePath = "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookId}/${item.getString("path")}"
            item["is_player"] = false
            //如果文件不存在 则加入待下载列表
            if (isWithinSaveDir(savePath, false, playerVersion, ebookId) && !FileUtils.isFileExists(savePath)) {
                needDownloadFileList.add(item)
            }
        }

        // With nothing missing, the book goes straight to status 4 and onComplete.
        if (needDownloadFileList.size > 0) {
            //下载
            downloadH5BookFilesRecursively(
                needDownloadFileList,
                dbBean,
                playerVersion,
                ebookId
            )
        } else {
            //下载完成
            setDbBean(dbBean, 4)
            postEvent(dbBean, 4)
        }
    }

    /**
     * True when any book, not only ebook_id, is in status 1 or 7, so only one download runs at a
     * time.
     */
    private fun judgeHasDownLoading(ebook_id: String): Boolean {
        val downLoadings = DTDbUtil.queryEbookByStatus(1)  //查询正在下载
        val packageDowns = DTDbUtil.queryEbookByStatus(7)
        if (downLoadings != null && downLoadings.size != 0) {
            return true
        }
        if ((packageDowns != null && packageDowns.size != 0)) {
            return true
        }
        return false
    }

    /**
     * Runs in a coroutine on the main thread. Statuses 1 and 7 report progress, 3 and 8 report a
     * pause, 4 reports completion, and any other status does nothing.
     */
    fun postEvent(dbBean: DTEbookDownLoadBean, status: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            when (status) {
                1, 7 -> {
                    // Skipping when app_size is 0 or missing also avoids dividing by zero below.
                    if (dbBean?.app_size == null || dbBean.app_size == 0L) return@launch
                    // Progress counts the bytes on disk in the book's data folder plus the player
                    // version folder, not the bytes received.
                    var downloadSize = FileUtils.getLength("${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${dbBean.ebook_id}/") + FileUtils.getLength(
                        "${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}/${dbBean.player_version}/"
                    )
                    // Example: app_size 2000 with 500 bytes on disk gives 25; 2500 bytes on disk
                    // are clamped to 2000 and give 100.
                    downloadSize = if (downloadSize > dbBean.app_size!!) dbBean.app_size!! else downloadSize
                    if (downloadSize < 0) downloadSize = 0
                    var precent = ((100 * downloadSize) / (dbBean.app_size!!)).toInt()
                    if (precent > 100) precent = 100
                    mDTDownloadListener?.onProgress(
                        dbBean.ebook_id,
                        precent,
                        100,
                        downloadSize,
                        dbBean.app_size!!
                    )
                    Log.i(
                        TAG,
                        "bookid:${dbBean?.ebook_id}---回调onProgress"
                    )
                }
                3, 8 -> {
                    // Only the first pause per book id is reported until downloadBook clears
                    // onPauseBookIdSend; statuses 3 and 8 are both stored as 3.
                    if (onPauseBookIdSend != dbBean.ebook_id) {
                        onPauseBookIdSend = dbBean.ebook_id!!
                        dbBean.status = 3
                        DTDbUtil.updateEbook(dbBean)
                        // The listener hears onPause 1.5 s after the status is written.
                        withContext(Dispatchers.IO) {
                            kotlinx.coroutines.delay(1500)
                            withContext(Dispatchers.Main) {
                                mDTDownloadListener?.onPause(dbBean?.ebook_id)
                                Log.i(
                                    TAG,
                                    "bookid:${dbBean?.ebook_id}---回调onPause"
                                )
                            }
                        }
                    }
                }
                4 -> {
                    // Status 4 is written again here even though callers already set it, and then
                    // onComplete fires.
                    dbBean?.status = 4
                    DTDbUtil.updateEbook(dbBean)
                    mDTDownloadListener?.onComplete(dbBean?.ebook_id!!)
                    Log.i(
                        TAG,
                        "bookid:${dbBean?.ebook_id}---回调onComplete"
                    )
                }
            }
        }
    }

    /**
     * Writes the status to the bean and the database together; callers pair it with postEvent,
     * which reports to the listener.
     */
    private fun setDbBean(dbBean: DTEbookDownLoadBean, status: Int) {
        dbBean.status = status
        DTDbUtil.updateEbook(dbBean)
    }

    private fun updatePlayerVersion(dbBean: DTEbookDownLoadBean, playerVersion: String) {
        dbBean.player_version = playerVersion
        DTDbUtil.updateEbook(dbBean)
    }

    /**
     * Compares canonical paths, so "..", "." and symlinks are resolved first. The separator suffix
     * means the base itself and sibling names such as base + "x" do not count. Example: base /d/1
     * with /d/1/../2/a.js resolves to /d/2/a.js and returns false.
     */
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        val base = File(baseDir).canonicalFile
        val target = File(path).canonicalFile
        return target.path.startsWith(base.path + File.separator)
    }

    /**
     * Player files must sit inside both the player root and the version folder, and book files
     * inside the book's data folder; playerVersion is not used for book files.
     */
    private fun isWithinSaveDir(savePath: String, isPlayer: Boolean, playerVersion: String?, ebookId: String): Boolean {
        return if (isPlayer) {
            isInsideDir("${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}", savePath) &&
                isInsideDir("${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}/${playerVersion}", savePath)
        } else {
            isInsideDir("${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookId}", savePath)
        }
    }

    /**
     * Downloads the head of the queue, removes it, then calls itself from the OkHttp callback for
     * the next entry, so one file request per book is in flight. An empty queue triggers the
     * recheck from filelist.json below, which either starts another pass for whatever is still
     * missing or marks the book complete.
     */
    fun downloadH5BookFilesRecursively(
        needDownloadFileList: MutableList<JSONObject>,
        dbBean: DTEbookDownLoadBean,
        playerVersion: String,
        ebookId: String
    ) {
        if (needDownloadFileList.size > 0) {
            val fileItem = needDownloadFileList[0]
            // The file URL is download_path cut after its last '/' plus the entry path; for
            // example ".../book/filelist.json" with "img/1.png" gives ".../book/img/1.png".
            val downloadUrl =
                dbBean.download_path!!.substring(0, dbBean.download_path!!.lastIndexOf("/") + 1) + fileItem.getString("path")
            val isPlayer = fileItem.getBoolean("is_player")
            val downloadSavePath =
                (if (isPlayer) DTConstantsUtil.H5BOOK_PLAYER_FILEPATH + "/" + playerVersion else DTConstantsUtil.H5BOOK_DATA_FILEPATH + "/" + ebookId) + "/" + fileItem.getString(
                    "path"
                )
            // An entry that resolves outside its folder is dropped, and the next one is tried at
            // once.
            if (!isWithinSaveDir(downloadSavePath, isPlayer == true, playerVersion, ebookId)) {
                needDownloadFileList.removeAt(0)
                downloadH5BookFilesRecursively(needDownloadFileList, dbBean, playerVersion, ebookId)
                return
            }
            FileUtils.createOrExistsDir(FileUtils.getDirName(downloadSavePath))
            val request = Request.Builder().url(downloadUrl).tag(dbBean.ebook_id).build()
            mOkHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.i(TAG, "下载失败  bookId:${dbBean.ebook_id}")
                    // A cancellation from pauseDownload ends the chain without touching the status
                    // or the listener.
                    if (call.isCanceled()) return
                    // On the fifth consecutive failure the book is paused with status 3 and the
                    // counter is reset; earlier failures skip this file instead.
                    if (reTry > 3) {
                        setDbBean(dbBean, 3)
                        postEvent(dbBean, 3)
                        reTry = 0
                    } else {
                        reTry++
                        GlobalScope.launch(Dispatchers.IO) {
                            //判断是否已经下载完毕
                            if (needDownloadFileList.size <= 0) {
                                setDbBean(dbBean, 3)
                                postEvent(dbBean, 3)
                            } else {
                                // The failed entry is dropped rather than retried; the final
                                // recheck queues it again if the file is still missing.
                                needDownloadFileList.removeAt(0)
                                //延时0.5s
                                delay(500)
                                //进行下一个
                                downloadH5BookFilesRecursively(
                                    needDownloadFileList,
                                    dbBean,
                                    playerVersion,
                                    ebookId
                                )
                            }
                        }
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    val flag = downloadSuccessResponse(
                        call,
                        response,
                        downloadSavePath,
                        dbBean
                    )
                    Log.i(TAG, "下载成功  bookId:${dbBean.ebook_id} flag:${flag}")
                    // The head entry is removed only after its file is written, and the next
                    // request starts from this callback thread.
                    if (flag) {
                        reTry = 0
                        //继续下载下一个
                        if (needDownloadFileList.size > 0) {
                            needDownloadFileList.removeAt(0)
                        }
                        downloadH5BookFilesRecursively(
                            needDownloadFileList,
                            dbBean,
                            playerVersion,
                            ebookId
                        )
                    } else {
                        // A cancelled call ends the chain here, as in onFailure.
                        if (call.isCanceled()) return
                        if (reTry > 3) {
                            setDbBean(dbBean, 3)
                            postEvent(dbBean, 3)
                            reTry = 0
                        } else {
                            reTry++
                            GlobalScope.launch(Dispatchers.IO) {
                                // Same handling as onFailure: drop the entry, wait 500 ms and
                                // continue, or pause after the fifth failure in a row.
                                if (needDownloadFileList.size <= 0) {
                                    setDbBean(dbBean, 3)
                                    postEvent(dbBean, 3)
                                } else {
                                    needDownloadFileList.removeAt(0)
                                    //延时0.5s
                                    delay(500)
                                    //进行下一个
                                    downloadH5BookFilesRecursively(
                                        needDownloadFileList,
                                        dbBean,
                                        playerVersion,
                                        ebookId
                                    )
                                }
                            }
                        }
                    }
                }
            })
        } else {
            //循环完一遍后依然可能缺少文件  再一次核查
            Log.i(TAG, "全部下载完成 检查缺失文件")
            // The recheck re-reads the manifest so that files skipped after failures are queued
            // for another pass.
            val fileListPath = "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookId}/filelist.json"
            if (FileUtils.isFileExists(fileListPath)) {
                val fileListText = FileIOUtils.readFile2String(fileListPath)
                val itemJson = JSONObject.parseObject(fileListText)
                // player_version is read again with the same "temp" default, so the paths match
                // the first pass.
                val player_version: String = itemJson.getString("player_version") ?: "temp"
                var needDownloadFileList = mutableListOf<JSONObject>()
                itemJson.getJSONArray("player_files").iterator().forEach {
                    val item = it as JSONObject
                    val savePath = "${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}/${player_version}/${item.getString("path")}"
                    item["is_player"] = true
                    //如果文件不存在 则加入待下载列表
                    if (isWithinSaveDir(savePath, true, player_version, ebookId) && !FileUtils.isFileExists(savePath)) {
                        needDownloadFileList.add(item)
                        Log.i(TAG, "缺失文件：$savePath")
                    }
                }
                itemJson.getJSONArray("files").iterator().forEach {
                    val item = it as JSONObject
                    val savePath = "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookId}/${item.getString("path")}"
                    item["is_player"] = false
                    //如果文件不存在 则加入待下载列表
                    if (isWithinSaveDir(savePath, false, player_version, ebookId) && !FileUtils.isFileExists(savePath)) {
                        needDownloadFileList.add(item)
                        Log.i(TAG, "缺失文件：$savePath")
                    }
                }

                // Completion is declared only when every listed file that lies inside its folder
                // exists on disk.
                if (needDownloadFileList.size == 0) {
                    //下载完成
                    setDbBean(dbBean, 4)
                    postEvent(dbBean, 4)
                } else {
                    downloadH5BookFilesRecursively(
                        needDownloadFileList,
                        dbBean,
                        player_version,
                        ebookId
                    )
                }
            }
        }

    }

    /**
     * Streams the body to downloadSavePath in 4 KB chunks, creating parent folders, and returns
     * true after posting a progress event. A stream error deletes the partial file and returns
     * false. A non-success HTTP code deletes any existing file at that path, closes the response
     * and returns false.
     */
    fun downloadSuccessResponse(
        call: Call,
        response: Response,
        downloadSavePath: String,
        dbBean: DTEbookDownLoadBean
    ): Boolean {
        if (response.isSuccessful) {
            var inputStream: BufferedInputStream? = null
            var fos: FileOutputStream? = null
            try {
                inputStream = BufferedInputStream(response.body?.byteStream())
                val file = File(downloadSavePath)
                FileUtils.createOrExistsDir(FileUtils.getDirName(downloadSavePath))
                fos = FileOutputStream(file)
                val bytes = ByteArray(1024 * 4)
                var len = 0
                while (inputStream!!.read(bytes).also { len = it } != -1) {
                    fos.write(bytes, 0, len)
                }
                // Progress is posted after each finished file, so the listener updates once per
                // file.
                postEvent(dbBean, 1)
            } catch (e: Exception) {
                FileUtils.delete(downloadSavePath)
                e.printStackTrace()
                Log.i(TAG, "e:" + e.toString())
                return false
            } finally {
                // The finally block closes both streams on both outcomes; the catch's return false
                // still passes through it.
                fos?.flush()
                fos?.close()
                inputStream?.close()
            }
        } else {
            FileUtils.delete(downloadSavePath)
            response.close()
            Log.i(TAG, "response:" + response.isSuccessful)
            return false
        }
        return true
    }

    /**
     * An empty id cancels every queued and running call; otherwise only running calls whose tag
     * equals the id are cancelled.
     */
    fun pauseDownload(bookId: String) {
        if (TextUtils.isEmpty(bookId)) {
            mOkHttpClient.dispatcher.cancelAll()
        } else {
            mOkHttpClient.dispatcher.runningCalls().forEach {
                if (it.request().tag()!! == bookId) {
                    it.cancel()
                }
            }
        }

    }

    fun removeDownloadListener() {
        mDTDownloadListener = null
    }

    /**
     * Gives bound clients the running service instance, through which they call downloadBook and
     * pauseDownload directly.
     */
    inner class DownloadBinder : Binder() {
        fun getServiceBinder(): DTNewBookDownloadService {
            return this@DTNewBookDownloadService
        }
    }

}
