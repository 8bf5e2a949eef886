/*
 * Maps each subject to its numeric id from the Subject constants. ALL_SUBJECT uses id 0.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

//科目枚举类型
public enum SubjectEnum implements Serializable {

    MATH(Subject.MATH_1),//数学
    ENGLISH(Subject.ENGLISH_2),//英语
    CHINESE(Subject.CHINESE_3),//语文
    PHYSICS(Subject.PHYSICS_4),//物理
    CHEMISTRY(Subject.CHEMISTRY_5),//化学
    BIOLOGY(Subject.BIOLOGY_6),//生物
    POLITICS(Subject.POLITICS_7),//政治
    GEOGRAPHY(Subject.GEOGRAPHY_8),//地理
    HISTORY(Subject.HISTORY_9),//历史
    LAOJI(Subject.LAOJI_13),//劳技
    SCIENCE(Subject.SCIENCE_15),//科学
    MORALS(Subject.MORALS_17),//品德
    OTHER(Subject.OTHER_19),//其他
    ALL_SUBJECT(Subject.ALL_SUBJECT_0);//全部课程


    SubjectEnum(int subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Use this id, not ordinal(): the two differ. For example, ALL_SUBJECT has ordinal 13 but id
     * 0, and LAOJI has ordinal 9 but id 13.
     */
    public int getSubjectId() {
        return subjectId;
    }
    private int subjectId;


    /**
     * Raw subject ids, with each name's suffix repeating its value. Ids 10–12, 14, 16 and 18 have
     * no constant here.
     */
    public interface Subject {

        int MATH_1 = 1;
        int ENGLISH_2 = 2;
        int CHINESE_3 = 3;
        int PHYSICS_4 = 4;
        int CHEMISTRY_5 = 5;
        int BIOLOGY_6 = 6;
        int POLITICS_7 = 7;
        int GEOGRAPHY_8 = 8;
        int HISTORY_9 = 9;
        int LAOJI_13 = 13;
        int SCIENCE_15 = 15;
        int MORALS_17 = 17;
        int OTHER_19 = 19;
        int ALL_SUBJECT_0 = 0;
    }
}
