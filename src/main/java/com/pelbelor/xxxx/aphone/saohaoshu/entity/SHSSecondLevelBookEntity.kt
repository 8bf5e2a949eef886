/*
 * Describes one unit entry of a book: ids, names, image, recent flag and page_code, all nullable.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

// 是否最近学习：0-否，1-是
const val IS_RECENT_NO_0 = 0
/**
 * is_recent is a nullable Int, so a null value matches neither code.
 */
const val IS_RECENT_YES_1 = 1

class SHSSecondLevelBookEntity : Serializable{
    // 书籍id
    var book_id : Int ?= 0
    // 单元目录id
    var catalog_id : Int ?= 0
    // 单元名称
    var catalog_name : String ? = ""
    // 模块名
    var model_name : String? = ""
    // 模块图片
    var img_url : String? = ""
    // 是否最近学习：0-否，1-是
    var is_recent : Int ?= 0
    var page_code :Int?= 0

}
