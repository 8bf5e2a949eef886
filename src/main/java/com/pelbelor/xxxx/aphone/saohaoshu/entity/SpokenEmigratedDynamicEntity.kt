/*
 * Holds fixed score, use_time and read_num values on top of BaseDynamicEntity.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

class SpokenEmigratedDynamicEntity(val score: Int, val use_time: Int, val read_num: Int) : BaseDynamicEntity() {
}
