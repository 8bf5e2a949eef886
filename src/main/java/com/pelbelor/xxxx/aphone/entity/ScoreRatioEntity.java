package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * 口语评分等级的分数线，分值为百分制乘以100
 */
public class ScoreRatioEntity implements Serializable {
    public String key_name;             //oral_test_ratio / bad / pass / good / great
    public int module_id;
    public int min_value;
    public int max_value;
}
