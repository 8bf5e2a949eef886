/*
 * Stored per-sentence reading state for a lesson. It holds sentence texts, the standard audio
 * reference, and the user's last recording, score and result JSON. It also holds cloud audio
 * details. edition_id is taken from application state when the object is created.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * 描述：课本句子实体类
 */

public class LessonSentenceEntity implements Serializable {
    /**
     * _id is the xUtils primary key; lesson_id and sentence_id are ordinary columns.
     */
    @Id
    public int _id;
    public int edition_id = OwnApplicationLike.getEditionId();

    public String last_audio_path;
    public String last_audio_url;
    public String yun_audio_id;
    public int last_score;
    public String avatar_url;
    public String remark_text;
    public String yun_audio_json;
    /**
     * 原始音频 时长
     */
    public int last_audio_span_time;
    public int lesson_id;
    public int sentence_id;
    public String english_text;
    public String chinese_text;
    public long standard_audio_id;  //id
    public String standard_audio_url;  //标准发音连接 url
    public String last_yun_json;

    /**
     * 用户id
     */
    public long uid;

    @Transient
    public int parseScore;
    @Transient
    public int taskDone;
    @Transient
    public int taskScore; //得星量
}
