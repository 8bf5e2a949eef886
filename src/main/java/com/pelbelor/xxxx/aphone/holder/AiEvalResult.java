/*
 * Groups counts of right, wrong, unsupported, missing and redundant items with an AiInfoEntity, a
 * list of AiAnswerEntity and an evaluated flag, all held in public mutable fields.
 */
package com.pelbelor.xxxx.aphone.holder;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;

import java.util.List;

public class AiEvalResult {

    public int numRight;
    public int numWrong;
    public int numNotSupport;
    public int lackWordCount;
    public int redundantCount;
    public List<AiAnswerEntity> answers;
    public AiInfoEntity info;
    public boolean evaluated;

    /**
     * The constructor sets only the counts and info, so answers stays null and evaluated stays
     * false until assigned separately.
     */
    public AiEvalResult(int numRight, int numWrong, int numNotSupport, int lackWordCount, int redundantCount, AiInfoEntity info) {
        this.numRight = numRight;
        this.numWrong = numWrong;
        this.numNotSupport = numNotSupport;
        this.lackWordCount = lackWordCount;
        this.redundantCount = redundantCount;
        this.info = info;
    }
}
