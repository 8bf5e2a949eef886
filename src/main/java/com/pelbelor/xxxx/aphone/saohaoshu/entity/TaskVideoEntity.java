/*
 * Stores one task video record as a row of the xUtils table TaskVideoTable, keyed by the int id
 * field marked @Id. The record covers its owner, question details, assignment details and review
 * status. Its public fields map to table columns. clone gives a shallow field-by-field copy, so a
 * copy shares the same String references as the source.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "TaskVideoTable")
public class TaskVideoEntity implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps stored or transmitted serialized forms readable after
     * compatible field changes.
     */
    private static final long serialVersionUID = 1L;

  /*
   *   登录相关
   */
    @Id
    public int id;//主键ID
    public long task_video_id;
    public long user_id;
    public String mac_address;

    /*
     *   题信息
     */
    public long audio_id;
    public int term;//时间段
    public String ques_guid;
    public int type;//作业类型
    public String grade_name;//年级名称
    public String subject_name;//学科名称
    public String catalog_name;//目录名称
    public String module_name;//模块名称
    public String ques_name;//题名称
    public long video_duration;//视频时长
    public String ques_image_url;//题图片
    public String answer_image_url;//答案图片
    public String cover_img_url;//视频封面
    public String trace_url;// 笔迹文件URL
    public String name;
    public int template;

  /*
   *   作业信息
   */
    public String teacher_name;//老师名称
    public String teacher_avatar_url;//老师头像
    public String video_des;
    public String part_name;//班级名
    public String module_des;//模式描述

    /*
     *   状态信息
     */
    public long db_id;
    public int status;//状态 0.座录中 1 审核中 、2 已通过、 3 未通过
    public long audit_time;//审核时间
    public int audit_count;//审核次数
    public int pass_count;
    public int no_pass_count;
    public int upload_count;
    public long add_time;//分配时间
    public long allocate_time;
    public long recording_time;
    public long error_task_video_id;
    public String audio_url;//原音频



    /**
     * The class implements Cloneable, so super.clone copies all fields; only if that call threw
     * would the catch print the trace and the method return null.
     */
    @Override
    public Object clone() {
        TaskVideoEntity o = null;
        try {
            o = (TaskVideoEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
