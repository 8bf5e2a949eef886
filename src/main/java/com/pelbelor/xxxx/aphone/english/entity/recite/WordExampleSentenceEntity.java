/*
 * One row in a multi-type list of word example sentences, which is either a title or a word entry
 * as chosen by customType.
 */
package com.pelbelor.xxxx.aphone.english.entity.recite;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class WordExampleSentenceEntity implements Serializable, MultiItemEntity {

    public String sentence; // 例句
    public String meaning; // 例句中文翻译
    public String audio_url; // 例句音频
    public int source_type; // 例句来源
    public int position; // 例句的位置

    public String related_word; // 相关单词
    public String related_word_meaning; // 相关单词翻译
    public int customType; // 数据item类型

    public static final int TYPE_TITLE = 1;
    public static final int TYPE_WORD = 2;

    /**
     * Returns customType so a multi-type adapter can pick the row layout. The expected values are
     * TYPE_TITLE or TYPE_WORD.
     */
    @Override
    public int getItemType() {
        return this.customType;
    }
}
