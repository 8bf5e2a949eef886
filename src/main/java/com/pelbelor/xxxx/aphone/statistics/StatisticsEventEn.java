/*
 * A statistics event tied to its session and page ids, with integer type, id and time.
 */
package com.pelbelor.xxxx.aphone.statistics;

/**
 * 统计事件
 */
public class StatisticsEventEn {
    public int session_id;
    public int page_id;
    public int e_t;                     //事件类型
    public int e_id;                    //事件id
    public int a_t;                     //发生时间，秒
}
