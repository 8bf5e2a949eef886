/*
 * Each check adds its listener to one of two sets, one for single-file checks and one for lists,
 * then fetches the missing paths through a queue and stops at the first failure. The result is
 * delivered only if the listener is still in its set, so clearing a set silences checks already in
 * flight. All requests share one OkHttp client, and pauseDownload cancels them all.
 */
package com.dorlavio.dtedu.util

import android.os.Handler
import android.os.Looper
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dorlavio.dtedu.bean.DTConfigJsonBean
import com.dorlavio.dtedu.bean.DTEbookIdsUrlBean
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Makes sure that files of a native book are on disk under EBOOK_FILEPATH/<id>/, fetching the
 * missing ones one after another from the book's folder on the CDN (its download_path up to the
 * last "/"). When config.json arrives, its decrypted copy config_decrypt.json and the book's file
 * rows (ebook_config, ebook_ids_url) are written. Listeners are told on the main thread.
 */
class DTCheckFileUtil private constructor() {

    private val client = OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = Collections.synchronizedSet(HashSet<DTOnCheckFileIsExistListener>())
    private val checkFileListeners = Collections.synchronizedSet(HashSet<DTOnCheckFileIsExistListener>())

    companion object {
        // Created lazily under the companion's lock; getInstance never returns null despite its
        // nullable type.
        private var instance: DTCheckFileUtil? = null

        @Synchronized
        fun getInstance(): DTCheckFileUtil? {
            if (instance == null) instance = DTCheckFileUtil()
            return instance
        }
    }

    fun checkTheFileIsExist(bookId: String, relPath: String, listener: DTOnCheckFileIsExistListener) {
        check(bookId, listOf(relPath), listener, listeners)
    }

    fun checkTheFileIsExist(bookId: String, relPaths: List<String>, listener: DTOnCheckFileIsExistListener) {
        check(bookId, relPaths, listener, checkFileListeners)
    }

    /** Pending single-file checks no longer reach their listeners. */
    fun removeListener() = listeners.clear()

    /** Pending list checks no longer reach their listeners. */
    fun removeCheckFileListener() = checkFileListeners.clear()

    fun pauseDownload() = client.dispatcher.cancelAll()

    private fun check(
        bookId: String, relPaths: List<String>, listener: DTOnCheckFileIsExistListener,
        owner: MutableSet<DTOnCheckFileIsExistListener>
    ) {
        owner.add(listener)
        val bookDir = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/"
        // Leading slashes are dropped, so "/config.json" and "config.json" name the same file.
        // Files already present are not fetched again or checked.
        val missing = relPaths.map { it.trimStart('/') }.filter { !FileUtils.isFileExists(bookDir + it) }
        // An empty list finishes at once with success, still posted to the main thread.
        fetchNext(bookId, ArrayDeque(missing)) { ok ->
            mainHandler.post {
                // remove returns false once the set has been cleared, and then the result is
                // dropped. If one listener object starts two checks, only the first to finish
                // reaches it.
                if (owner.remove(listener)) {
                    if (ok) listener.exist() else listener.downloadError()
                }
            }
        }
    }

    private fun fetchNext(bookId: String, queue: ArrayDeque<String>, done: (Boolean) -> Unit) {
        // An empty queue means every missing file arrived.
        val path = queue.removeFirstOrNull() ?: return done(true)
        // The book's row must exist with a download_path, or the check fails without any request.
        // For example, a download_path of .../b/book.zip and the path img/1.png give
        // .../b/img/1.png.
        val downloadPath = DTDbUtil.queryEbookById(bookId)?.download_path ?: ""
        if (downloadPath.isEmpty()) return done(false)
        val url = downloadPath.substring(0, downloadPath.lastIndexOf("/") + 1) + path
        val savePath = DTConstantsUtil.EBOOK_FILEPATH + bookId + "/" + path
        // Tagged with the book id, though pauseDownload cancels every call regardless of tag.
        client.newCall(Request.Builder().url(url).tag(bookId).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = done(false)

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on both outcomes, and a status outside 2xx counts as a
                // failure.
                val saved = response.use {
                    it.isSuccessful && FileIOUtils.writeFileFromIS(savePath, it.body!!.byteStream())
                }
                if (!saved) {
                    // A partly written file is removed, so the next check sees it as missing.
                    FileUtils.delete(savePath)
                    return done(false)
                }
                // config.json is decrypted and stored right after it lands, before the next file
                // is fetched.
                if (path == "config.json") saveConfig(bookId)
                // Continues from the OkHttp callback thread, one request at a time.
                fetchNext(bookId, queue, done)
            }
        })
    }

    /** Decrypts config.json to config_decrypt.json and stores the book's file rows from it. */
    private fun saveConfig(bookId: String) {
        val bookDir = DTConstantsUtil.EBOOK_FILEPATH + bookId
        DTDecryptUtil().decrypt("$bookDir/config.json", "$bookDir/config_decrypt.json")
        val config = JSON.parseObject(
            FileIOUtils.readFile2String("$bookDir/config_decrypt.json"), DTConfigJsonBean::class.java
        ) ?: return
        val files = config.files ?: emptyList()
        // Old rows are deleted before inserting, so a config fetched again replaces them instead
        // of adding duplicates.
        DTDbUtil.deleteEbookConfig(bookId)
        DTDbUtil.delAllIdsUrl(bookId)
        for (file in files) {
            file.ebook_id = bookId
            DTDbUtil.insertEbookConfigBean(file)
        }
        // Every entry gets a config row, but only entries with a non-empty id get an id-to-url
        // row.
        DTDbUtil.insertIdsUrl(files.filter { !it.id.isNullOrEmpty() }.map {
            DTEbookIdsUrlBean().apply {
                ebook_id = bookId
                jsonId = it.id
                jsonUrl = it.url
            }
        })
    }
}
