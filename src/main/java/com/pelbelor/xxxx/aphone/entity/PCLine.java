/*
 * A serializable sentence result: a float score plus its list of PCWord entries.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 口语评测的一句
 */
public class PCLine implements Serializable {
    public List<PCWord> words;          //逐词结果
    public float score;                 //句子得分
}
