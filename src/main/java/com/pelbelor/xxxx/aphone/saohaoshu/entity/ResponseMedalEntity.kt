/*
 * Serializable medal record: id, name, icon URL and whether it was earned.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class ResponseMedalEntity : Serializable{
    var book_medal_id : Int = 0
    var name : String = ""
    var icon_url : String = ""
    var if_get : Int = 0// 0 未获得 1 已获得

}
