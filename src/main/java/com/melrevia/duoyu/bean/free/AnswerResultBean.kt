/*
 * Pairs a nullable integer res_code with a nullable answer string.
 */
package com.melrevia.duoyu.bean.free

data class AnswerResultBean(
    val res_code: Int?,
    val answer: String?
)
