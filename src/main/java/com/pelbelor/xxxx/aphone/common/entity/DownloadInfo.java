/*
 * Groups the source type, catalog, subject and question settings for a download request.
 */
package com.pelbelor.xxxx.aphone.common.entity;

/**
 * 跳转web配置的数据结构
 */
public class DownloadInfo {

    //1教辅 2教材
    public int sourceType;

    //目录ID
    public int catalog_id;

    public int subject_id;

    //下载试卷中的题目
    public int ruleType;

    public int questionNum;

}
