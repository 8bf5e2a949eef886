/*
 * Holds the values handed to an answer page when it is opened: knowledge point, catalog, model,
 * subject, grade and paper ids, a source code, word and GUID lists, and an optional nested study
 * record. All fields are public, so callers can assign them directly or through the void setters.
 * paperId, volume, book_type, book_id and studyRecord have no setter and are only set by direct
 * assignment.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

/**
 * 跳转答题页 实体
 */
public class SkipAnswerQuestionEntity {
    public int knowledgeId; //知识点id
    /**
     * Meant to hold one of the QUESTION_SOURCE_* values 1 to 7 declared below; nothing in this
     * class checks the range.
     */
    public int questionSource; //题目来源
    public String knowledgeName;
    public int catalogId;
    public int modelId;
    public int source; //来源
    public String wordsIdStr;
    public String subjectId;
    public int phrase; //短语模式的试卷
    public String guidList; //UUID list
    public StudyRecord studyRecord;
    public int paperId;//试卷Id
    public int gradeId;
    public int volume;
    //题目来源枚举常量值
    public static final int QUESTION_SOURCE_KNOWLEDGE = 1; //知识点答题
    public static final int QUESTION_SOURCE_TRICK = 2;  //听词练习
    public static final int QUESTION_SOURCE_EXERCISE_PRACTICE = 3; //听力训练
    public static final int QUESTION_SOURCE_RETYR = 4; //重练模式
    public static final int QUESTION_SOURCE_LEARN_VIDEO = 5; //学习视频练习题
    public static final int QUESTION_SOURCE_EN_NOTEBOOK = 6; //错题本
    public static final int QUESTION_SOURCE_PAPER_TEST = 7; //试卷页面测试


    /**
     * book_type and book_id are separate from the camelCase bookId field below, and no setter
     * writes them.
     */
    public int book_type;
    public int book_id;

    //学习记录 入参
    public static class StudyRecord {
        public int book_id;
        public int type;
        public int model_id;
        public int resource_id;
        public int study_type;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }



    public void setQuestionSource(int questionSource) {
        this.questionSource = questionSource;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Writes bookId, declared further down, not book_id; code reading book_id will not see this
     * value.
     */
    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setWordsIdStr(String wordsIdStr) {
        this.wordsIdStr = wordsIdStr;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setPhrase(int phrase) {
        this.phrase = phrase;
    }

    public void setGuidList(String guidList) {
        this.guidList = guidList;
    }

    public int bookId;

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }
}
