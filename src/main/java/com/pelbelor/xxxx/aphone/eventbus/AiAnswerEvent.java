/*
 * Wraps one AiAnswerEntity in a public field set by the constructor.
 */
package com.pelbelor.xxxx.aphone.eventbus;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;

/**
 * Ai 习题答案修改
 */

public class AiAnswerEvent {

    public AiAnswerEntity answer;

    public AiAnswerEvent(AiAnswerEntity answer) {
        this.answer = answer;
    }
}
