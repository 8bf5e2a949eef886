/*
 * Works out where a video's m3u8 playlist lives, then chooses between two ways of playing it. If a
 * complete set of segments is already cached in download_history, it serves that playlist through
 * the local service at once. Otherwise it fetches the ts segments one by one and appends each to a
 * growing playing.m3u8, handing back the URL once enough segments are in. Call initVideo first;
 * seek, seekForBuffer, stopDownload and close then work on the state it sets up: index,
 * downLoadTsCount, countCanPlay, the isSeek/isStop/isFinished flags and the waiting timer.
 */
package com.dorlavio.dtedu.video.presenter

import android.content.Context
import android.provider.Settings

import com.dorlavio.dtedu.bean.DTClassBean
import com.dorlavio.dtedu.bean.DTWaittingDownloadEvent
import com.dorlavio.dtedu.callback.DTOnCheckFileIsExistListener
import com.dorlavio.dtedu.callback.OnGetVideoPathCallBack
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.dorlavio.dtedu.util.DTCheckFileUtil
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTDecryptUtil
import com.dorlavio.dtedu.util.DTVideoServiceUtils

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.FileFilter
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

import kotlin.math.roundToLong

import org.greenrobot.eventbus.EventBus

/**
 *已写进播放历史的文件夹命名为：download_history
 *countCanPlay为开始播放前需要缓冲完成的ts个数
 *playing.m3u8为实时改变的本地播放文件，指向已缓存完成的ts文件，使用ebook_id+m3u8Path+"playing.m3u8"进行获取
 *使用getVideoPath()+"playing.m3u8"对本地服务进行请求，获取播放m3u8
 *slice.m3u8为初次请求获取的远端m3u8，其副本保存在ebook_id+m3u8Path+"download_history/slice.m3u8"
 *video.m3u8为解密后的m3u8，使用ebook_id+m3u8Path+"video.m3u8"进行获取
 */
class DTVideoPlayPresenterImpl : DTIVideoPlayPresenter{

    /**
     * Gets the play URL, errors and the local-play flag; close sets it to null, so results that
     * arrive afterwards are dropped.
     */
    private var mOnGetVideoPathCallBack: OnGetVideoPathCallBack? = null

    private var mDecryptM3u8Util : DTDecryptUtil? = DTDecryptUtil()

    /**
     * Local-service URL prefix for the current video, set in initVideo; the playlist file name is
     * appended to it.
     */
    var videoPath : String? = null

    /**
     * True once every segment is fetched or one fails. seek restarts right away only when this is
     * set; otherwise the seek waits for the next downLoadTsFile step.
     */
    var isFinished = false
    /**
     * Start time of the segment chosen by seekTo, taken from getTimeByTsIndex.
     */
    var seekToVideoIndexTime = 0f

    //拖动进度条，视频播放的时间
    var pbSeekTime = 0L

    var videoLength = 0f

    /**
     * Segment file names in playlist order, read from video.m3u8; index points into both this list
     * and tsTimeList.
     */
    var tsNameList : List<String>? = null

    var ebook_id : String? = null
    var m3u8Path : String? = null
    //ts文件的时间
    var tsTimeList : List<String>? = ArrayList()

    /**
     * Position in tsNameList of the next segment to fetch.
     */
    var index = 0

    var timerTask: TimerTask? = null
    /**
     * A new Timer is created for each segment, because a cancelled Timer cannot schedule again.
     */
    var timer : Timer? = Timer()

    /**
     * Set after a waiting=true event is posted, so that exactly one waiting=false event follows
     * when the segment arrives.
     */
    var isSendWaitting = false

    /**
     * Subscription for the segment now being fetched; disposing it stops the chain, because the
     * next step is only started from its subscriber.
     */
    var downLoadDisposable : Disposable? = null

    /**
     * Read at the start of downLoadTsFile, so a seek takes effect between segments.
     */
    var isSeek = false

    /**
     * One-shot flag: the next downLoadTsFile call clears it and ends the chain without fetching.
     */
    var isStop = false

    /**
     * Accepts only non-directory files whose names end in .ts; used to count and to delete cached
     * segments.
     */
    private var fileFilter = FileFilter { pathname ->
        if (pathname!!.isDirectory) return@FileFilter false
        if (pathname.getName().endsWith(".ts")) return@FileFilter true
        else return@FileFilter false
    }

