package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class MonitorEntity implements Serializable {
    public int type; // 作业相关： （长度 1） 1.熟读 2.背诵 3.默写 4.批注 5.录题音 6.录解析 7.纠音
    public int register_time; // 注册时间(长度 10)
    public int add_time; // 产生时间（长度 10)
    public int if_study_finish; // 精读学习轨迹是否完成（长度 1）:0 否；1 是；判断次结束录制精读
    public int path_code_id; // 轨迹 id （长度 10） :前端精读的 path_code 记录，用于多次精读判断，每次开始生成一边，每次结束也生成一遍；判断次数，和精读录制次数相关
    public int path_id; // 批注，走纸区对应的 path_id ；1 批注，2 录音， 3 录题音，4
    // 录解析（长度 10）
    public int model_id; // 作答区对应 co_page_id（or cc）；传的是一个数组
    public int start_time; // 开始时间(长度 10)
    public int end_time; // 结束时间(长度 10)
    /**
     * Not computed here, so the sender must fill it in. For example, start_time 100 and end_time
     * 160 give duration 60.
     */
    public int duration; // 作业相关： （长度 10）：注释：duration = end_time-start_time;
    public MonitorCommonPropertyEntity common_property_entity;//埋点通用属性
}
