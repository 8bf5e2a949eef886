/*
 * A serializable word entry: its text, an integer type and a float score.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 口语评测的一个词
 */
public class PCWord implements Serializable {
    public String text;
    public int type;                    //4 不读
    public float score;                 //单词得分
}
