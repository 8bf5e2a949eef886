/*
 * Identifies one point task by book_points_id and lists the conditions for completing it.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

class TaskPointEntity : Serializable {
    // 积分任务id
    var book_points_id = 0
    // 目前没用到
    var rank = ""
    // 完成积分条件
    var condition_list: List<TaskConditionEntity> = ArrayList()

}
