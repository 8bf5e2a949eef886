package com.pelbelor.xxxx.aphone.common.entity;

public class MathWebPKEntity {
    public int sourceType; // 资源类型：1 教辅，2 教材朗读, 3 试卷，4 作业卡口算
    public int catalog_id; // 目录ID
    /**
     * Only 0 and 1 are listed. An unset field reads as 0.
     */
    public int pk_type; // 0 挑战PK 1 巩固PK

}
