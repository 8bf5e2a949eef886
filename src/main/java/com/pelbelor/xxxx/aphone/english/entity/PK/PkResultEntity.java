package com.pelbelor.xxxx.aphone.english.entity.PK;

/**
 * <pre>
 *
 *      desp     :  PK 结束返回结果
 * </pre>
 */
public class PkResultEntity {


    /**
     *历史记录ID
     */
    public int record_id;

    /**
     * 收获金币数
     */
    public int get_gold;
}
