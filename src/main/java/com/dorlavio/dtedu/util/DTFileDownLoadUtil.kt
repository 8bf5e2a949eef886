/*
 * Downloads a url with the rxdownload4 extensions and copies the finished file from the library's
 * own location, url.file(), to savePath. It reports the result to the listener on the main thread.
 * Only onError and onComplete are handled, so progress events are ignored.
 */
package com.dorlavio.dtedu.util

import android.annotation.SuppressLint
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.opensourceframework.rxdownload4.download
import com.dorlavio.dtedu.opensourceframework.rxdownload4.file
import com.blankj.utilcode.util.FileUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

/**
 * 文件下载工具
 */
object DTFileDownLoadUtil {

    @SuppressLint("CheckResult")
    @JvmStatic
    fun downloadFile(
        url: String,
        savePath: String,
        downloadListener: DTOnCheckFileIsExistListener?
    ) {
        // The returned Disposable is not kept (hence the CheckResult suppression), so a started
        // download cannot be cancelled from here.
        url.download()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    downloadListener?.downloadError()
                },
                onComplete = {
                    if (FileUtils.isFileExists(url.file().absolutePath) && FileUtils.getFileLength(
                            url.file().absolutePath
                        ) != 0L
                    ) {
                        // Copy to savePath first, then remove the file at url.file() only once the
                        // copy has succeeded.
                        if (FileUtils.copy(url.file().absolutePath, savePath)) {
                            // The delete result is not checked; exist() is reported whenever the
                            // copy succeeded.
                            FileUtils.delete(url.file().absolutePath)
                            downloadListener?.exist()
                        } else {
                            downloadListener?.downloadError()
                        }
                    } else {
                        downloadListener?.downloadError()
                    }
                }
            )
    }

}
