package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * ClassName: BookVersionEntity
 * Description: 版本信息
 */
public class BookVersionEntity implements Serializable {

    @Id
    private int id;
    public int edition_id= OwnApplicationLike.getEditionId();     //版本id
    public int book_id;
    /**
     * Defaults to 107, not 0, because 0 means updating all books.
     */
    public int business_id=107;             //业务id:0更新所有书籍 107 E71
    public int exercise_type;           //专项类型 1:学后习 2:纠错练习 3:口算特训 4:学练测
    public int grade_id;                //年级id
    public int volume;                  //册
    public int book_type;               //书籍类型
    public int publish_version;         //发布版本
}
