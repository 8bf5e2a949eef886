/*
 * Holds app-wide constants for the ebook SDK: SharedPreferences key names and prefixes, download
 * and hotspot type codes, relative folder names, and absolute storage paths. The absolute paths
 * are built once, in the init block, from the external storage root and PACKAGE. Several key
 * strings are also written out literally in DTDbUtil, so changing a value here means changing
 * those copies too.
 */
package com.dorlavio.dtedu.util

import android.os.Environment
import com.dtedu.booksdk.R
import com.blankj.utilcode.util.AppUtils

object DTConstantsUtil {


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above init, which reads it to build every path.
     */
    var PACKAGE: String = AppUtils.getAppPackageName()
    /**
     * Has no initializer and is assigned in init, like the other path vars; for package p it
     * becomes <external storage>/Android/data/p/dtedu, with no trailing slash.
     */
    var APK_FILEPATH: String
    var H5BOOK_DATA_FILEPATH: String
    var H5BOOK_PLAYER_FILEPATH: String
    var H5BOOK_UPDATE_FILEPATH: String //内置h5书目路径
    @JvmField
    var PAGES_CONFIGPATH = "configs/pagesConfig.xml"
    @JvmField
    var MENU_CONFIG = "configs/menuConfig.xml"
    @JvmField
    var CATALOGUE = "configs/contents/catalogue.xml"

    const val USER_ID = "dt_user_id"

    // 正式
    const val DT_HOST = "https://api-books.example/"
    const val DT_HOST_ENV = "prod"

    const val NOW_DOWNLOAD_EBOOK_ID = "dt_now_download_ebook_id"
    /**
     * Used as a suffix after the ebook id, e.g. "42_dt_book_dir_size", as is EBOOK_CACHE_PAGEPOS;
     * the keys ending in an underscore are prefixes placed before the id.
     */
    const val BOOK_DIR_SIZE = "_dt_book_dir_size"
    const val STR_M3U8_URL = "dt_m3u8_url"
    const val EBOOK_CACHE_PAGEPOS = "_dt_ebook_cache_pagepos"
    const val SP_VIDEO_LAST_TIME_ = "dt_sp_video_last_time_"

    @JvmField
    var lastClickTime: Long = 0
    const val SP_QUESTION_ANSWER = "dt_sp_question_answer_"

    // 切页最后页的下标
    const val SP_EBOOK_LAST_ITEM_INDEX = "dt_sp_ebook_last_item_index_"
    const val SP_EBOOK_NAV_COLOR = "sp_ebook_nav_color"

    /**
     * Holds color resource ids, not resolved color values, so a Context is needed to turn them
     * into colors.
     */
    @JvmField
    val COLORARRAY = intArrayOf(
        R.color.yw_bottom, R.color.sx_bottom, R.color.yy_bottom,
        R.color.sw_bottom, R.color.ls_bottom, R.color.wl_bottom,
        R.color.dl_bottom, R.color.hx_bottom, R.color.hx_bottom
    )

    const val SP_ISTRANSPARENTSTATUSBAR = "sp_istransparentstatusbar"//记录当前的状态栏是否透明
    const val SP_ISREQUESTRECORD = "sp_isrequestrecord"//记录进入当前页面给用户设置什么按钮点击事件
    const val ACTION_BOOKSDK_TRACKING = "com.booksdk.tracking"//给点读笔服务发送广播的action
    const val ACTION_DOWNLOADOPERATION = "downloadOperation"//下载操作点读笔模块
    const val OPERATION_TYPE = "type"  // 下载操作类型
    /**
     * Status codes are plain ints with gaps (1, 3, 4, 7, 8, 11), so compare against these names
     * rather than assuming a contiguous range.
     */
    const val DOWNLOADING = 1 //下载中
    const val DOWNLOAD_PAUSE = 3 // 下载暂停
    const val DOWNLOAD_SUCCESS = 4 // 成功
    const val PAUSE = "pause"
    const val REDOWNLOAD = "reDownload"
    const val DOWNLOAD_UPDATA = 7 // 更新完成
    const val UPDATA_FAILED = 8  // 更新失败
    const val DOWNLOAD_ADD = 11 // 下载添加

