/*
 * String values stored in CNListenWordEntity.wordType; the comment there gives each meaning.
 */
package com.pelbelor.xxxx.aphone.saohaoshu.entity

const val WORD_TYPE_CHAR_2 = "2"
const val WORD_TYPE_SPLIT_1 = "1"
