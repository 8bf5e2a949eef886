/*
 * One statistics entry in a score summary, tied to a book id.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

data class ScoreStat(
        val book_id: Int,   // 教材id
        val count: Int,
        val level: Int
)
