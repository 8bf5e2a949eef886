package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import java.io.Serializable;

public class MonitorCommonPropertyEntity implements Serializable {
    /**
     * Starts at 1 unless set. The other int fields start at 0.
     */
    public int platform = 1; // 作业相关： （长度 1） 1.pc 2.手机 3.平板 4. pad
    public String organization; // 所在学校 （长度 50
    public String event_type; // 点击事件 （长度 50）
    public int learning_book_id; // 学习的书籍 id （长度 50）
    public int book_id; //当前的 bookid （长度 50）
    public int business_id; // 参加的业务 id （长度 50）
}
