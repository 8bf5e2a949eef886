/*
 * Names the sentence batch modes, each exposing a numeric code through getType.
 */
package com.pelbelor.xxxx.aphone.data;

public enum SentenceBatchType {
    Recite(1,"背诵"),
    Emigrated(2,"闯关"),
    ChallengeSelf(3,"自我挑战");

    private int type;

    private SentenceBatchType(int type,String name){
        this.type=type;

    }

    public int getType() {
        return type;
    }

}
