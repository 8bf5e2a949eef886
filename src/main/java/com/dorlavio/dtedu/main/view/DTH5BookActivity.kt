/*
 * Shows a downloaded H5 e-book in a WebView and serves the book's files from local storage where
 * it can. onCreate loads the book record named by the book_id extra, sets up the WebView, and
 * starts initJson on a worker thread. initJson downloads filelist.json, fills sourcesSet and
 * playerFilesSet from it, and then loads the book's mobile_index page. Every request that page
 * makes goes through shouldInterceptRequest, which maps the URL to a file under the player
 * directory or the book's data directory, downloads the file if it is missing, and returns its
 * bytes through DTDecryptUtil. The page calls native code through the JavaScript interface named
 * app, and the activity answers by calling page functions such as mobileInit, appPermission and
 * screenMode through loadUrl.
 */
package com.dorlavio.dtedu.main.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi

import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.JSONArray
import com.alibaba.fastjson2.JSONObject
import com.alibaba.fastjson2.JSONWriter
import com.dtedu.booksdk.R
import com.dorlavio.dtedu.base.DTBaseActivity
import com.dorlavio.dtedu.bean.DTEbookDownLoadBean
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dorlavio.dtedu.util.DTConstantsUtil
import com.dorlavio.dtedu.util.DTDbUtil
import com.dorlavio.dtedu.util.DTDecryptUtil
import com.dorlavio.dtedu.util.DTProgressUtil
import com.dorlavio.dtedu.util.DTScreenOrientationHelper

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.Locale

class DTH5BookActivity : DTBaseActivity() {
    /**
     * Assigned in onCreate and set to null in onDestroy; the many !! uses assume the activity has
     * not been destroyed yet.
     */
    var webview: WebView? = null

    // 获取真实html路径
    var htmlUrl = ""

    // 图书
    var ebookDownLoadBean: DTEbookDownLoadBean? = null

    // 下载链接
    private var h5Path: String? = null

    // 获取动态文件
    var sourcesSet = mutableSetOf<String>()

    // 获取播放器文件
    var playerFilesSet = mutableSetOf<String>()

    // 所有文件url前缀
    var allFileUrlFirst = ""

    // 是否拦截m3u8
    var web2NeedDecryptM3u8 = false

    // 播放器版本
    var playerCode = "v1"

    // 是否双页显示 0单页 1双页
    var twoPageDisplay = 0

    // 是否有网页加载错误
    private var isWebError = false
    /**
     * Kotlin's toString on a null String? yields the text "null", so a missing extra gives bookId
     * the value "null".
     */
    var bookId = ""
    /**
     * Holds the time a record permission request started if the permission was not held then, and
     * 0 otherwise; onRequestPermissionsResult compares it with the time the result arrives.
     */
    private var curTime = 0L

