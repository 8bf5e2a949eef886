/*
 * Enumerates AI feature kinds, each carrying a fixed integer id that getAiFunId returns.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 小学中学 AI 功能
 */
public enum AiFuncEnum implements Serializable {

    MATH_MOUTH_WRITE_AND_BOOK(0),
    ENGLISH_BOOK(1),
    ENGLISH_WORD_HAND(2),
    @Deprecated MATH_MOUTH_BOOK(3),
    @Deprecated MATH_MOUTH_HAND(4),
    QR_SCAN(5),                         //扫一扫， 二维码扫描
    OCR_SEARCH_QUESTION(6),             //搜索题目,拍题
    CONNECT_PRINT_DEVICE(7),            //连接打印设备
    ;

    /**
     * Set once by the constructor; the ids run 0 to 7 in declaration order.
     */
    private int ai_fun_id;

    AiFuncEnum(int ai_fun_id){
        this.ai_fun_id=ai_fun_id;
    }

    public int getAiFunId() {
        return ai_fun_id;
    }

}
