/*
 * An xUtils row keyed by session_id with int start and end times and a long user id. Its page_data
 * list is transient, so pages are stored separately.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.List;

/**
 * 统计会话，时间单位为秒
 */
public class StatisticsSessionEn {
    @Id
    public int session_id;
    public int s_t;                     //开始时间
    public int e_t;                     //结束时间
    public long u_id;                   //用户id
    @Transient
    public List<StatisticsPageEn> page_data;
}
