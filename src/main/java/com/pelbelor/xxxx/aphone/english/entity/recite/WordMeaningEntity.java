/*
 * Pairs a part of speech with its Chinese meaning for one word sense.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;

public class WordMeaningEntity implements Serializable {
    public String pos; // 词性
    public String meaning; // 中文含义
}
