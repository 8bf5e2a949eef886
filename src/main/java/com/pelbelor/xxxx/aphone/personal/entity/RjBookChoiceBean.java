/*
 * Serializable record of a chosen textbook, with a helper that builds a grade-and-volume label.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

public class RjBookChoiceBean implements Serializable {
    public String rj_uid;
    public String book_id;
    public int period;//学段
    public int grade_id;
    public int volume;
    public int last_choice_time;

    /**
     * Uses its arguments, not the fields. Grades 1 to 6 and volumes 1 or 2 each map to a label,
     * and any other value adds nothing. So grade 3 with volume 2 gives 三年级下册, grade 7 with volume
     * 1 gives only 上册, and two out-of-range values give an empty string.
     */
    public String getGradeName(int grade_id, int volume) {
        String gradeName = "";
        switch (grade_id) {
            case 1:
                gradeName = "一年级";
                break;
            case 2:
                gradeName = "二年级";
                break;
            case 3:
                gradeName = "三年级";
                break;
            case 4:
                gradeName = "四年级";
                break;
            case 5:
                gradeName = "五年级";
                break;
            case 6:
                gradeName = "六年级";
                break;
            default:
                break;
        }
        String volumeName = "";
        if (volume == 1) {
            volumeName = "上册";
        } else if (volume == 2) {
            volumeName = "下册";
        }
        return gradeName+volumeName;
    }

}
