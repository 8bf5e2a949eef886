package com.pelbelor.xxxx.aphone.english.entity.PK;

/**
 * <pre>
 *
 *      desp     :  跟读提交
 * </pre>
 */
public class ReciteRequestEntity {

    /**
     * 点读题id
     */
    public int click_data_id;

    /**
     * page_id and book_id are sent with click_data_id in the same submission.
     */
    public int page_id;

    public int book_id;

    /**
     * 评测音频地址
     */
    public String audio_url;

    /**
     *  0-100评测得分
     */
    public int score;
}
