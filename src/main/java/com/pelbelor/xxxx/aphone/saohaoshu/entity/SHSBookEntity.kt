/*
 * Defines integer codes for jump type, pinning and smart book type, plus the serializable book
 * record shown on the home shelf. A record can nest further records in group_book_list and carries
 * a function_menu that starts with both menus on. Equality and hashing rest on book_id alone, so
 * collections treat records with the same id as one.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

// 智能图书：1为图书，2为单元
const val JUMP_TYPE_SECOND_LEVEL_1 = 1
/**
 * jump_type defaults to this value, so a record whose jump_type is never set holds 2, the unit
 * code.
 */
const val JUMP_TYPE_DETAIL_2 = 2

// 是否置顶: 0-不置顶，1-置顶
const val IF_TOP_NO_0 = 0
const val IF_TOP_YES_1 = 1

//智能图书类型，1PDF,2图书详情页
const val SMART_BOOK_TYPE_PDF_1 = 1
const val SMART_BOOK_TYPE_DIRECT_2 = 2

/**
 * 扫好数首页书籍
 */
class SHSBookEntity : Serializable{

    // 书籍id
    var book_id = 0
    // 书籍名
    var book_name: String? = ""
    // 书籍的年级、册数、期数组成的文本信息
    var book_name_expand: String? = ""
    // 学习功能类型
    var function_type = 0
    // 学习功能地址
    var function_type_url = ""
    // 小书封面图片路径
    var cover_image_url: String? = ""
    // 是否属于书桌
    var if_in_desk = 0
    // 是否置顶
    var if_top = 0
    // 添加时间
    var add_time: Long = 0
    // 分组id
    var group_id: Long = 0
    // 分组名称
    var group_name = ""
    // 智能图书类型
    var smart_book_type = 0
    // 智能图书内容
    var jump_op: String? = ""
    // 阅读状态：0,未阅读，1已阅读
    var read_state = 0
    // 智能图书：1为图书，2为单元
    var jump_type = JUMP_TYPE_DETAIL_2
    // 结果类型，1：跳转 ;2:显示激活按钮 ;3:书籍收获成功, 4: 显示升级按钮(暂时不需要支持)
    var result_type = QrCodeRspJumpEntity.ACTIVATE_TYPE_NO_NEED_0
    // 本地书籍名
    var localBookName = ""
    // 本地年级册数
    var localGradeVolume = ""
    // 是否已经被单击选中，编辑时才有效
    var isChecked : Boolean = false
    //分组内书籍
    var group_book_list: ArrayList<SHSBookEntity>? = null
    // 特殊字段 用来存储扫码收获成功时的一些信息
    var special_for_click_add: String? = ""
    // 功能菜单相关
    var function_menu: SHSBookFunctionMenuEntity = SHSBookFunctionMenuEntity()
    // 额外功能菜单字段： 目前用来判断是否是否创建功能
    // 1: 添加新书，
    // 2: 分组里面点击添加新书，
    // 3：添加新书分组(options),
    // 4：创建分组，
    // 5：重命名组
    var additional_function: String? = ""

    var ifEmpty = false

    var grade_id: Int = 0
    var edition_id: Int = 0
    var edition_name: String? = ""
    var volume_id: Int = 0
    var subject_id: Int = 0
    var volume: Int = 0
    var period: Int = 0

    constructor() {}
    constructor(ifEmpty: Boolean) : this() {
        this.ifEmpty = ifEmpty
    }

    /**
     * Only book_id is compared, and only against an object of exactly this class. Two records with
     * book_id 5 but different names are equal, and every record left at book_id 0 equals every
     * other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val bookEntity = other as SHSBookEntity
        return book_id == bookEntity.book_id
    }

    /**
     * Returning book_id keeps hashing in line with equals, so HashSet and HashMap keys dedupe by
     * id.
     */
    override fun hashCode(): Int {
        return book_id
    }
}
