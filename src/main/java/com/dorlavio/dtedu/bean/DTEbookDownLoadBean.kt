/*
 * Holds one downloadable e-book record: its ids, names, paths, progress counters, status, version
 * and signature data, and display options. Most string fields and app_size read back a non-null
 * fallback even when null was stored, while the rest stay nullable. It is built either empty and
 * filled through setters, or through the long constructor, which sets every property except id.
 */
package com.dorlavio.dtedu.bean

class DTEbookDownLoadBean{
    /**
     * Neither constructor sets this, so it stays null until assigned.
     */
    var id : Long ?= null
    var ebook_id : String?= null
        get() = field ?: ""
    var ebook_name : String ?= null
    get() = field ?: ""
    var count : Int = 0
    var nowPos : Int = 0
    var status : Int = 0
    var download_path : String ?= null
    get() = field ?: ""
    var updata_path : String ?= null
    get() = field ?: ""
    var thumb : String ?=null
    get() = field ?: ""
    var subject : String ?=null
    get() = field ?: ""
    var clickTime : Long = 0
    var isbn : String ?= null
    get() = field ?: ""
    var app_size : Long ?=null
    get() = field ?: 0
    var school_stage : String ?= null
        get() = field ?: ""
    /**
     * From here on, properties have no fallback getter and can read as null.
     */
    var cdn_host: String? = null
    var drawing_review_code: String? = null // 画板服务评测码
    var enforce_version: Int? = null // 强制更新标记
    var app_signature : String ?=null // MD5 文件签名
    var enforce : String ?= null
    var subject_id: Int? = null
    var province_id :String ?= null
    var two_page_display : Int = 0
    var source: String? = null
    var user_id: String? = null //用户ID
    var player_version :String?=null
    var pop_name:String?=null
    constructor()
    /**
     * This is declared after the no-arg constructor but is still 0 in both constructors, because
     * property initializers run before any constructor body.
     */
    var is_extended: Int? = 0
    var extended_isbn: String ?= null
    /**
     * is_extended defaults to 0, but pop_name and extended_isbn after it have no defaults, so
     * leaving it out needs named arguments; extended_isbn must be non-null.
     */
    constructor(ebook_id: String?, ebook_name: String?, count: Int, nowPos: Int,
                status: Int, download_path: String?, updata_path: String?,
                thumb: String?, subject: String?, clickTime: Long, isbn: String?, app_size: Long?,
                school_stage: String?, cdn_host: String?,
                drawing_review_code: String?,//画板服务评测码
                enforce_version: Int?,//强制更新标记
                app_signature: String?,//MD5 文件签名
                enforce: String?,//是否强制更新：0否, 1是
                subject_id: Int?, province_id: String?, two_page_display: Int, source: String?,
                user_id: String?,player_version: String?, is_extended: Int? = 0,pop_name:String?,extended_isbn: String) {

        this.ebook_id = ebook_id
        this.ebook_name = ebook_name
        this.count = count
        this.nowPos = nowPos
        this.status = status
        this.download_path = download_path
        this.updata_path = updata_path
        this.thumb = thumb
        this.subject = subject
        this.clickTime = clickTime
        this.isbn = isbn
        this.app_size = app_size
        this.school_stage = school_stage
        this.cdn_host = cdn_host
        this.drawing_review_code = drawing_review_code//画板服务评测码
        this.enforce_version = enforce_version//强制更新标记
        this.app_signature = app_signature//MD5 文件签名
        this.enforce = enforce//是否强制更新：0否, 1是
        this.subject_id = subject_id
        this.province_id = province_id
        this.two_page_display = two_page_display
        this.source = source
        this.user_id = user_id//用户ID
        this.player_version = player_version
        this.is_extended = is_extended
        this.pop_name = pop_name
        this.extended_isbn = extended_isbn
    }
}
