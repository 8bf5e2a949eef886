/*
 * Database row for a user's reading recording of one page. It holds the English and Chinese texts,
 * the last score, the last audio path and the last result JSON.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * 描述：课本朗读录音记录
 */
public class BookRecordMeEntiry implements Serializable{
    @Id
    @NoAutoIncrement
    public String id;/*主键*/
    /**
     * Captured from the application's current edition when the object is created, not when it is
     * saved.
     */
    public int edition_id = OwnApplicationLike.getEditionId();
    public long page_id;
    public long user_id;//用户id
    public String english_text; /*英文*/
    public String chinese_text; /*中文*/
    public String last_result_json; /*上一次json数据*/
    public int last_audio_score; /*上一次分数*/
    public String last_audio_path;//音频文件路径
    public int book_id; /*book id*/
    public int audio_span_time;//音频时长
}
