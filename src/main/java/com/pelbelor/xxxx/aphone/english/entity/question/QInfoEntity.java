/*
 * Holds one question record with its raw JSON content and lazily builds two helper objects from
 * it. getQuestionDetail parses content into a QDetailEntity with the shared Gson converter on
 * first use and caches the result. getUserAnswer builds a QUserAnswerEntity seeded from this
 * question's guid and degree, plus the parent guid when classify is 3. That answer is cached until
 * setUserAnswer replaces it. Fields marked @Transient are kept out of the xUtils database table,
 * so they live only in memory.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.util.AppHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zhl.common.request.AbsResult;

public class QInfoEntity implements Serializable {
    public String question_guid;
    public int source_id;
    public int source_type;
    public String content;
    public String add_time;
    public int model_id;
    public String parent_guid;
    public String remark;
    public int degree_value;
    public String answer;
    public String analysis;
    public String tag;
    public String user_answer;
    public int if_collection;
    public QuestionRespEn question_resp_en;
    public int classify;
    public String source_type_name;
    /**
     * Starts as an empty list, so callers can add child questions without a null check.
     */
    @Transient
    public List<QInfoEntity> subQuestionList = new ArrayList<>();
    @Transient
    public int oral_coefficient=-1;
    @Transient
    private QUserAnswerEntity userAnswer;
    @Transient
    private QDetailEntity questionDetail;

    @Override
    public boolean equals(Object o) {
        if (o instanceof QInfoEntity) {
            QInfoEntity qInfoEntity = (QInfoEntity) o;
            // Equality uses only question_guid, so two records with the same guid but different
            // answers or content compare equal.
            return this.question_guid.equals(qInfoEntity.question_guid);
        }
        return super.equals(o);
    }

    public QDetailEntity getQuestionDetail() {
        // After a non-null parse, the cached object is returned even if content later changes.
        // When AppHelper.isEmptyObject reports content empty, nothing is parsed and null is
        // returned. A null parse result is retried on the next call.
        if (questionDetail == null && !AppHelper.isEmptyObject(content)) {
            questionDetail = AbsResult.getGsonConverter().fromJson(content, QDetailEntity.class);
        }
        return questionDetail;
    }

    public QUserAnswerEntity getUserAnswer() {
        if (userAnswer == null) {
            userAnswer = new QUserAnswerEntity();
            userAnswer.question_guid = this.question_guid;
            userAnswer.degree = this.degree_value;
            // Only classify 3 copies parent_guid into the answer; other classify values leave it
            // unset.
            if (classify == 3) {
                userAnswer.parent_guid = this.parent_guid;
            }
        }
        return userAnswer;
    }

    /**
     * Replaces the cached answer. Passing null makes the next getUserAnswer build a fresh default
     * one from this question's fields.
     */
    public void setUserAnswer(QUserAnswerEntity userAnswer) {
        this.userAnswer = userAnswer;
    }

    /**
     * Maps source type codes 1 through 14 to display labels. Any other code, such as 0, 15 or a
     * negative, yields an empty string.
     */
    public static String getQuesTypeName(int type) {
        switch (type) {
            case 1:
                return "单词-考一考";
            case 2:
                return "做作业-做练习";
            case 3:
                return "做作业-背单词";
            case 4:
                return "试卷";
            case 5:
                return "课外提升";
            case 6:
                return "小升初";
            case 7:
                return "早读";
            case 8:
                return "课前预习";
            case 9:
                return "课后巩固";
            case 10:
                return "阅读提升";
            case 11:
                return "语法提升";
            case 12:
                return "听力提升";
            case 13:
                return "乐配音";
            case 14:
                return "欧美拓展";
            default:
                return "";
        }
    }
}
