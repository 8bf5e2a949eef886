/*
 * Stores video recording info as a row of the xUtils table QiaoKaoVideoInfoTable, keyed by the
 * long id marked @Id. Every new instance starts with the fixed appType and solution defaults.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 视频录制信息
 */
@Table(name = "QiaoKaoVideoInfoTable")
public class TsdBezierVideoEntity implements Serializable {
    public static final long serialVersionUID = 1L;
    public String appType = "Android";
    @Id
    public long id;//答题表id
    public long videoTime;
    public String solution = "拓思德";
    public String versionCode;//版本号
    public int fWidth;
    public int fHeight;
    public int answerTotlePage;
    public int questionTotlePage;
}
