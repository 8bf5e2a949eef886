/*
 * Lesson row whose constructor stamps it from application state. It takes the grade and volume of
 * the current English book, the edition and the user's book type. _id is the xUtils primary key.
 * sort and isLock are @Transient, so they exist only in memory.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.io.Serializable;

/**
 * 描述：课本相关实体类
 */

public class LessonEntity implements Serializable {
    @Id
    public int _id;

    public int business_id;
    /**
     * 用户id
     */
    public long uid;
    public String image_url;
    public int lesson_id;
    public String name;
    public int period;
    public int star;
    public int edition_id;
    public int grade_id;
    public int volume;
    public int book_type;
    public int lock;
    public String remark;
    @Transient
    public int sort;
    @Transient
    public boolean isLock;

    /**
     * The constructor reads application state. A null English book or null user info would throw
     * NullPointerException here. getBook is called once for each field it supplies.
     */
    public LessonEntity() {
        this.grade_id = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).grade_id;
        this.volume = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId()).volume;
        this.business_id = 107;
        this.edition_id = OwnApplicationLike.getEditionId();
        this.book_type = OwnApplicationLike.getUserInfo().book_type;
        // isLock starts false regardless of the persisted lock value; nothing in this class links
        // the two.
        this.isLock = false;
    }
}
