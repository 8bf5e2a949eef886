/*
 * Groups the point and medal tasks tied to one book_id, catalog_id and model_id. Both lists start
 * empty rather than null.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

/**
 * @Description: 爬书任务实体类
 */
class TaskEntity : Serializable{
    var book_id = 0
    var catalog_id = 0
    var model_id = 0
    var point_task_list:List<TaskPointEntity> =  ArrayList()
    var medal_task_list: List<TaskMedalEntity> = ArrayList()
}