    /**
     * Nothing in this class sets this to true, so onProgressChanged sends appMode on every
     * progress update below 100.
     */
    private var isWebMode = false
    /**
     * Set to this in onCreate and read by the runnables that web2Orientation builds.
     */
    private var mActivity: Activity? = null
    /**
     * The order matters: the record, the URL prefix and h5Path must be set before initJson starts,
     * because its thread reads them, and initWebView runs first so the clients are in place before
     * initJson posts loadUrl. A missing record or a missing download_path throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dt_activity_h5book)
        webview = findViewById(R.id.webview)
        // 顶部留出状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(webview!!)
        mActivity = this
        bookId = intent.getStringExtra("book_id").toString()
        ebookDownLoadBean = DTDbUtil.queryEbookById(intent.getStringExtra("book_id"))
        // 拿到文件url前缀
        allFileUrlFirst = ebookDownLoadBean!!.download_path!!.substring(
            0, ebookDownLoadBean!!.download_path!!.lastIndexOf("/") + 1
        )
        // initJson downloads filelist.json from this URL, so download_path is expected to point at
        // that list.
        h5Path = ebookDownLoadBean!!.download_path
        twoPageDisplay = ebookDownLoadBean!!.two_page_display
        // The dialog is dismissed by onPageFinished after 2 s, by web2DismissLoadingView, or by
        // showInitFailed.
        DTProgressUtil.show(this, "正在初始化数据，请稍等...")
        initWebView()
        initJson()
        // A record with status 4 is left as it is; any other status is set to 3 and saved.
        if (ebookDownLoadBean!!.status != 4) {
            ebookDownLoadBean!!.status = 3
            DTDbUtil.updateEbook(ebookDownLoadBean)
        }
    }


    /**
     * While no error has been seen, the back key goes to the page's appGoBack and is consumed; the
     * page can then close the activity through web2Back. After a load error or a failed init,
     * normal back handling finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isWebError) {
                webview!!.loadUrl("javascript:appGoBack()")
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = webview!!.settings
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.setSupportZoom(true)
        settings.databaseEnabled = true
        settings.domStorageEnabled = true //设置适应Html5的一些方法
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = true
        settings.allowContentAccess = true
        settings.allowFileAccessFromFileURLs = true
        settings.allowUniversalAccessFromFileURLs = true

        // Registers this activity as window.app in page JavaScript; only methods annotated with
        // @JavascriptInterface can be called, and they run on a WebView bridge thread, not the UI
        // thread.
        webview!!.addJavascriptInterface(this, "app")
        // TODO: 设置setWebChromeClient对象
        webview!!.webChromeClient = object : WebChromeClient() {
            // Grants only what a page on the same host as htmlUrl asks for. Audio and video
            // capture also need the app's own RECORD_AUDIO or CAMERA permission, while other
            // resources need only the matching host. For example, a book page asking for audio and
            // video while only RECORD_AUDIO is held gets audio only; a page on any other host is
            // denied everything.
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)

            override fun onPermissionRequest(request: PermissionRequest) {
                Log.e("======", "onPermissionRequest" + request.resources)
                runOnUiThread {
                    val resources = request.resources
                    val fromBook = request.origin?.host != null && request.origin?.host == Uri.parse(htmlUrl).host
                    val granted = ArrayList<String>()
                    for (i in resources) {
                        Log.e("======", "resource=$i")
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == i) {
                            //这里是麦克风的权限
                            if (fromBook && checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) granted.add(i)
                        } else if (PermissionRequest.RESOURCE_VIDEO_CAPTURE == i) {
                            //这里是摄像头的权限
                            if (fromBook && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) granted.add(i)
                        } else if (fromBook) {
                            granted.add(i)
                        }
                    }
                    // A request with nothing granted is denied outright instead of being left
                    // pending.
                    if (granted.isEmpty()) request.deny() else request.grant(granted.toTypedArray())
                    Log.e("======", "111111")
                }
            }

            // At 100 percent, a tablet showing two pages starts the orientation listener; the
            // isRegister check stops later page loads from registering it again. Below 100 percent
            // on Android 10 and later, each update sends the current night setting to the page,
            // for example appMode(true).
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    if (DeviceUtils.isTablet() && !DTScreenOrientationHelper.isRegister()
                        && twoPageDisplay == 1
                    ) {
                        startOrientationEventListener()
                    }
                } else {
                    if (!isWebMode) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // 获取当前系统的模式（日间模式或夜间模式）
                            val nightMode = nightMode
                            val loadUrl = "javascript:appMode($nightMode)"
                            webview!!.loadUrl(loadUrl)
                        }
                    }
                }
            }
        }
        // TODO: 拦截资源请求，优先读取本地文件
        webview!!.setWebViewClient(object : WebViewClient() {

            // A worker thread waits 2 s and then posts the dismiss to the main looper, so the UI
            // thread is never blocked; this happens again for every page that finishes loading.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                //延迟2秒关闭等待框
                val handler = Handler(Looper.getMainLooper())
                Thread {
                    Thread.sleep(2000)
                    handler.post { DTProgressUtil.dismiss() }
                }.start()
            }

            // This overload fires for failures of any resource, not just the main page. isWebError
            // is never reset, so from then on the back key uses the default handling.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                isWebError = true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Runs on a WebView background thread and reads htmlUrl and playerFilesSet, which
            // initJson fills before it posts the page load.
            override fun shouldInterceptRequest(
                view: WebView?, request: WebResourceRequest?
            ): WebResourceResponse? {
                // The part of htmlUrl after cdn_host up to its last slash is the prefix. With
                // htmlUrl H/b/1/index.html and cdn_host H, the prefix is /b/1/, so
                // H/b/1/js/app.js?v=2 gives js/app.js. A URL without the prefix keeps only the
                // text after its last slash, which here is app.js. The query string is cut at the
                // last question mark.
                val url = request?.url.toString()
                // 拿到请求加密文件路径
                var substring = htmlUrl.substring(
                    htmlUrl.indexOf(ebookDownLoadBean!!.cdn_host!!) + ebookDownLoadBean!!.cdn_host!!.length,
                    htmlUrl.lastIndexOf("/") + 1
                )
                val substring1 = url.substring(
                    if (url.indexOf(substring) != -1) url.indexOf(substring) + substring.length else url.lastIndexOf(
                        "/"
                    ) + 1, if (url.lastIndexOf("?") != -1) url.lastIndexOf("?") else url.length
                )
                // Percent-decoding makes a%20b.png match the file a b.png on disk.
                val realUrl = URLDecoder.decode(substring1, "UTF-8")
                // 播放器和解密文件存储在不同的地方
                val baseDir =
                    if (playerFilesSet.contains(realUrl)) "${DTConstantsUtil.H5BOOK_PLAYER_FILEPATH}/${ebookDownLoadBean!!.player_version}" else "${DTConstantsUtil.H5BOOK_DATA_FILEPATH}/${ebookDownLoadBean!!.ebook_id}"
                // Names listed under player_files are looked up in the shared player directory for
                // the book's player_version, and every other name is looked up in the book's own
                // data directory.
                val path = "${baseDir}/${realUrl}"
                // A name that resolves outside baseDir, for example through .. segments, is not
                // served from disk and the WebView loads it itself.
                if (!isInsideDir(baseDir, path)) {
                    return super.shouldInterceptRequest(view, request)
                }
                // A cached file is returned at once; if reading it throws, control skips the
                // download branch and falls to the default loading at the end.
                if (FileUtils.isFileExists(path)) {
                    try {
                        val file = DTDecryptUtil().decryptOrReturnFileForByte(path)
                        val byteArrayInputStream = ByteArrayInputStream(file)
                        val mimeType = getMimeType(path)
                        // wasm文件没有MimeType时补上
                        val suffix = request?.url!!.toString()
                        // getMimeType can return null for .wasm, so when the request URL ends in
                        // .wasm the type application/wasm is used.
                        var lastIndexOf = suffix.lastIndexOf(".")
                        var format = mimeType
                        if (lastIndexOf != -1 && suffix.substring(lastIndexOf) == ".wasm" && mimeType == null) {
                            format = "application/wasm"
                        }
                        return WebResourceResponse(format, "utf-8", byteArrayInputStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (FileUtils.isFileExists(downloadFile(request?.url!!.toString(), path))) {
                    // This branch runs only when the file is not cached. downloadFile fetches the
                    // original URL into path on this thread and returns a File only on HTTP 200,
                    // so later requests for the same name use the cache branch.
                    val mimeType = getMimeType(path)
                    // wasm文件没有MimeType时补上
                    val suffix = request.url!!.toString()
                    var lastIndexOf = suffix.lastIndexOf(".")
                    var format = mimeType
                    if (lastIndexOf != -1 && suffix.substring(lastIndexOf) == ".wasm" && mimeType == null) {
                        format = "application/wasm"
                    }
                    // If no bytes come back, the WebView is left to load the URL itself.
                    val file = DTDecryptUtil().decryptOrReturnFileForByte(path) ?: return super.shouldInterceptRequest(view, request)
                    val byteArrayInputStream = ByteArrayInputStream(file)
                    return WebResourceResponse(format, "utf-8", byteArrayInputStream)
                }
                return super.shouldInterceptRequest(view, request)
            }
        })
    }

    /**
     * curTime is 0 when the permission is already held and the current time otherwise; the request
     * is made in both cases.
     */
    private fun requestAudio() {
        //判断模拟一下当前的权限
        Log.e(
            "requestAudio",
            "" + shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)
        )
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // 有录音权限
            Log.e("requestAudio", "有权限")
            curTime = 0
        } else {
            Log.e("requestAudio", "无权限")
            curTime = System.currentTimeMillis()
        }
        requestRecord()
    }

    /**
     * Request code 101 is the one onRequestPermissionsResult checks for.
     */
    private fun requestRecord() {
        set()
        requestPermissions(
            arrayOf(
                Manifest.permission.RECORD_AUDIO
            ), 101
        )
    }

    // 记录已申请过录音权限
    fun set() {
        // Uses the same preference store as web2Put and web2Get; get returns false until set has
        // run.
        SPUtils.getInstance().put("sp_isrequestrecord", true)
    }

    fun get(): Boolean {
        return SPUtils.getInstance().getBoolean("sp_isrequestrecord")
    }


    /**
     * true keeps the status and navigation bars visible while letting content lay out beneath
     * them; false hides both with sticky immersive mode.
     */
    private fun showSystemUI(isShow: Boolean) {
        val decorView = window?.decorView
        decorView?.systemUiVisibility =
            if (isShow) (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            else (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The WebView is stopped, its chrome client is detached, it is destroyed and the reference is
     * cleared. On tablets the screen goes back to portrait and the orientation helper is
     * unregistered, so isRegister is false the next time a book opens.
     */
    override fun onDestroy() {
        super.onDestroy()
        webview?.apply {
            this.stopLoading()
            this.webChromeClient = null
            this.destroy()
            webview = null
        }
        if (DeviceUtils.isTablet()) {
            ScreenUtils.setPortrait(this)
            DTScreenOrientationHelper.unRegister()
        }
    }

    // TODO: 启动屏幕方向监听
    private fun startOrientationEventListener() {
        // ORIENTATION_TYPE_0 switches to portrait and sends screenMode(0), and
        // ORIENTATION_TYPE_270 switches to landscape and sends screenMode(2) for two-page books
        // and screenMode(1) otherwise. Other orientation types are ignored.
        DTScreenOrientationHelper.init(
            this,
            object : DTScreenOrientationHelper.ScreenOrientationChangeListener {
                override fun onChange(orientationType: Int) {
                    if (orientationType == DTScreenOrientationHelper.ORIENTATION_TYPE_0) {
                        ScreenUtils.setPortrait(this@DTH5BookActivity)
                        webview!!.loadUrl("javascript:screenMode(0)")
                    } else if (orientationType == DTScreenOrientationHelper.ORIENTATION_TYPE_270) {
                        //左侧横屏
                        ScreenUtils.setLandscape(this@DTH5BookActivity)
                        if (twoPageDisplay == 1) {
                            webview!!.loadUrl("javascript:screenMode(2)")
                        } else {
                            webview!!.loadUrl("javascript:screenMode(1)")
                        }
                    }
                }
            })
    }


    /**
     * Returns ebook_id to the caller with RESULT_OK and closes the activity.
     */
    @JavascriptInterface
    fun web2Back() {
        val intent = Intent().apply {
            putExtra("ebook_id", ebookDownLoadBean!!.ebook_id)
        }
        this@DTH5BookActivity.setResult(RESULT_OK, intent)
        finish()
    }

    @JavascriptInterface
    fun web2DismissLoadingView() {
        Log.i("h5book", "web调用原生web2DismissLoadingView")
        runOnUiThread { DTProgressUtil.dismiss() }
    }

    /**
     * Both the key and the stored value are written as single-quoted JSON string literals, so
     * quotes inside them are escaped. For example, key font with stored value 14 sends
     * mobileInit('web2Get','font','14').
     */
    @JavascriptInterface
    fun web2Get(key: String) {
        runOnUiThread {
            var jsCode =
                "javascript:mobileInit('web2Get'," + JSON.toJSONString(key, JSONWriter.Feature.UseSingleQuotes) + "," + JSON.toJSONString(
                    SPUtils.getInstance().getString(key), JSONWriter.Feature.UseSingleQuotes
                ) + ")"
            webview!!.loadUrl(jsCode)
        }
    }

    /**
     * The isbn is extended_isbn when is_extended equals 1 and isbn otherwise, including when
     * is_extended is null. pop_name is added only when it is non-null. The map's JSON text is
     * placed inside single quotes as the third argument.
     */
    @JavascriptInterface
    fun web2GetEbookVersionInfo() {
        runOnUiThread {
            var jsCode: String
            var data: MutableMap<String, Any?> = JSONObject()
            data["isbn"] = if (ebookDownLoadBean!!.is_extended != null && ebookDownLoadBean!!.is_extended == 1) ebookDownLoadBean!!.extended_isbn else ebookDownLoadBean!!.isbn
            data["drawing_review_code"] = ebookDownLoadBean!!.drawing_review_code
            if (ebookDownLoadBean!!.pop_name != null) {
                data["pop_name"] = ebookDownLoadBean!!.pop_name
            }
            jsCode = "javascript:mobileInit('web2GetEbookVersionInfo','','" + data + "')"
            webview!!.loadUrl(jsCode)

        }
    }

    /**
     * Sends 0 for portrait and 1 for anything else.
     */
    @JavascriptInterface
    fun web2GetScreen() {
        runOnUiThread {
            val jsCode =
                "javascript:mobileInit('web2GetScreen','','" + (if (ScreenUtils.isPortrait()) 0 else 1) + "')"
            webview!!.loadUrl(jsCode)
        }
    }

    /**
     * A null is_extended is concatenated as the text null.
     */
    @JavascriptInterface
    fun web2GetModuleExtended() {
        runOnUiThread {
            val jsCode =
                "javascript:mobileInit('web2GetModuleExtendedStatus','','" + ebookDownLoadBean!!.is_extended + "')"
            webview!!.loadUrl(jsCode)
        }
    }

    /**
     * Only reports the current state as '1' or '0'; it never asks for the permission.
     * web2Microphone does that.
     */
    @JavascriptInterface
    fun web2GetMicrophone() {
        runOnUiThread {
            Log.e("web2GetMicrophone", "---")
            var jsCode = ""
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                Log.e("web2GetMicrophone", "有权限")
                jsCode = "javascript:appPermission('web2GetMicrophone','1')"
            } else {
                Log.e("web2GetMicrophone", "无权限")
                jsCode = "javascript:appPermission('web2GetMicrophone','0')"
            }
            webview!!.loadUrl(jsCode)
        }
    }

    @JavascriptInterface
    fun web2GetUserId() {
        runOnUiThread {
            val jsCode =
                "javascript:mobileInit('web2GetUserId','','" + SPUtils.getInstance()
                    .getString("dt_user_id") + "')"
            webview!!.loadUrl(jsCode)
        }
    }

    /**
     * The result of the request is not sent back to the page; the page can check it afterwards
     * with web2GetMicrophone.
     */
    @JavascriptInterface
    fun web2Microphone() {
        runOnUiThread {
            // 麦克风权限
            requestAudio()
        }
    }

    /**
     * Runs on the bridge thread and only sets the flag.
     */
    @JavascriptInterface
    fun web2NeedDecryptM3u8() {
        Log.i("h5book", "web调用原生web2NeedDecryptM3u8")
        web2NeedDecryptM3u8 = true
    }

    /**
     * Landscape mode sets landscape, sets the window flags, removes the status-bar margin and
     * hides the navigation bar. Portrait mode clears FLAG_FULLSCREEN, sets portrait and restores
     * the margin, and the navigation bar stays hidden in both modes. The runnable is built on the
     * bridge thread and run on the UI thread.
     */
    @JavascriptInterface
    fun web2Orientation(isLand: Boolean) {
        val task = if (isLand) {
            //切换为横屏全屏
            Runnable {
                mActivity?.run {
                    ScreenUtils.setLandscape(mActivity!!)
                }
                this@DTH5BookActivity.window?.run {
                    this@DTH5BookActivity.window?.setFlags(1024, 1024)
                }
                cancelAddMarginTop(webview!!)
                BarUtils.setNavBarVisibility(this@DTH5BookActivity, false)
            }
        } else {
            Runnable {
                this@DTH5BookActivity.window?.run {
                    this.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
                mActivity?.run {
                    ScreenUtils.setPortrait(mActivity!!)
                }
                BarUtils.addMarginTopEqualStatusBarHeight(webview!!)
                BarUtils.setNavBarVisibility(this@DTH5BookActivity, false)
            }
        }
        runOnUiThread {
            task.run()
        }
    }

    /**
     * Writes to the same store that web2Get, web2GetUserId and the record flag read, so any key
     * written here is what web2Get later returns.
     */
    @JavascriptInterface
    fun web2Put(key: String, value: String) {
        SPUtils.getInstance().put(key, value)
    }

    /**
     * Sends fixed values: system Android and env prod.
     */
    @JavascriptInterface
    fun webGetAppInfo() {
        runOnUiThread {
            var jsCode: String
            var data: MutableMap<String, Any?> = JSONObject()
            data["system"] = "Android"
            data["env"] = "prod"
            jsCode = "javascript:mobileInit('webGetAppInfo','','" + data + "')"
            webview!!.loadUrl(jsCode)
        }
    }

    // 去掉webview顶部的间距
    fun cancelAddMarginTop(view: View) {
        // Keeps the left, right and bottom margins and sets only the top margin to 0, the opposite
        // of addMarginTopEqualStatusBarHeight.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin,
            0,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )
        view.setTag(-123, false)
    }

    // 是否是夜间模式
    private val nightMode: Boolean
        private get() {
            // Only UI_MODE_NIGHT_YES gives true; no, undefined and any other value give false.
            when (getResources().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> return true
                Configuration.UI_MODE_NIGHT_NO -> return false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> return false
            }
            return false
        }

    /**
     * Runs on a worker thread. If the download gets a response other than 200, the existing file
     * is left as it is, so a copy of filelist.json from an earlier open is parsed instead. A
     * missing file, or any exception while parsing, leads to showInitFailed.
     */
    fun initJson() {
        Thread {
            try {
                // TODO: 下载filelist.json
                var dir =
                    DTConstantsUtil.H5BOOK_DATA_FILEPATH + "/" + ebookDownLoadBean!!.ebook_id + "/filelist.json"
                downloadFile(h5Path!!, dir)
                //TODO: 开始解析filelist.json
                if (FileUtils.isFileExists(dir)) {
                    val json = JSON.parseObject(FileIOUtils.readFile2String(dir))
                    // 播放器版本
                    val playerVersion =
                        if (json.getString("player_version") != null) json.getString("player_version") else "temp"
                    // 更新数据库
                    ebookDownLoadBean!!.player_version = playerVersion
                    // Saving player_version here decides which player directory
                    // shouldInterceptRequest reads from.
                    DTDbUtil.updateEbook(ebookDownLoadBean)
                    // files and player_files must both be JSON arrays; if either is missing, the
                    // cast throws and init fails.
                    val jsonArray = json.get("files") as JSONArray
                    val playerJsonArray = json.get("player_files") as JSONArray
                    //TODO: 重组数据
                    jsonArray.forEach {
                        val fileJson = it as JSONObject
                        // Entries whose size is 0 are skipped, and so are entries with no size,
                        // because getIntValue returns 0 for a missing key.
                        if (fileJson.getIntValue("size") == 0) return@forEach
                        sourcesSet.add(fileJson.getString("path"))
                    }
                    playerJsonArray.forEach {
                        val fileJson = it as JSONObject
                        if (fileJson.getIntValue("size") == 0) return@forEach
                        playerFilesSet.add(fileJson.getString("path"))
                    }
                    // mobile_index is resolved against h5Path's directory, so a/b/filelist.json
                    // with mobile/index.html gives a/b/mobile/index.html. Both sets are filled
                    // before the load is posted.
                    val mobileIndex = json.get("mobile_index") as String
                    htmlUrl = h5Path!!.substring(0, h5Path!!.lastIndexOf("/") + 1) + mobileIndex
                    //TODO： 加载html文件
                    runOnUiThread { webview!!.loadUrl(htmlUrl) }
                } else {
                    showInitFailed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                showInitFailed()
            }
        }.start()
    }

    // 初始化失败时关闭等待框并允许返回
    private fun showInitFailed() {
        // Setting isWebError lets the back key close the activity, because the page's appGoBack
        // was never loaded.
        runOnUiThread {
            isWebError = true
            DTProgressUtil.dismiss()
        }
    }

    /**
     * Blocks the calling thread. Only HTTP 200 creates or overwrites savePath, and any other
     * status returns null and leaves an existing file untouched. An exception deletes the partly
     * written file and returns null.
     */
    fun downloadFile(url: String, savePath: String): File? {
        var file: File? = null
        try {
            /* 申请网络请求 */
            val urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()

            /* 如果连接成功 */
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                //创建必要文件
                FileUtils.createOrExistsDir(FileUtils.getDirName(savePath))
                //创建新的文件
                file = File(savePath)
                /* 创建文件输出流 */
                val fos = FileOutputStream(file)
                // use closes the output stream even when the read loop throws, and the loop copies
                // data in 4 KB chunks until read returns -1.
                fos.use {
                    /* 文件输入流 */
                    urlConnection.inputStream.use { inputStream ->
                        val bytes = ByteArray(4096)
                        var len: Int
                        while (inputStream.read(bytes).also { len = it } != -1) {
                            fos.write(bytes, 0, len)
                        }
                    }
                }
            }
            /* 关闭网络连接 */urlConnection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            file?.delete()
            file = null
        }
        return file
    }

    // 判断文件路径是否位于指定目录内
    private fun isInsideDir(baseDir: String, path: String): Boolean {
        return try {
            val base = File(baseDir).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    // 文件扩展名到MIME的映射
    fun getMimeType(filePath: String?): String? {
        // The extension is taken with URL rules and lowercased before the lookup; an unknown
        // extension gives null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(filePath)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            extension.lowercase(
                Locale.getDefault()
            )
        )
    }

    //调用系统麦克风权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // A grant just logs. A denial opens the app's settings page only when curTime is non-zero
        // and under 400 ms have passed. For example, with curTime 1000, a result at 1250 opens
        // settings and a result at 1600 does nothing. When the permission was already held,
        // curTime is 0 and settings never opens.
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意使用权限
                Log.e("requestAudio", "授权成功")
            } else {
                // 用户拒绝，若很快被拒绝则跳转到应用设置页
                Log.e("requestAudio", "用户拒绝")
                val currentTimeMillis = System.currentTimeMillis()
                Log.e("requestAudio", "用户拒绝" + (currentTimeMillis - curTime).toString())
                if (curTime != 0L && currentTimeMillis - curTime < 400) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                    curTime = 0
                }
            }
        }
    }
}
