/*
 * Request fields for collecting or uncollecting a resource. status takes STATUS_COLLECT (0) or
 * STATUS_UNCOLLECT (1).
 */
package com.pelbelor.xxxx.aphone.entity;

public class ReqCollect {
    public static int STATUS_UNCOLLECT = 1;
    public static int STATUS_COLLECT = 0;
    public String ques_guid;
    public int res_type;
    public int status;
    public int task_video_id;
    public int learning_res_id;
    public int task_id;
}
