/*
 * A serializable pair of the text string oralText and the integer oralType.
 */
package com.pelbelor.xxxx.aphone.summer.entity2;

import java.io.Serializable;

/**
 * 网页发起的一次口语录音评测
 */
public class WebRecordEntity implements Serializable {
    public String oralText;             //评测文本
    public int oralType;                //评测类型
}
