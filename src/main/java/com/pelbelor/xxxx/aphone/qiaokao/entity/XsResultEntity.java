/*
 * Holds a scoring result with per-word scores; inside this file, WordInfo means the nested
 * word-and-score class.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.List;

public class XsResultEntity {

    public float duration;
    public String audioUrl;
    public List<WordInfo> wordInfosArr;
    public Object overall;
    public String resultStr;

    public static class WordInfo {
        public  String word;
        public   int score;
    }




}
