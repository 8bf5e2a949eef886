/*
 * Holds two show flags for a book's function menu and turns them into visibility checks.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

/**
 * @Description: 书籍功能菜单实体
 */
class SHSBookFunctionMenuEntity : Serializable{
    // 礼物随想功能
    var medal_gift_menu_show : Int? = 1
    // 学情报告
    var learn_report_menu_show :Int? = 1

    /**
     * 是否显示功能菜单
     */
    fun isShowMenu(): Boolean {
        // Both flags default to 1, so a fresh menu shows. Null or any value other than 1 counts as
        // hidden: 0 and null together hide the whole menu.
        return medal_gift_menu_show == 1 || learn_report_menu_show == 1
    }


    /**
     * 是否显示学情报告
     */
    fun isShowLearnReportMenu(): Boolean {
        return learn_report_menu_show == 1
    }

    /**
     * 是否显示礼物随想或者勋章菜单
     */
    fun isShowMedalAndWishMenu(): Boolean {
        return medal_gift_menu_show == 1
    }

}
