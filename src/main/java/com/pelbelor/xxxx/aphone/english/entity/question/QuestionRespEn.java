/*
 * Plain field holder for one question as delivered in a response: identifiers, classification,
 * text and answer content, audio metadata and source details. It has no behavior of its own.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import java.util.List;

public class QuestionRespEn {
    public int id;
    public String guid;

    public String question_name;

    public String remark;

    public int sort;

    public int model_id;

    public int sub_model_id;

    public int classify;

    public String area;

    public String keypoints;

    public String options;

    public String answers;

    public String analysis;
    //训练思路
    public String train_of_thought;
    //方法归纳
    public String method_induction;

    public String parent_guid;

    public int status;

    public String title;

    public String stem;

    public String audio_en_text;

    public String audio_cn_text;

    public String audio_url;

    public int audio_duration;

    public String tips;

    public String year;

    public String subtitle_doc_url;

    public int subject_id;

    public int source;

    public String book_name;
    /**
     * Wildcard lists accept any element type, so readers must check or cast each element
     * themselves. video_list is a bare Object for the same reason, and its shape is decided by
     * whoever reads it.
     */
    public List<?> child_question_list;

    public List<?> target_resource_list;

    public Object video_list;

    public int answer_match_rule;
    public String answer_match_word;

    //业务类型
    public int business_type;
}
