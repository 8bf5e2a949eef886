package com.pelbelor.xxxx.aphone.english.entity.PK;

/**
 * <pre>
 *
 *      desp     :  点读结果
 * </pre>
 */
public class ReciteResultEntity {

    /**
     * 历史记录ID
     */
    public int record_id;
}
