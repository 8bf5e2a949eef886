/*
 * Identifies one medal task by book_medal_id and lists the conditions for completing it.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class TaskMedalEntity : Serializable{
    // 当前任务id
    var book_medal_id = 0
    // 目前没用到
    var rank = ""
    // 完成任务条件列表
    var condition_list: List<TaskConditionEntity> = ArrayList()

}
