/*
 * Immutable holder of four strings: day, month, year and score.
 */
package com.melrevia.duoyu.bean.me

data class SignDateBean(val day:String, val month:String, val score:String, val year:String)
