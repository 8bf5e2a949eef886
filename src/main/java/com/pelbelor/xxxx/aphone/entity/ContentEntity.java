/*
 * A serializable catalogue key of grade, volume, book and exercise types, and business and book
 * ids. Its edition_id defaults to the application's edition at construction.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * 课本目录
 */
public class ContentEntity implements Serializable {
    public int grade;                   //年级id
    public int volume;                  //册
    public int book_type;               //书籍类型
    public int exercise_type;           //专项类型
    public int business_id;             //业务id
    public int book_id;
    public int edition_id = OwnApplicationLike.getEditionId();     //版本id
}
