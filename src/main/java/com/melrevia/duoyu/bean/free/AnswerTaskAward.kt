/*
 * Holds four nullable integers: award_point, right_num, user_point and pl_id.
 */
package com.melrevia.duoyu.bean.free

data class AnswerTaskAward(
    val award_point: Int?,
    val right_num: Int?,
    val user_point: Int?,
    val pl_id: Int?
)
