/*
 * Pairs one large-card character with its pinyin for printing.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class PrintWordInfo {
    //大牌文字
    public String word;
    //大牌拼音
    public String phoneticize;
}
