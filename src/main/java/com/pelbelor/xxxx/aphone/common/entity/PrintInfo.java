package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

public class PrintInfo {

    //资源类型：1 扫描智能点读笔， 2 教辅资源点读， 3 教材资源点读
    public int sourceType;
    //图片URL
    public String[] imgs;
    //接口返回
    public String query; // 解析后的文字
    //接口返回
    public String imageId; // 图片ID
    //拼接图片可用
    public String picPath; // 打印照片路径
    //接口返回
    public String base64;
    //笔记在学习例如点读笔记中的ID
    public int notes_id;
    //大牌索引列表
    public List<PrintWordInfo> character_list;
}
