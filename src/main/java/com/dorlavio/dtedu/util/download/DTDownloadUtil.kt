/*
 * Downloads files over HTTP with a shared OkHttp client, streams each response body into a file at
 * the save path, and reports progress, success or error through a DTOnDownloadListener. A single
 * download goes from download() through the enqueued callback, which writes the file or deletes it
 * on any failure. downloadList chains such downloads one after another from each success. pause()
 * cancels the call kept in downloadCall, and the callbacks then delete the partial file and return
 * without an error. Callbacks run on OkHttp's worker threads, and showProgressTime is shared by
 * every download.
 */
package com.dorlavio.dtedu.util.download

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DTDownloadUtil {

    /**
     * Pairs a source URL with its target file path for downloadList.
     */
    data class DownloadObj(
        var url : String,
        var savePath: String
    )
    /**
     * Only the most recently started call is held, so a newer download replaces it and pause()
     * cancels that one alone.
     */
    var downloadCall : Call?=null
    val mOkHttpClient : OkHttpClient

    init {
        // Ten-second connect and read timeouts; a pool of zero idle connections with a
        // one-nanosecond keep-alive means connections are not kept for reuse.
        mOkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
            .readTimeout(10, TimeUnit.SECONDS)//设置读取超时时间
            .connectionPool(ConnectionPool(0, 1, TimeUnit.NANOSECONDS))
            .build()


    }
    /**
     * 异步下载文件
     */
    fun download(downloadUrl : String, downloadSavePath: String, mOnDownloadListener : DTOnDownloadListener) {
        // The parent directory is created before the request, so the file can later be opened in
        // it.
        FileUtils.createOrExistsDir(FileUtils.getDirName(downloadSavePath))
        val request = Request.Builder()
            .url(downloadUrl)
            .build()
        downloadCall = mOkHttpClient.newCall(request)
        // enqueue returns at once, and the callbacks below run on an OkHttp background thread, so
        // listener methods are not called on the main thread.
        downloadCall?.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                // Any partial file is removed first, even when the failure comes from a cancel.
                FileUtils.delete(downloadSavePath)
                // 下载失败
                if (call.isCanceled()) {
                    return
                }
                Log.i("tag", "1")
                mOnDownloadListener?.error(downloadUrl, downloadSavePath)
            }

            override fun onResponse(call: Call, response: Response) {
                // Only 2xx responses are written to disk; anything else goes to the error branch.
                if (response.isSuccessful) {
                    var inputStream: InputStream? = null
                    // contentLength() is -1 when the server sends no length, and then no progress
                    // is reported.
                    var totalLength: Long? = null
                    val buf = ByteArray(4096)
                    var length: Int
                    var sum : Long = 0
                    var fos : FileOutputStream? = null
                    try {
                        inputStream = BufferedInputStream(response.body?.byteStream())
                        val mFile = File(downloadSavePath)
                        FileUtils.createOrExistsDir(FileUtils.getDirName(downloadSavePath))
                        // Opening the stream overwrites an existing file at the same path.
                        fos = mFile.outputStream()
                        totalLength = response.body?.contentLength()
                        // read returns -1 at end of stream; the assignment inside also keeps the
                        // byte count for the write.
                        while (inputStream.read(buf).also { length = it } != -1) {
                            fos.write(buf, 0, length)
                            sum += length
                            // 每秒最多回调一次进度
                            if(totalLength != null && totalLength > 0 && TimeUtils.getNowMills()-showProgressTime>1000) {
                                // Worked in Long before toInt: 2,500,000 of 10,000,000 bytes gives
                                // 250,000,000 / 10,000,000 = 25.
                                val progress = (sum * 100 / totalLength!!).toInt()
                                mOnDownloadListener?.progress(progress)
                                // The timestamp lives on the object, so a new download may wait up
                                // to a second for its first progress call.
                                showProgressTime = TimeUtils.getNowMills()
                            }
                        }
                        fos.flush()
                        fos.close()
                        inputStream.close()
                    } catch (e: Exception) {
                        // Any read or write failure deletes the incomplete file before the error
                        // callback; a cancel from pause() returns without it.
                        fos?.close()
                        // Closing the response releases its connection before the cleanup.
                        response.close()
                        FileUtils.delete(downloadSavePath)
                        e.printStackTrace()
                        if (call.isCanceled()) {
                            return
                        }
                        // 下载异常
                        mOnDownloadListener?.error(downloadUrl, downloadSavePath)
                        // Ends here so success is never reported after an error.
                        return
                    }
                    // 下载完成
                    mOnDownloadListener.success(downloadUrl, downloadSavePath)
                }else{
                    // Non-2xx status: nothing was written, so the path is cleared and an error is
                    // reported.
                    FileUtils.delete(downloadSavePath)
                    response.close()
                    Log.i("tag", "3")
                    mOnDownloadListener?.error(downloadUrl, downloadSavePath)
                }
            }
        })
    }

    /**
     * 下载列表
     */
    fun downloadList(list : MutableList<DownloadObj>,mOnDownloadListener : DTOnDownloadListener ){
        // Downloads run strictly one at a time: each success removes the head of the caller's list
        // and recurses.
        if(list.isNotEmpty()){
            download(list[0].url,list[0].savePath,object  : DTOnDownloadListener {
                override fun success(downloadUrl: String, downloadSavePath: String) {
                    list.removeAt(0)
                    downloadList(list,mOnDownloadListener)
                }

                // Per-file progress is dropped for list downloads.
                override fun progress(progress: Int) {

                }

                // The chain stops at the first failure; the failed item and those after it stay in
                // the caller's list.
                override fun error(downloadUrl: String, downloadSavePath: String) {
                    mOnDownloadListener.error(downloadUrl, downloadSavePath)
                }
            })
        }else{
            // Empty strings signal the end of the whole list; an initially empty list reports this
            // at once.
            mOnDownloadListener?.success("", "")
        }
    }

    /**
     * 取消下载
     */
    fun pause(){
        // A cancel lands in onFailure or in the read loop's catch, and both delete the partial
        // file and skip the error callback.
        downloadCall?.cancel()
    }




    /**
     * Time in milliseconds of the last progress callback, used to throttle it.
     */
    var showProgressTime : Long= 0
    var handler : Handler
    init {
        // Bound to the main thread's looper.
        handler = Handler(Looper.getMainLooper())
    }
    //下载回调
    interface DTOnDownloadListener {

        /**
         * 下载完成
         */
        fun success(downloadUrl : String,downloadSavePath: String)
        /**
         * 下载进度回调
         */
        fun progress(progress : Int)
        /**
         * 下载异常
         */
        fun error(downloadUrl : String,downloadSavePath: String)
    }
}
