/*
 * Lists the tracking events, and the constructor gives each constant a fixed event id, event name
 * and page, all as strings. OssEventEntity copies these three values into each event record it
 * builds. So the constant chosen here decides the id, name and page that the record carries.
 */
package com.pelbelor.xxxx.aphone.english.entity.oss;

import java.io.Serializable;

public enum OssEvent implements Serializable
{
    HOMEWORK_ABC("10000", "homework_abctime", "homework"),                                      //作业-ABCTIME
    CLICK_ABC("10001", "click_abctime", "app_index"),                                           //首页-点击ABCTIME标签

    CLICK_LEVEL("10002", "click_level", "abctime_index"),                                      //点击等级
    CLICK_THEME("10003", "click_theme", "abctime_index"),                                      //点击课程主题
    BUY_DIALOG("10004", "buy_dialog", "abctime_index"),                                         //购买弹框
    CLICK_BOOK("10005", "click_book", "abctime_index"),                                         //点击读本

    CLICK_START("10006", "click_start", "abctime_preview"),                                     //点击学习
    CLICK_DOWNLOAD("10007", "click_download", "abctime_preview"),                               //点击开启下载
    CLICK_QUIZ("10008", "click_quiz", "abctime_preview"),                                       //我的测验
    CLICK_PK("10009", "click_pk", "abctime_preview"),                                           //PK

    /**
     * Ids are strings, not numbers: after "10009" the sequence goes on with six digits, "100010"
     * to "100023", so code that sorts or parses them must handle both lengths.
     */
    CLICK_READ("100010", "click_reading", "abctime_preview"),                                   //点击阅读
    CLICK_PRACTICE("100011", "click_oral", "abctime_preview"),                                  //点击口语跟读

    READ_SUBMIT("100012", "reading_submit", "abctime_reading"),                                 //阅读提交评分
    PRACTICE_SUBMIT("100013", "oral_submit", "abctime_oral"),                                   //提交口语评分
    QUIZ_SUBMIT("100014", "quiz_submit", "abctime_quiz"),                                       //提交测试
    PK_WORD_SUBMIT("100015", "pk_words_submit", "abctime_pk_words"),                            //单词PK提交
    PK_SENTENCE_SUBMIT("100016", "pk_sentence_submit", "abctime_pk_sentence"),                  //句子PK提交

    CLICK_TO_BUY("100017", "click_to_buy", "abctime_buy_dialog"),                               //点击购买

    /**
     * The duration constants use the four-letter text "null" as their page, not a Java null, so it
     * is serialized as an ordinary string.
     */
    ABC_DURATION("100018", "abctime_duration", "null"),                                        //ABCTIME停留时长
    READ_DURATION("100019", "read_duration", "null"),                                          //阅读课程停留时长
    QUIZ_DURATION("100020", "quiz_duration", "null"),                                          //测验课程停留时长
    WORD_DURATION("100021", "pk_words_duration", "null"),                                      //单词课程停留时长
    SENTENCE_DURATION("100022", "pk_sentence_duration", "null"),                               //句子课程停留时长
    PRACTICE_DURATION("100023", "pk_followup_duration", "null");                               //口语课程停留时长


    /**
     * These fields are public and not final, so assigning one changes it for that constant
     * everywhere in the process, because each enum constant is a single shared instance.
     */
    public String event_id;
    public String event_name;
    public String page;

    OssEvent(String event_id, String event_name, String page)
    {
        this.event_id = event_id;
        this.event_name = event_name;
        this.page = page;
    }
}
