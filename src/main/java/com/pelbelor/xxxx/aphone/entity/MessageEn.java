/*
 * Stores one message in the xUtils table message_version_one, keyed by an id supplied by the
 * caller rather than generated, with an audio remark kept only in memory and a nested holder for
 * unread counts per category.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.xxxx.aphone.personal.entity.AudioRemarkEntity;

import java.io.Serializable;

/**
 * 消息体
 */
@Table(name = "message_version_one")
public class MessageEn implements Serializable {
    @Id
    @NoAutoIncrement
    public int id;
    public String title;
    public String content;
    public String remark;
    public int type;
    public String tip_title;
    public String image_url;
    public String add_time;
    public String add_time_str;
    public String jump_op;// 跳转协议  "G:66:电子书页跳转:60084"(模块id 字段1 字段2 . . 字段N)
    public String jump_op_new;// 新
    public String redirect_url;// 跳转网页链接
    public int is_read;//"is_read": 1,
    /**
     * Transient keeps this out of the table, so loaded messages have it null until
     * setAudioRemarkEntity is called.
     */
    @Transient
    public AudioRemarkEntity audioRemarkEntity;
    public long user_id;

    public AudioRemarkEntity getAudioRemarkEntity() {
        return audioRemarkEntity;
    }

    public void setAudioRemarkEntity(AudioRemarkEntity audioRemarkEntity) {
        this.audioRemarkEntity = audioRemarkEntity;
    }

    /**
     * 用于更新未读消息
     */
    public static class MsgReadInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        public int unread_count_1;//公告
        public int unread_count_5;//学情
        public int unread_count_6;//提示
        public int unread_count_12;//点评通知
    }

    /**
     * 是否需要跳转对应页面
     *
     * @return 需要跳转页面返回true,反之false.
     */
    public boolean needGoPage() {
        // True only for types 5 through 11; for example, type 5 or 11 returns true, while 1, 4 and
        // 12 return false.
        return type==5||type==6||type==7||type==8||type==9||type==10||type==11;
    }
}
