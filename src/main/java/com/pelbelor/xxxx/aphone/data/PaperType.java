/*
 * Lists kinds of paper or practice, each tied to a numeric model id, and converts two different
 * numeric codes into these constants.
 */
package com.pelbelor.xxxx.aphone.data;

public enum PaperType {

    Unit_Words(1),//1.单元测单词
    Homework_Exercise(2),//2.作业巩固习题
    Homework_Words(3),//3.作业测单词
    Unit_Paper(4),//4.单元测试卷
    Outward_practice(5),//5.校外练习卷 
    Outward_junior(6),//6.校外听口试卷

    Monring_Reading(7),//7.自由闯关的晨读闯关
    Prepare_Study(8),//8.自由闯关的课前预习闯关
    Review_After(9),//9.自由闯关的课后复习闯关
    Reading_Practice(10),//10.自由闯关的朗读训练闯关
    Grammar_practice(11),//11.自由闯关的语法训练闯关
    Listening_practice(12),//12.自由闯关的听说训练闯关
    Dubbing(13),//13.自由闯关的配音首页的上一页
    Foreign_extra(14),//14.自由闯关的外研版课外素材
    Activity_orchard(15),//15.自由闯关的活动课程园
    Homework_Exam(16),;//16.作业，考试类型

    private int modelId;

    private PaperType(int id){
        modelId = id;
    }

    /**
     * courseType uses its own numbering, separate from modelId. For example, 8 gives
     * Outward_junior (model id 6) and 9 gives Foreign_extra (model id 14). Any code outside 1 to
     * 10 keeps the initial Unit_Words.
     */
    public static PaperType getPaperTypebyCourseType(int courseType) {
        PaperType pType = Unit_Words;
        switch (courseType) {
            case 1://晨读
                pType = Monring_Reading;
                break;
            case 2://课前预习
                pType = Prepare_Study;
                break;
            case 3://课后复习
                pType = Review_After;
                break;
            case 4://朗读训练
                pType = Reading_Practice;
                break;
            case 5://语法训练
                pType = Grammar_practice;
                break;
            case 6://听说训练
                pType = Listening_practice;
                break;
            case 7://趣味配音
                pType = Dubbing;
                break;
            case 8://课外素材
                pType = Outward_junior;
                break;
            case 9://人教版课外素材
                pType = Foreign_extra;
                break;
            case 10://单元测单词
                pType = Unit_Words;
                break;
        }
        return pType;
    }
    public int getModelId() {
        return modelId;
    }

    /**
     * Overloads the generated valueOf(String) with a lookup by model id. An unknown id such as 0
     * returns Unit_Paper, not the Unit_Words fallback of the method above.
     */
    public static PaperType valueOf(int other){
        for (PaperType type : PaperType.values()){
            if (type.modelId == other) return type;
        }
        return Unit_Paper;
    }
}
