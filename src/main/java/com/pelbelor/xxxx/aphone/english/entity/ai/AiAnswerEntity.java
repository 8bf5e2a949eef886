package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;

/**
 * <pre>
 *
 *      desp     :  跟PK 答案使用
 * </pre>
 */
public class AiAnswerEntity implements Serializable {
    public int option_id;   //  （题目ID）
    public String content;  //  （识别后的文字，如果是开放题，在就是原文，封闭题，是对应轴子上的值）
    public String ori_answer;   //   （填空题/连词成句 -- 后台识别原文本值)
    public int correct; //  / 1代表 对勾   0表示错
    public int chaneg_correct;  //   1代表 对勾   0表示错
    public int error_feedback;  //    (13,8,5 等请参考页面)
    public int record_id;   //   (历史记录ID)
    public int index;   //  从1 开始 后台返回给做 显示 用  -1 空项
    public int change_status;   //  证明该题目 被老师 改过

    public int display_type; //答错呈现方式

    public int supportType; // 是否支持所有题型 0 --> only english; 1 --> 中英文; 2 --> all; （多端一起改）

    /**
     * Starts as an empty string, so toString prints "" rather than null unless a caller sets it to
     * null.
     */
    public String invalid_type_hint = ""; // 不支持题型的提示 (兼容中文题库小学英语使用)

    @Override
    public String toString() {
        // JSON is built by hand. String values are wrapped in quotes without escaping, a null
        // string prints as null inside quotes, and record_id is left out.
        return "{" +
                "\"ori_answer\":\"" + ori_answer + '\"' +
                ",\"display_type\":" + display_type +
                ",\"change_status\":" + change_status +
                ",\"option_id\":" + option_id +
                ",\"supportType\":" + supportType +
                ",\"invalid_type_hint\":\"" + invalid_type_hint + '\"' +
                ",\"chaneg_correct\":" + chaneg_correct +
                ",\"correct\":" + correct +
                ",\"index\":" + index +
                ",\"error_feedback\":" + error_feedback +
                ",\"content\":\"" + content + '\"' +
                '}';
    }
}
