/*
 * A catalog node for a multi-type list adapter that nests its children. Its item type is its
 * level, so changing level changes the layout the adapter picks.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

import com.chad.library.adapter.base.entity.MultiItemEntity

data class TeachCatalogEntity (
        val book_id: Int,
        val catalog_type: Int,
        val children: List<TeachCatalogEntity>,
        val content: String,      // 目录名称
        val id: Int,
        val if_unit_node: Int,     // 是否单元目录
        val knowledge_list: List<Any>,
        var level: Int,           // 目录层级
        val page_code: Int = -1,
        val page_id: Int,
        val parent_id: Int,        // 父目录的id
        val status: Int
) : MultiItemEntity {

    /**
     * The no-argument form sets level to -1 and passes page_code 0, overriding its -1 default.
     */
    constructor() : this(0, 0, arrayListOf(), "", 0, 0, arrayListOf(), -1, 0, 0, 0, 0)

    var currentPosition: Int =    0 //默认是0
    var isLock: Boolean = false //是否锁定 默认没锁定
    override val itemType: Int
        get() {
           return level
        }
}
