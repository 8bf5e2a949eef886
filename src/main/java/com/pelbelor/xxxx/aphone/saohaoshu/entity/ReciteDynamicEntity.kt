/*
 * Immutable dynamic entity holding an average score and a read count, both fixed at construction.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

/**
 * 背诵
 */
class ReciteDynamicEntity : BaseDynamicEntity{
    val score: Int // 平均分
    val read_num: Int // 阅读字数
    constructor(score: Int, read_num: Int) : super() {
        this.score = score
        this.read_num = read_num
    }
}
