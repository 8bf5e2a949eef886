/*
 * Groups the data for one question entry as public mutable fields with no constructor, so every
 * int starts at 0, needFinish at false and each reference at null until assigned.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import java.util.ArrayList;
import java.util.List;

public class QuestionInfo {

    /**
     * changedWordInfo is declared as ArrayList, not List, so only ArrayList instances can be
     * assigned.
     */
    public ArrayList<WordInfo> changedWordInfo;
    public String guid;
    public String name;
    public String title;
    public String question_name;
    public String stem;
    public String options;
    public int book_id;
    public String book_name;
    public String audio_url;
    public String subtitle_doc_url;
    public String cover_img_url;
    public QuesWord quesWord;
    public boolean needFinish;
    public int audio_duration;
    public int model_id;
    public int sub_model_id;
    public String audio_id;
    public String audioName;

    public static final int MODEL_ID_18 = 18;
    public static final int SUB_MODEL_ID_1 = 1;
    public static final int SUB_MODEL_ID_2 = 2;
    public static final int SUB_MODEL_ID_3 = 3;
    public static final int SUB_MODEL_ID_4 = 4;
    public static final int SUB_MODEL_ID_5 = 5;

    public static final int FROM_TYPE_MUSIC_VIEW = 2;
    public static final int FROM_TYPE_WORD_WRITE = 1;
    public int fromType;

    public String moduleName;

    /**
     * Wraps a count and a list of WordInfo entries; it is the type of the quesWord field above.
     */
    public static class QuesWord {
        public int times;
        public List<WordInfo> word_list;
    }


    /**
     * Flat word record with its own word_id, word and audio fields, separate from WordInfo.
     */
    public static class QuesWordDetail {
        public int word_id;
        public String word;
        public String catalog_name;
        public String audio_url;
        public String meanings;
        public int source;
        public String source_name;
    }

}
