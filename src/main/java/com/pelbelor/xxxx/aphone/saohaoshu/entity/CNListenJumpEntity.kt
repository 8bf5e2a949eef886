/*
 * Serializable holder of module, subject and path ids and a title.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class CNListenJumpEntity : Serializable{
    var module_id : Int = 0// 目录id
    var subject_id : Int = 0
    var path_id: Long = 0 // 路径id
    var title: String = ""
}
