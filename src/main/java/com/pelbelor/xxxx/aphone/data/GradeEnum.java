/*
 * Maps grade numbers 1 to 12 to their display texts. findGradeById turns a stored number back into
 * a constant.
 */
package com.pelbelor.xxxx.aphone.data;

public enum GradeEnum {
    GradeOne(1,"一年级"),    //值 ： 年级文本 默认三年级
    GradeTwo(2,"二年级"),
    GradeThree(3,"三年级"),
    GradeFour(4,"四年级"),
    GradeFive(5,"五年级"),
    GradeSix(6,"六年级"),
    GradeSeven(7,"七年级"),
    GradeEight(8,"八年级"),
    GradeNine(9,"九年级"),
    GradeTen(10,"高一"),
    GradeEleven(11,"高二"),
    GradeTwelve(12,"高三");

    private int gradeId;
    private String text;

    private GradeEnum(int id ,String name){
        gradeId = id;
        text = name;
    }

    /**
     * Scans values linearly. An unknown id such as 0 or 13 falls back to GradeThree, so the result
     * is never null.
     */
    public static GradeEnum findGradeById(int id){
        for (GradeEnum e : GradeEnum.values()){
            if (e.gradeId == id)
                return e;
        }
        return GradeThree;
    }


    public int getGradeId() {
        return gradeId;
    }

    public String getText() {
        return text;
    }

}
