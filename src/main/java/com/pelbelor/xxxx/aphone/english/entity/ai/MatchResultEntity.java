/*
 * Serializable model of one question's match result, holding per-option DataBean entries plus
 * boundary coordinates, feedback and support flags; AiInfoEntity.parse builds lists of it from the
 * match_result JSON. Both toString methods hand-build a JSON-shaped string, with the DataBean
 * output nested through the data list's own toString.
 */
package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * <pre>
 *
 *      desp     :  match_result  数据整理  由于box这些属性根据题类型不一样 结构也不一样
 * </pre>
 */
public class MatchResultEntity implements Serializable {

    /*
     * 点读题没有 question_type -1
     *
     * */
    public int question_type;
    public int question_id;
    public int record_id;
    // 匹配状态 0 :  评测成功   1： 评测失败   2：未改错   3：已赋分
    public int change_status;
    //内容
    public List<DataBean> data;
    //第三方框选
    public float[] boundary;
    //框选后 封装修改后的 框选画面结果 base 64位 前缀剔除
    public String boundary_fu;
    //1：因检测到为非个人作答，未采纳 2：因检测到手机拍摄，未采纳 3：暂时无法识别的质量问题，未处理 4：因完全正确且题目清晰，仅记录裁剪与原图；
    public int error_feedback;
    public int display_type; //答错呈现方式

    /**
     * -100 lies outside the listed codes 0, 1 and 2, so an unassigned value stays distinguishable
     * from each of them.
     */
    public int support_type = -100; // 是否支持所有题型 0 --> only english; 1 --> 中英文; 2 --> all; （多端一起改） errorBook
    public String invalid_type_hint = ""; // 不支持题型的提示 (兼容中文题库小学英语使用)

    //多选题 漏选 属性
    public List<String> miss_list;

    /**
     * One recognised option within the question; correct and change_correct use the four-code
     * scale, while the class constants below name only codes 0 to 2.
     */
    public static class DataBean implements Serializable {
        public int option_id;
        public int question_id;
        public String content;  //  （识别后的文字，如果是开放题，在就是原文，封闭题，是对应轴子上的值）
        public String ori_answer;   //   （填空题/连词成句 -- 后台识别原文本值)
        public int correct; // 正误: 1-对；0-错；2-多余项; 3-缺失
        public int change_correct; // 正误: 1-对；0-错；2-多余项; 3-缺失
        public int error_feedback;  //    (13,8,5 等请参考页面)
        public String bbox;
        public float conf;
        /**
         * The box is kept both as the bbox string and as this float array; toString prints the
         * array through Arrays.toString, giving null when unset.
         */
        public float[] bbox_4;
        public int change_status;   //赋分人工审核状态 0-未审核；1-已审核

        @Override
        public String toString() {
            // String fields are wrapped in quotes and numbers are not, so a null content prints as
            // "null" inside quotes.
            return "{" +
                    "\"option_id\":" + option_id +
                    ",\"question_id\":" + question_id +
                    ",\"content\":\"" + content + '\"' +
                    ",\"ori_answer\":\"" + ori_answer + '\"' +
                    ",\"correct\":" + correct +
                    ",\"change_correct\":" + change_correct +
                    ",\"error_feedback\":" + error_feedback +
                    ",\"bbox\":\"" + bbox + '\"' +
                    ",\"conf\":" + conf +
                    ",\"bbox_4\":" + Arrays.toString(bbox_4) +
                    ",\"change_status\":" + change_status +
                    '}';
        }
    }


    /**
     * Named codes for DataBean correct; code 3, listed there as missing, has no constant here.
     */
    public static final int CORRECT_TYPE_ERROR_0 = 0;  //错
    public static final int CORRECT_TYPE_CORRECT_1 = 1;  //对
    public static final int CORRECT_TYPE_REDUNDANT_2 = 2;  //多余项

    @Override
    public String toString() {
        // The data list prints through List.toString, which calls DataBean.toString on each
        // element, giving nested objects in brackets; boundary needs Arrays.toString because
        // arrays have no readable toString.
        return "{" +
                "\"question_id\":" + question_id +
                ",\"record_id\":" + record_id +
                ",\"display_type\":" + display_type +
                ",\"question_type\":" + question_type +
                ",\"boundary_fu\":\"" + boundary_fu + '\"' +
                ",\"error_feedback\":" + error_feedback +
                ",\"change_status\":" + change_status +
                ",\"boundary\":" + Arrays.toString(boundary) +
                ",\"data\":" + data +
                ",\"support_type\":" + support_type +
                ",\"invalid_type_hint\":\"" + invalid_type_hint + '\"' +
                ",\"miss_list\":" + miss_list +
                '}';
    }
}
