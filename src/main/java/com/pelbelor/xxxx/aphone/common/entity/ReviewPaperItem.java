/*
 * One practice paper in a review list, with its answer counts, a selection flag and a finished
 * flag.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * description：复习试题用到的列表集合
 */

public class ReviewPaperItem {

    public int paper_id;
    public String name;
    public int error_count;
    public int no_answer_count;
    public int right_count;
    public int practice_id;
    public boolean isChecked;
    /**
     * 当前模拟试卷是否学习完毕（0:没有，1学习完毕）
     */
    public int if_study_finish;

}
