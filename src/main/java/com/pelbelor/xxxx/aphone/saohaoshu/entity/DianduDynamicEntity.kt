/*
 * Immutable dynamic entity with four Int values, each set once by the only constructor, which also
 * runs the BaseDynamicEntity constructor.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

class DianduDynamicEntity : BaseDynamicEntity{
    val use_time: Int // 使用时间
    val pk_num: Int // 放平局数
    val sentence_num: Int // 单词跟读句子
    val read_num: Int // 文章朗读题数
    constructor(use_time: Int, pk_num: Int, sentence_num: Int, read_num: Int) : super() {
        this.use_time = use_time
        this.pk_num = pk_num
        this.sentence_num = sentence_num
        this.read_num = read_num
    }
}
