/*
 * Records a book's identity and download or update flags for comparing download data, stored with
 * xUtils using id as key.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.pelbelor.app.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * 用于下载对比数据使用
 */
public class BookDownloadInfoEntity  implements Serializable {
    public int if_download;
    public int if_update;

    @Id
    public int id;
    public int book_type;
    /**
     * Initialized from the application's current edition id when each instance is created.
     */
    public int edition_id= OwnApplicationLike.getEditionId();     //版本id
    public int book_id;
    public int exercise_type;           //专项类型 1:学后习 2:纠错练习 3:口算特训 4:学练测
    public int grade_id;                //年级id
    public int volume;                  //册
    public int business_id;             //业务id:0:E71 1:K21 2...



}
