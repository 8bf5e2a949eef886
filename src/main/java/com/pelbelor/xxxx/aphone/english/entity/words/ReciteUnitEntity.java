/*
 * Holds one word-recitation unit's progress counts, identity, lock and last-learning flags as a
 * Serializable data object, with int constants for its learning-status and last-position values.
 */
package com.pelbelor.xxxx.aphone.english.entity.words;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ClassName: ReciteUnitEntity
 *
 */
public class ReciteUnitEntity implements Serializable {

    public int mastered_count;              //当前单元掌握了的单词
    public int not_mastered_count;          //当前单元未掌握的单词
    public int word_total_count;            //当前单元的总单词
    public int word_learning_count;         //当前单元有多少个单词已经开始学习
    public int path_id;
    /**
     * Gson reads the JSON key path_name into catalog_en_text, so changing that key breaks the
     * mapping, while renaming the field alone does not.
     */
    @SerializedName("path_name")
    public String catalog_en_text;
    public String catalog_zh_text;
    public int lock;
    public int if_last_learning;
    public int last_learning_module;

    public int blurry_count;                //集合模块的模糊数量,用于判断是否有未掌握的单词
    public boolean isSync = false;          //本地的学习进度是否已同步到服务器

    /**
     * 单元是否已开始掌握单词
     */
    public static final int UNIT_LEARNING_STATUS_NOT_START = 1;

    /**
     * 单元掌握单词已完成
     */
    public static final int UNIT_LEARNING_STATUS_FINISH = 2;


    /**
     * 不是上次学习的位置
     */
    public static final int UNIT_LEARNING_STATUS_LAST_POSITION_NO = 0;

    /**
     * 是上次学习的位置
     */
    public static final int UNIT_LEARNING_STATUS_LAST_POSITION_YES = 1;
}
