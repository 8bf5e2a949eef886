/*
 * An xUtils database row with an int id key and a long add_time.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 搜索历史纪录
 */
public class SearchHistoryEntity implements Serializable {
    @Id
    public int id;
    public long add_time;               //添加时间
}
