/*
 * Maps numeric grade, term and grade-range ids to display labels or stage ids through fixed branch
 * tables; the three static methods are independent and keep no state.
 */
package com.pelbelor.xxxx.aphone.helper;

public class GradeUtils {

    public static String getGradeName(int grade) {
        switch (grade) {
            // The default label sits above case 0 and falls through to it, so any id outside 0 to
            // 12, such as -1 or 13, gets the same label as 0.
            default:
            case 0:
                return "全年级";
            case 1:
                return "一年级";
            case 2:
                return "二年级";
            case 3:
                return "三年级";
            case 4:
                return "四年级";
            case 5:
                return "五年级";
            case 6:
                return "六年级";
            case 7:
                return "七年级";
            case 8:
                return "八年级";
            case 9:
                return "九年级";
            case 10:
                return "高一";
            case 11:
                return "高二";
            case 12:
                return "高三";

        }
    }

    public static String getTermName(int term) {
        // Ids other than 0, 1 and 2 fall to the last branch and get an empty label.
        if (term == 1) return "上";
        else if (term == 2) return "下";
        else if (term == 0) return "全学期";
        else return "";
    }

    /**
     * 跟据年级id区分学段
     * 1-6是小学，7-9是初中，10-12是高中
     */
    public static int getStageId(int gradeId) {
        // Branches are tested in order, so 0 and negative ids also return 1; 8 fails the first
        // test and returns 2, and 13 fails all three and returns 0.
        if (gradeId <= 6) {
            return 1;
        } else if (gradeId <= 9) {
            return 2;
        } else if (gradeId <= 12) {
            return 3;
        } else {
            return 0;
        }
    }
}
