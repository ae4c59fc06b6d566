/*
 * Nullable data holder for category_list (empty by default), energy, points and rule.
 */
package com.melrevia.duoyu.bean.free

data class AnswerHomeBean(
    val category_list: List<Category>? = emptyList(),
    var energy: Int?,
    val need_point: String?,
    val points: Int?,
    val rule: String?,
    val sys_energy: Int?
)
