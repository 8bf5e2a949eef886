/*
 * Stand-in for the vendored RxDownload4 (served only from JitPack, which can't be reached): the
 * two extensions its one caller uses. download() fetches the URL into file(), emitting the bytes
 * saved so far, and completes once the whole body is on disk.
 */
package com.dorlavio.dtedu.opensourceframework.rxdownload4

import com.blankj.utilcode.util.Utils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

private val client = OkHttpClient()

/** Where download() saves this URL: the app's cache, under the URL's last path segment. */
fun String.file(): File =
    File(Utils.getApp().cacheDir, "rxdownload/" + substringBefore('?').substringAfterLast('/'))

fun String.download(): Flowable<Long> = Flowable.create<Long>({ emitter ->
    val target = file()
    target.parentFile?.mkdirs()
    try {
        client.newCall(Request.Builder().url(this).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            response.body!!.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var saved = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        saved += read
                        emitter.onNext(saved)
                    }
                }
            }
        }
        emitter.onComplete()
    } catch (e: IOException) {
        target.delete()
        emitter.tryOnError(e)
    }
}, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())
