/*
 * Pairs a model word id with whether the answer was right, built through its two-argument
 * constructor.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * modelWordId : 12623
 * ifRight : 1
 */

public class LWDynamicDetailEntity implements Serializable {

    public int model_word_id;
    public int if_right;//1 正确 0错误

    public LWDynamicDetailEntity(int modelWordId, int ifRight) {
        this.model_word_id = modelWordId;
        this.if_right = ifRight;
    }
}