    /**
     * 下载历史中的ts文件齐全、可以本地播放则返回true
     */
    private fun canLocalPlay(ebook_id : String, m3u8Path : String) : Boolean{
        //下载历史 用来保存下载好的ts文件和m3u8文件
        val downLoadHistory = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + "download_history/"
        val sliceM3u8Path = downLoadHistory + "slice.m3u8"
        val home_playVideoPath = downLoadHistory  + "video.m3u8"

        // Local play needs the slice.m3u8 copy first; decrypting it gives the segment names. The
        // check compares counts, not names: 10 names and 10 .ts files gives true.
        if (FileUtils.isFileExists(sliceM3u8Path)){
            //解析一下m3u8，必须在下面的代码前执行

            FileUtils.delete(home_playVideoPath )
            // The old video.m3u8 is deleted before decrypt writes a fresh one.
            mDecryptM3u8Util?.decrypt(sliceM3u8Path,home_playVideoPath)

            val videoName = mDecryptM3u8Util?.getVideoName(home_playVideoPath)!!

            val tsCount = FileUtils.listFilesInDirWithFilter(downLoadHistory,fileFilter).size
            if (tsCount >= videoName.size) return true
        }
        return false
    }

    private fun downloadAction(ebook_id: String, m3u8Path : String){

        // Checks for slice.m3u8 under this video's folder through DTCheckFileUtil; a failure is
        // reported through the callback.
        DTCheckFileUtil.getInstance()!!.checkTheFileIsExist(ebook_id,m3u8Path + "slice.m3u8",object : DTOnCheckFileIsExistListener {
            /**
             * 异常回调
             */
            override fun downloadError() {
                mOnGetVideoPathCallBack?.error("m3u8文件加载失败")
            }
            /**
             * 文件已存在次回调
             */
            override fun exist() {
                /**
                 * 制作播放的文件
                 */
                makePlayM3u8(ebook_id,m3u8Path)

                // Runs after makePlayM3u8, because that method fills tsNameList and tsTimeList,
                // which downLoadTsFile indexes.
                downLoadTsFile(ebook_id,m3u8Path)

            }
        })
    }


