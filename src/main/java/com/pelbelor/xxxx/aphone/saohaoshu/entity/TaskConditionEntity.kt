package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

/**
 * value is kept as a raw JSON string. When unset it is empty, which is not valid JSON.
 */
class TaskConditionEntity : Serializable{
    //勋章积分描述id(勋章或者积分用到)
    var id = 0
    // 条件类型(1.数量)
    var type = 0
    //条件关联类型(1.等于2.大于3.大于等于)
    var relation_type = 0
    //条件值(json)：如{"time": "-1", "book_ids": "4261"}等
    var value = ""
    // 目前未用到
    var condition_type = 0
}
