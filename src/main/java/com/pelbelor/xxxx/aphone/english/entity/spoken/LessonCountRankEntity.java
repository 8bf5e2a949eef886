/*
 * Cached per-lesson data: pk_count plus arrays of user avatar URLs and user names.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/** 
 * 描述：课本词句数量统计和用户排行
 */
public class LessonCountRankEntity implements Serializable{
    @Id
    @NoAutoIncrement
    public int lesson_id;
    /**
     * business_id and edition_id are fixed at construction, the latter read from application state
     * at that moment.
     */
    public int business_id = 107;
    public int edition_id = OwnApplicationLike.getEditionId();

    public int pk_count;
    public String[] user_head_url_list;
    public String[] user_name_list;
}
