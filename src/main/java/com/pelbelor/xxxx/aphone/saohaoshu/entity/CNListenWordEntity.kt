package com.pelbelor.xxxx.aphone.saohaoshu.entity

import java.io.Serializable
import kotlin.properties.Delegates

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
     * notNull properties throw IllegalStateException if read before set, and toString reads all
     * five.
     */
    var wordViewSize by Delegates.notNull<Int>()
    var wordViewRightMargin by Delegates.notNull<Int>()

    /**
     * 词组控件与下一个词组之间相隔的宽度
     */
    var splitViewGrow by Delegates.notNull<Int>()
    var wordTeamLength by Delegates.notNull<Int>()//词组包含的字数
    var wordOrderInTeam by Delegates.notNull<Int>()//字在词组中的序号
    var backgroundDrawable = 0
    var isComma = false

    override fun toString(): String {
        return "{\"word\":\"" + word + "\",\"wordType\":\"" + wordType + "\",\"wordViewSize\":" + wordViewSize + ",\"wordViewRightMargin\":\"" + wordViewRightMargin + "\",\"splitViewGrow\":" + splitViewGrow + ",\"wordTeamLength\":" + wordTeamLength + ",\"wordOrderInTeam\":" + wordOrderInTeam + "}"
    }

}
