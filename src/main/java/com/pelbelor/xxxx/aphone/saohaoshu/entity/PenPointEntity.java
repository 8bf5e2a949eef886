package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class PenPointEntity implements Serializable {
    public float x;//局部坐标X：没有考虑旋转
    public float y;//局部坐标Y：没有考虑旋转
    public float line_width;//线的粗细
    public long page_id;//PageId
    public int press;//压力值
    public int paper_type;//纸张类型
    /**
     * Stroke state uses two fields. stroke_start is Down or Move, and stroke_end marks the last
     * point of the stroke.
     */
    public int stroke_start;// 1:Down 2:Move
    public int stroke_end;//1:YES 0:NO
    public long time_stamp;
    public long time_stamp_millis;
}