    /**
     * Segments fetched since the start or the last seek; compared with countCanPlay.
     */
    var downLoadTsCount = 0
    /**
     * Segments needed before playback starts; seekTo lowers it to 1 near the end of the video.
     */
    var countCanPlay = 2
    /**
     * 加载ts文件
     */
    private fun downLoadTsFile(ebook_id: String, m3u8Path : String) {
        if (isStop){
            isStop = false
            return
        }
        if (isSeek) {
            isSeek = false
            seekTo(pbSeekTime)
            return
        }

        // Fires once, on the step after the countCanPlay-th segment lands: with 2, the call made
        // after the second download reports the URL.
        if (downLoadTsCount == countCanPlay) {
            mOnGetVideoPathCallBack?.success(videoPath + "playing.m3u8")
        }

        // Past the last segment, the end tag is written so the player treats playing.m3u8 as
        // complete.
        if (index >= tsNameList!!.size) {
            mDecryptM3u8Util?.writeEndStrToM3u8(DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + "playing.m3u8", "#EXT-X-ENDLIST")
            isFinished = true
            // A video of fewer segments than countCanPlay starts once all of them are in.
            if (downLoadTsCount < countCanPlay) mOnGetVideoPathCallBack?.success(videoPath + "playing.m3u8")
            return
        }
        val tsName = m3u8Path + tsNameList?.get(index)

        val tsTime = tsTimeList!![index].toFloat()

        // Cancels the previous segment's waiting timer before a new one is armed.
        timerTask?.cancel()

        timer?.cancel()

        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                synchronized(this@DTVideoPlayPresenterImpl) {
                    // Identity check: a task that was replaced or cleared after it started firing
                    // posts nothing.
                    if (timerTask !== this) return
                    val wittingEvent = DTWaittingDownloadEvent()
                    wittingEvent.waitting = true
                    EventBus.getDefault().post(wittingEvent)
                    isSendWaitting = true
                }
            }
        }
        // Delay is half the segment duration in seconds, rounded, times 1000 ms: 6.0 s gives 3000
        // ms, while 0.8 s rounds to 0 and fires at once.
        timer!!.schedule(timerTask, (tsTime/2).roundToLong() * 1000)

        // Wraps the callback-based check in a Flowable that emits a single Boolean for this
        // segment.
        downLoadDisposable = Flowable.create(FlowableOnSubscribe<Any> { emitter ->
            DTCheckFileUtil.getInstance()!!.checkTheFileIsExist(ebook_id,tsName,object : DTOnCheckFileIsExistListener{
                override fun downloadError() {
                    emitter.onNext(false)
                }

                override fun exist() {
                    emitter.onNext(true)
                }

            })
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // The timer is cleared under the same lock the task checks, so no waiting
                    // event can be posted after the segment has arrived.
                    synchronized(this@DTVideoPlayPresenterImpl) {
                        timerTask?.cancel()
                        timer?.cancel()
                        timerTask = null
                    }

                    if (it as Boolean){
                        if (isSendWaitting){
                            val wittingEvent = DTWaittingDownloadEvent()
                            wittingEvent.waitting = false
                            EventBus.getDefault().post(wittingEvent)
                            isSendWaitting = false
                        }
                        // Copies the segment into download_history, so that a later canLocalPlay
                        // can count it.
                        val originalFile = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + tsNameList?.get(index)
                        val historyFile = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + "download_history/" + tsNameList?.get(index)
                        //将缓存下来的ts文件复制到download_history
                        FileUtils.copy(originalFile,historyFile)

                        if (mDecryptM3u8Util!= null){
                            val localPlayHistoryPath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path+ "video.m3u8"
                            val localPlayPath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path+ "playing.m3u8"
                            // Adds this segment's entry to playing.m3u8, using video.m3u8 as the
                            // source.
                            mDecryptM3u8Util!!.writeTsNameToM3u8(localPlayHistoryPath, localPlayPath, tsNameList?.get(index))
                        }
                        // Counters move before the recursive call; the next segment starts from
                        // this main-thread subscriber.
                        downLoadTsCount++
                        index++
                        downLoadTsFile(ebook_id,m3u8Path)
                    }else{
                        // On failure, isFinished lets a later seek restart at once.
                        isFinished = true
                        mOnGetVideoPathCallBack?.error("ts文件加载失败")
                    }

                }
                )
    }

    private fun getVideoPath(ebook_id: String,m3u8Path : String) : String{
        return DTVideoServiceUtils.getLocalServicePlayVideoPath() + ebook_id + m3u8Path
    }


    /**
     * 制作用于本地服务播放的playing.m3u8
     */
    private fun makePlayM3u8(ebook_id: String, m3u8Path : String){

        // Decrypts slice.m3u8 into video.m3u8, keeps a copy of slice.m3u8 in download_history,
        // rebuilds playing.m3u8 from video.m3u8, then reads the names, durations and total length.
        val ebookFilePath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id
        mDecryptM3u8Util?.decrypt(ebookFilePath + m3u8Path + "slice.m3u8", ebookFilePath + m3u8Path + "video.m3u8")
        FileUtils.copy(ebookFilePath + m3u8Path + "slice.m3u8", ebookFilePath + m3u8Path + "download_history/" + "slice.m3u8")
        FileUtils.delete(ebookFilePath + m3u8Path + "playing.m3u8")
        mDecryptM3u8Util?.writeFileStrToM3u8(ebookFilePath + m3u8Path + "video.m3u8", ebookFilePath + m3u8Path + "playing.m3u8")
        tsNameList = mDecryptM3u8Util?.getVideoName(ebookFilePath + m3u8Path + "video.m3u8")
        tsTimeList = mDecryptM3u8Util?.getVideoTsTime(ebookFilePath + m3u8Path + "video.m3u8")
        videoLength = mDecryptM3u8Util?.getVideoLength(ebookFilePath + m3u8Path + "video.m3u8")!!
    }


    /**
     * Moves slice.m3u8 and the .ts files named in it from the video folder into download_history,
     * but only when enough .ts files are present.
     */
    private fun putFileToDownloadHistoryForOldVersion(ebook_id: String, m3u8Path : String){
        val ebookpath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id
        val oldSliceM3u8Path =  ebookpath +   m3u8Path + "slice.m3u8"
        val decryptM3u8Path =  ebookpath +   m3u8Path + "slice_decrypt.m3u8"

        mDecryptM3u8Util?.decrypt(oldSliceM3u8Path, decryptM3u8Path)

        val videoName = mDecryptM3u8Util?.getVideoName(decryptM3u8Path)

        // Returns early when the folder listing is null.
        if (FileUtils.listFilesInDirWithFilter(ebookpath + m3u8Path,fileFilter) == null) return
        val oldTsCount = FileUtils.listFilesInDirWithFilter(ebookpath + m3u8Path,fileFilter).size
        if (oldTsCount >= videoName!!.size) {
            FileUtils.copy(oldSliceM3u8Path, ebookpath +  m3u8Path + "download_history/" + "slice.m3u8")
            FileUtils.delete(oldSliceM3u8Path)

            for (i in videoName.indices){
                val originalFile =  ebookpath + m3u8Path + videoName[i]
                val tsHistoryFile =  ebookpath + m3u8Path + "download_history/" + videoName[i]
                FileUtils.copy(originalFile, tsHistoryFile)
                FileUtils.delete(originalFile)
            }
        }
    }

    /**
     * Resets all per-video state before choosing a path; openStatus 1 builds the path from tag and
     * bean, any other value from contentID.
     */
    override fun initVideo(ebook_id: String, openStatus : Int, tag: Int, bean: DTClassBean?,contentID : String?,onGetVideoPathCallBack: OnGetVideoPathCallBack) {

        mOnGetVideoPathCallBack = onGetVideoPathCallBack

        this.ebook_id = ebook_id
        countCanPlay = 2
        seekToVideoIndexTime = 0f
        downLoadTsCount = 0
        isFinished = false
        isSeek = false
        isStop = false
        index = 0
        m3u8Path = if (openStatus == 1){
            getM3u8Path(tag, bean)
        }else{
            getM3u8Path(contentID)

        }
        videoPath = getVideoPath(ebook_id,m3u8Path!!)
        // Stores the URL prefix in SPUtils under STR_M3U8_URL.
        SPUtils.getInstance().put(DTConstantsUtil.STR_M3U8_URL, videoPath)

        if (canLocalPlay(ebook_id,m3u8Path!!)){

            //下载历史 用来保存下载好的ts文件和m3u8文件
            val sliceM3u8Path = DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + "download_history/" + "slice.m3u8"
            val playingM3u8Path =  DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path + "download_history/" + "playing.m3u8"

            // Decrypts the cached slice.m3u8 into a full playing.m3u8 inside download_history, so
            // playback starts without any download.
            mDecryptM3u8Util?.decrypt(sliceM3u8Path,playingM3u8Path)

            videoLength = mDecryptM3u8Util?.getVideoLength(playingM3u8Path)!!

            mOnGetVideoPathCallBack?.isLocalPlay(true)
            mOnGetVideoPathCallBack?.success(videoPath  + "download_history/" +"playing.m3u8")
        }else{
            mOnGetVideoPathCallBack?.isLocalPlay(false)
            downloadAction(ebook_id,m3u8Path!!)
        }
    }

    /**
     * Reads the system auto-rotate setting, defaulting to 0 when it is absent; 1 means rotation is
     * on.
     */
    fun isDeviceCanRotate(context : Context): Boolean {
        val flag = Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        return flag == 1
    }

   private fun seekTo(seekTime : Long){
        val ebookPath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id
        val videoM3u8 = ebookPath + m3u8Path + "video.m3u8"
        // Steps back one segment from the one that holds seekTime: index 5 becomes 4, and index 0
        // becomes -1, which is clamped to 0.
        var videoIndex = mDecryptM3u8Util?.getVideoIndex(seekTime.toFloat(),videoM3u8)!!
        videoIndex -- ;
        if (videoIndex == -1) videoIndex = 0//从前一个ts开始缓冲，最小为第一个ts

        if (tsNameList == null || tsNameList!!.isEmpty()) {
            mOnGetVideoPathCallBack?.error("拖动视频出现错误")
            return
        }
        // With 10 segments and videoIndex 8, only 2 remain, so a single segment is enough to
        // start.
        countCanPlay = if (tsNameList!!.size - videoIndex > 2) 2
        else 1

        seekToVideoIndexTime = mDecryptM3u8Util?.getTimeByTsIndex(ebookPath + m3u8Path + "video.m3u8",videoIndex)!!
        // playing.m3u8 is rebuilt and the cached .ts files are deleted; fileFilter rejects
        // directories, so download_history is not matched.
        FileUtils.delete(ebookPath + m3u8Path + "playing.m3u8")
        mDecryptM3u8Util?.writeFileStrToM3u8(ebookPath + m3u8Path + "video.m3u8",ebookPath + m3u8Path + "playing.m3u8")
        FileUtils.deleteFilesInDirWithFilter(DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path,fileFilter)

        downLoadTsCount = 0
        isFinished = false
        index = videoIndex
        downLoadTsFile(ebook_id!!, m3u8Path!!)
    }

    /**
     * If the chain is still running, only the flag is set, and downLoadTsFile picks it up after
     * the current segment.
     */
    fun seek(seekTime: Long){
        pbSeekTime = seekTime
        isSeek = true
        if (isFinished) {
            seekTo(seekTime)
        }
    }

    /**
     * Disposes the current subscription so its result is never delivered, then restarts at once.
     */
    fun seekForBuffer(seekTime: Long){
        pbSeekTime = seekTime
        isSeek = true
        downLoadDisposable?.dispose()
        seekTo(seekTime)
    }

    fun deleteVideoPlayFile(){
        FileUtils.deleteFilesInDir(DTConstantsUtil.EBOOK_FILEPATH + ebook_id + m3u8Path)
    }

    /**
     * Maps a time to the start of its segment, using the video.m3u8 that canLocalPlay writes into
     * download_history.
     */
    fun getVideoIndexTime(seekTime: Long): Float?{
        val ebookPath = DTConstantsUtil.EBOOK_FILEPATH + ebook_id

        val videoM3u8 = ebookPath + m3u8Path + "download_history/video.m3u8"

        val videoIndex = mDecryptM3u8Util?.getVideoIndex(seekTime.toFloat(),videoM3u8)
        return mDecryptM3u8Util?.getTimeByTsIndex(videoM3u8,videoIndex!!)
    }

    /**
     * A path that contains "app/data" is used as it is, with a leading slash; otherwise tag picks
     * the prefix: tag 1 with "x/" gives "/app/experiment/x/".
     */
    fun getM3u8Path(tag : Int,bean : DTClassBean?) = if (bean?.m3u8Path!!.contains("app/data")) {
        "/${bean?.m3u8Path}"
    } else when(tag) {
        3 -> "/app/weike/${bean?.m3u8Path}"
        1 -> "/app/experiment/${bean?.m3u8Path}"
        0 -> "/app/video/${bean?.m3u8Path}"
        else -> "/app/animation/${bean?.m3u8Path}"
    }

    /**
     * "a/b/c.m3u8" becomes "/app/data/book/a/b/". Without a slash, the folder of the first
     * database URL ending in m3u8 is used, or "" if there is none.
     */
    fun getM3u8Path(contentID : String?): String{
        if (contentID!!.contains("/")){
            val m3u8Path = contentID.substring(0, contentID.lastIndexOf("/") + 1)
            return "/app/data/book/" + m3u8Path
        }else{
            val entities = DTDbUtil.queryIdsUrlsByJsonId(contentID)!!
            for (bean in entities){
                if (bean.jsonUrl.endsWith("m3u8")){
                    val m3u8Path = bean.jsonUrl.substring(0, bean.jsonUrl.lastIndexOf("/") + 1)
                    return "/" + m3u8Path
                }
            }
            return ""
        }
    }

    fun getVideoAllLength() : Float{
        return videoLength
    }

    /**
     * Pauses the download utility and cuts off the pending segment result.
     */
    fun stopDownload(){
        DTCheckFileUtil.getInstance()!!.pauseDownload()
        downLoadDisposable?.dispose()
    }

    /**
     * Also clears the waiting timer under the lock, deletes the working files and drops the
     * callback.
     */
    fun close(){
        stopDownload()
        synchronized(this) {
            timerTask?.cancel()
            timer?.cancel()
            timerTask = null
        }
        deleteVideoPlayFile()
        mOnGetVideoPathCallBack = null
    }

}
