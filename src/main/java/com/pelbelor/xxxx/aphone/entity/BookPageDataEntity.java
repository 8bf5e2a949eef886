/*
 * Describes one spoken-language block on a book page: its rectangle, texts, audio and read-along
 * state, persisted through xUtils, with fields marked Transient kept out of the table.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * ClassName: BookPageDataEntity
 * Description: 口语表
 */
public class BookPageDataEntity implements Serializable {

    /**
     * 云数据块开始
     */
    @Id
    @NoAutoIncrement
    public int id;                  //本地规则 id = book_id*1000+page_id*100+sort
    public int edit_sort;
    public int period;                  //学段 1小学 2初中 3高中
    /**
     * Gson maps the JSON keys x1, y1, x2, y2 onto left, top, right, bottom, so the JSON keys, not
     * these names, must match the server data.
     */
    @SerializedName("x1")
    public float left;                  // 坐标类型为axis,表示坐标点x1
    @SerializedName("y1")
    public float top;                   // 坐标类型为axis,表示坐标点y1
    @SerializedName("x2")
    public float right;                 // 坐标类型为axis,表示坐标点x2
    @SerializedName("y2")
    public float bottom;                // 坐标类型为axis,表示坐标点y2
    public float rotate;                // 坐标类型为axis时,表示矩形旋转的角度
    public String english_text;         //英文文本列表
    public String chinese_text;         //中文文本列表
    public int page_id;                 //页码id，在口语组件表，口语页表数据中一般表示pageNumOffset(假如第一页页码为3，则page_id为0)
    public int lesson_id;               //课id,图书书单id,即pathid
    public int audio_span_time;         //单位为秒
    public long audio_id;
    /**
     * 是否已经开始朗读练口语
     */
    public int lock;                //是否开始跟读 0未完成 1完成
    /**
     * end
     */

    //练习口语模块相关字段
    @Transient
    public boolean isDoneClickSentence;                   //是否已经升调;
    /**
     * Like the field above, this is excluded from the table, so each loaded row starts with it
     * false.
     */
    @Transient
    public boolean isDoneReciteSentence;                  //是否跟读
    /**
     * These three last-attempt fields are persisted columns, unlike the two flags above.
     */
    public String last_result_json;
    public String last_audio_path;
    public int last_audio_score;

    /**
     * Defaults to the application's current edition id at construction.
     */
    public int edition_id= OwnApplicationLike.getEditionId();                   //版本id
}
