/*
 * Pairs a model word id with a mastery flag for one recited word, set through the two-argument
 * constructor.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * modelWordId : 12623
 * ifMaster : 1
 */

public class ReciteWordDynamicDetailEntity implements Serializable {

    public int model_word_id;
    public int if_master;//是否掌握 0未掌握 1掌握

    public ReciteWordDynamicDetailEntity(int modelWordId, int ifMaster) {
        this.model_word_id = modelWordId;
        this.if_master = ifMaster;
    }
}
