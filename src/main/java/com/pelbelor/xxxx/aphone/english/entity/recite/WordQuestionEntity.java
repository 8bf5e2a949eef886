/*
 * Serializable holder for one word practice question. It carries identifiers, stem, options,
 * answers and analysis text, audio details and several list fields typed as Object. The three
 * constants give names to the question_markup values 13, 14 and 15. ChooseOptionEntity is a
 * separate holder for one displayed option, with its position and its right and selected flags.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import java.io.Serializable;
import java.util.List;

public class WordQuestionEntity implements Serializable {


    /**
     * Compared against the QUESTION_TYPE constants; values outside 13 to 15 have no named constant
     * here.
     */
    public int question_markup;
    public static final int QUESTION_TYPE_LISTEN_THEN_CHOOSE_MEANING = 13; // 听音选意
    public static final int QUESTION_TYPE_SEE_MEANING_THEN_CHOOSE = 14; // 看意选词
    public static final int QUESTION_TYPE_SEE_PHONETIC_THEN_CHOOSE_MEANING = 15; // 看音标选意

    public String area;
    /**
     * These Object-typed lists leave the element shape to the caller, which must cast each
     * element.
     */
    public List<Object> child_question_list;
    public String audio_cn_text;
    /**
     * Boxed Integer fields stay null when a value is absent, so unboxing one directly into an int
     * throws NullPointerException.
     */
    public Integer audio_duration;
    public String audio_en_text;
    public String audio_url;
    public String book_name;
    public List<Object> tag_list;
    public Integer tp;
    public Integer difficulty;
    public Integer if_collection;
    public String remark;
    public List<Object> target_resource_list;
    public List<Object> video_list;
    public String year;
    public String keypoints;
    public Integer model_id;
    public String parent_guid;
    public String subtitle_doc_url;
    public Integer if_have_recommend;
    public Integer answer_match_rule;
    public String answer_match_word;
    public List<Object> tag_node_resource_list;

    /**
     * As a non-static inner class, each ChooseOptionEntity can only be created through an existing
     * WordQuestionEntity instance.
     */
    public class ChooseOptionEntity {
        public String option;
        public String position;
        public boolean isRight;
        public boolean isSelect;
    }

    public String guid;
    public Integer id;
    public String question_name;
    public String stem; // 题干（文字和html）
    public String title; // 题目名称
    public String options;
    public String answers;
    public String analysis;
    public String train_of_thought; // 解題思路
    public String method_induction; // 方法归纳
    public Integer status;
    public Integer sort;
    public Integer source;
    public String tips;
    public Integer sub_model_id;
    public Integer subject_id;
    public String tab_name;
}
