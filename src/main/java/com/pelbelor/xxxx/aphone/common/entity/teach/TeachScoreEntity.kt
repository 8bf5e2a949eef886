/*
 * Score summary with average and user scores, ScoreStat entries and a total.
 */
package com.pelbelor.xxxx.aphone.common.entity.teach

data class TeachScoreEntity (
        val avg_score: Int,        // 平均分
        val curr_user_score: Int,  // 用户当前分数
        val score_stat_list: List<ScoreStat>,
        val total_count: Int
)