    /**
     * EBOOK is built at compile time from DATA and comes out as "/app/data/book/".
     */
    const val DATA = "/app/data/"   //存放book参数的目录
    const val EBOOK = DATA + "book/" //存放DTEBook参数
    const val QUESTION_FILEPATH = "/app/question/"//存放习题参数集合文件
    const val DOWNLOAD_HISTORY_FILEPATH = "download_history/" //下载更新历史记录表保存位置
    @JvmField
    var DTCD_FILEPATH: String
    @JvmField
    var CACHE_PATH: String
    @JvmField
    var EBOOK_FILEPATH: String
    @JvmField
    var EBOOK_FILEPATH_UPDATA: String

    const val DOWNLOADSERVICE_STARTFOREGROUND_ID = 3788

    const val HOTSPOT = "hotspot" //热区类型(热区按钮)
    const val HOTSPOT_MENU = "hotspotMenu" //热区类型(工具条)
    const val HOTMENU_PICTURE = "picture" //照相机
    const val HOTMENU_VIDEO = "video" //视频
    const val HOTMENU_AUDIO = "audio" //录音
    const val HOTMENU_TEXTRECORDING = "textRecording" //书写评测
    const val HOTMENU_TURN_PAGE = "turnPage" //翻页


    const val AUDIO_TREE_CLICK = "audio_tree_click"


    const val IMG = "/img/"
    const val EBOOK_FILE = "/ebook_file/"
    const val EBOOK_FILE_UPDATA = "/ebook_file_updata/"
    const val ANIMATION = "/app/animation/"
    const val RECORDING = "/app/recording/" //书写评测保存录音手写痕迹
    const val EXPERIMENT = "/app/experiment/" //实验
    const val VIDEO = "/app/video/" //视频
    const val WEIKE = "/app/weike/" //微课
    const val CACHE_FILE = "/cache/" //在线地址存储位置
    @JvmField
    var LOCAL_SERVER_PATH: String //地址替换路径
    const val VFS_SERVICE_PORT = "dt_vfs_service_port"//本地服务端口号
    @JvmField
    var JWT_KEY: String
    @JvmField
    var JWT_SECRET: String

    const val SP_BOOK_POP_NAME = "sp_book_pop_name_" // 存放当前加入的docker盒子的名字
    const val SP_BOOK_IS_EXTENDED = "sp_book_is_extended_" // 教材是否延保
    const val SP_BOOK_VERSION_DIALOG_CONTENT = "sp_book_version_dialog_content_" // 版本提示点否了
    const val SP_BOOK_VERSION_DIALOG_CONTENT_TOP = "sp_book_version_dialog_content_top_" // 版本提示不可以点否了


    /**
     * Runs once, on first access to the object; every var declared without an initializer must be
     * assigned here or the object does not compile.
     */
    init {
        val logPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + PACKAGE + "/"



        APK_FILEPATH = logPath + "dtedu"
        H5BOOK_DATA_FILEPATH = "$APK_FILEPATH/h5"
        H5BOOK_PLAYER_FILEPATH = "$APK_FILEPATH/player"
        H5BOOK_UPDATE_FILEPATH = "$APK_FILEPATH/h5_update"

        // Joining needs no extra separator because APK_FILEPATH has no trailing slash and IMG,
        // CACHE_FILE, EBOOK_FILE and EBOOK_FILE_UPDATA start and end with one.
        DTCD_FILEPATH = APK_FILEPATH + IMG
        CACHE_PATH = APK_FILEPATH + CACHE_FILE
        EBOOK_FILEPATH = APK_FILEPATH + EBOOK_FILE
        EBOOK_FILEPATH_UPDATA = APK_FILEPATH + EBOOK_FILE_UPDATA
        LOCAL_SERVER_PATH = "/Android/data/" + PACKAGE + "/dtedu" + EBOOK_FILE

        JWT_KEY = "dt_jwt_key"
        JWT_SECRET = "dt_jwt_secret"
    }
}
