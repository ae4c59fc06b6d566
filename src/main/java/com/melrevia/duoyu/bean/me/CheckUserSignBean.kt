/*
 * Immutable holder: an Int can_sign, a SignDateBean list, three strings.
 */
package com.melrevia.duoyu.bean.me

data class CheckUserSignBean(val can_sign:Int, val list:List<SignDateBean>, val name:String, val togeher_day:String, val total_day:String)
