/*
 * Carries the parameters for launching an AI scan feature: subject, function type, an optional
 * secondary function and an optional word list.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class AiParaEntity implements Serializable {

    public int subjectId;           //学科
    public int funcId;              //扫描功能类型
    public int secondFun;

    public List<ReciteWordEntity> wordEntities;

    public static final int TYPE_NORMAL_SCAN = 0;
    public static final int TYPE_TO_WEB_SCAN = 1;


    /**
     * Leaves secondFun at 0 and wordEntities null.
     */
    public AiParaEntity(int subjectId, int funcId) {
        this.subjectId = subjectId;
        this.funcId = funcId;
    }

    /**
     * Leaves subjectId at 0 and wordEntities null.
     */
    public AiParaEntity(int funcId) {
        this.funcId = funcId;
    }
    public AiParaEntity(int subjectId, int funcId, List<ReciteWordEntity> wordEntities) {
        this.subjectId = subjectId;
        this.funcId = funcId;
        this.wordEntities = wordEntities;
    }

}
