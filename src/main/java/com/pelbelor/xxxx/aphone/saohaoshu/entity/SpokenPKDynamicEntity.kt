/*
 * Holds score, win_num and read_num; win_num alone can be reassigned.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

class SpokenPKDynamicEntity(val score: Int, var win_num: Int, val read_num: Int) : BaseDynamicEntity() {
}
