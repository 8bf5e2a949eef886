/*
 * An xUtils row keyed by page_id and linked to its session by session_id. Its study_data events
 * are transient, so they stay out of this table and are stored on their own.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.List;

/**
 * 统计页面，时间单位为秒
 */
public class StatisticsPageEn {
    @Id
    public int page_id;
    public int session_id;
    public int s_t;                     //开始时间
    public int e_t;                     //结束时间
    public int p_t;                     //页面类型
    @Transient
    public List<StatisticsEventEn> study_data;
}
