package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable

/**
 * <pre>
 * "2":两个字词组,做拆分
 * "1":切片
 *  <pre>
 */
class CNListenWordEntity : Serializable{
    /**
     * Reading word or wordType before they are set throws UninitializedPropertyAccessException.
     */
    lateinit var word : String
    /**
     * Holds WORD_TYPE_CHAR_2 or WORD_TYPE_SPLIT_1.
     */
    lateinit var wordType : String
    /**
     * These Int properties read as 0 until set, and toString reads all
     * five.
     */
    var wordViewSize: Int = 0
    var wordViewRightMargin: Int = 0

    /**
     * 词组控件与下一个词组之间相隔的宽度
     */
    var splitViewGrow: Int = 0
    var wordTeamLength: Int = 0//词组包含的字数
    var wordOrderInTeam: Int = 0//字在词组中的序号
    var backgroundDrawable = 0
    var isComma = false

    override fun toString(): String {
        return "{\"word\":\"" + word + "\",\"wordType\":\"" + wordType + "\",\"wordViewSize\":" + wordViewSize + ",\"wordViewRightMargin\":\"" + wordViewRightMargin + "\",\"splitViewGrow\":" + splitViewGrow + ",\"wordTeamLength\":" + wordTeamLength + ",\"wordOrderInTeam\":" + wordOrderInTeam + "}"
    }

}
