package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Transient;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;
import java.util.List;

/**
 * 课本页面
 */
public class BookPageEntity implements Serializable {
    @Id
    @NoAutoIncrement
    public int id;                      //页面id
    public int grade_id;                //年级id
    public int volume;                  //册
    public int book_type;               //书籍类型
    public int exercise_type;           //专项类型
    public int business_id;             //业务id
    public int book_id;
    /**
     * Takes the edition current when the object is constructed; a later assignment replaces it.
     */
    public int edition_id = OwnApplicationLike.getEditionId();     //版本id
    public int natural_code;            //页码
    public long image;                  //页面图片资源id
    public int width;
    public int height;
    @Transient
    public List<BookPageDataEntity> click_data;     //页面点读数据
}
