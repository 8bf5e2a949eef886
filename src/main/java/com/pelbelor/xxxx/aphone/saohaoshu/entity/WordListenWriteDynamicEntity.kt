/*
 * Holds fixed word_num, score, right_num and error_num values on top of BaseDynamicEntity.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

class WordListenWriteDynamicEntity(val word_num: Int, val score: Int, val right_num: Int, val error_num: Int) : BaseDynamicEntity() {
}
