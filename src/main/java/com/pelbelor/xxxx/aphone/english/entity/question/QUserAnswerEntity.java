/*
 * A serializable answer record: question_guid and parent_guid strings with an integer degree.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * 用户对一道题的作答
 */
public class QUserAnswerEntity implements Serializable {
    public String question_guid;
    public int degree;
    public String parent_guid;
}
