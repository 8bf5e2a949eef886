/*
 * Stores a question stem's content and media URLs and can tell whether the content looks like HTML
 * markup.
 */
package com.pelbelor.xxxx.aphone.english.entity.question;

import java.io.Serializable;

/**
 * 描述：主干题的实体类
 */
public class QTrunkEntity implements Serializable {
    public String question_guid;
    public String type;
    public String content;
    public String choice_type;
    public String img_url;
    public String audio_url;

    public boolean isHtmlText() {
        if (content == null) {
            return false;
        }
        // Content counts as HTML when it holds both a '<' and a '>' anywhere, in any order. For
        // example "a > b < c" also returns true.
        return content.contains("<") & content.contains(">");
    }
}
