/*
 * Immutable dynamic entity holding three Int counts (mastered, not mastered and unsure), each set
 * once by the constructor.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

/**
 * 背单词
 */
class ReciteWordDynamicEntity : BaseDynamicEntity{
    val has_master: Int // 已掌握
    val no_master: Int // 没掌握
    val unsureness: Int // 半懂不懂
    constructor(has_master: Int, no_master: Int, unsureness: Int) : super() {
        this.has_master = has_master
        this.no_master = no_master
        this.unsureness = unsureness
    }

}
