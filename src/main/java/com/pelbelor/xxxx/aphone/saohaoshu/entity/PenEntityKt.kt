/*
 * Named values for PenEntity.bind (0 to 2) and PenEntity.connect (0 to 3), matching the codes in
 * its comments.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

const val BIND_NOT_0 = 0
const val BIND_ING_1 = 1
const val BIND_DONE_2 = 2
const val CONNECT_NOT_0 = 0
const val CONNECT_ING_1 = 1
const val CONNECT_DONE_2 = 2
const val CONNECT_BREAKing_3 = 3
/**
 * 用户手动绑定的笔进行缓存
 */
const val BINDED_PENS_CACHE_KEY = "BINDED_PENS_CACHE_KEY"
