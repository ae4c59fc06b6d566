/*
 * Pairs a nullable cate_id string with a nullable name string.
 */
package com.melrevia.duoyu.bean.free

data class Category(
    val cate_id: String?,
    val name: String?
)
