/*
 * Serializable point record: id, score and whether it was claimed.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class ResponsePointEntity : Serializable{
    var book_point_id : Int = 0
    var score : Int = 0
    var if_get : Int = 0// 是否已领取，0未领取，1已领取
}
