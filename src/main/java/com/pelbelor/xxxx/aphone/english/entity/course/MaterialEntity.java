/*
 * Serializable material record whose fields span text, word pronunciation, audio, video, subtitle
 * and courseware links, with business_id giving its kind by the codes listed there.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;

/**
 * <pre>
 *
 *      desp     :我的虚拟助手 内容
 * </pre>
 */
public class MaterialEntity implements Serializable {
    public String remark;

    public String guid;
    public int book_id;
    public int lesson_id;
    public int material_id;
    // 1-微课 2-图片 3-口语（听读）
    public int business_id;

    public String material_title;
    public String material_content;

    public String image_url;
    public String english_text;
    public String chinese_text;

    public String en_word_audio_url;
    public String cn_word_audio_url;

    public String cn_word_name;
    public String cn_word_pron;

    public String audio_url;
    public int audio_id;

    public String srt_url;

    public String video_url;
    public int video_id;

    public String courseware_resource_url;
    public String courseware_data_url;

    /**
     * A long here, while CourseResourceEntity stores courseware_id as int, so copying between them
     * needs a narrowing cast.
     */
    public long courseware_id;

    public int cn_word_listen_id;

    /**
     * 用户完成次数
     */
    public int read_count;
    public int degree;

    public int play_times;
}
