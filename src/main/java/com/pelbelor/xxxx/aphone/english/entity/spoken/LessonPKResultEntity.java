/*
 * Holds one lesson reading PK result for both participants: names, avatars, gold and scores. It
 * also holds per-sentence texts, audio URLs and sentence and word scores. Gson fills pk_id from
 * the JSON key record_id, and _id serves as the xUtils primary key.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述：课本朗读PK结果实体类
 */

public class LessonPKResultEntity implements Serializable {
    public int type;
    /**
     * _id is package-private, unlike the other fields, so only code in this package can read it
     * directly.
     */
    @Id
    int _id;
    public int edition_id = OwnApplicationLike.getEditionId();
    /**
     * 对应服务端字段为 record_id
     */
    @SerializedName("record_id")
    public int pk_id;//pk主键
    public int lesson_id;//课本id
    public int star = 0;//星皇冠
    public String lesson_title;
    public String lesson_img;
    public int period;
    public String pk_user_name;
    public String pk_avatar_url;
    public String be_pk_user_name;
    public String be_pk_avatar_url;
    public int submit_retry_count;//失败需要提交的次数
    public int pk_get_gold;
    public int pk_perfect_gold;
    public int be_pk_get_gold;
    public int be_pk_perfect_gold;
    public int total_score;

    public String add_time;
    public int if_win;

    public String result_jsons;
    /**
     * audio_span_times and audio_span_timeStr both carry durations; nothing in this class keeps
     * them in step.
     */
    public int audio_span_times[];
    public String audio_span_timeStr;

    public String user_name;
    public String user_head_url;
    public int pk_score;
    public int be_pk_score;

    /**
     * ch_text, en_text, audio_url and sentence_score are separate arrays, and nothing here checks
     * that their lengths match.
     */
    public String[] ch_text;
    public String[] en_text;
    public String[] audio_url;
    public float[] sentence_score;
    /**
     * Each list element is a float array, one per entry in the result.
     */
    public ArrayList<float[]> word_score;
    public String audio_urls;
}
