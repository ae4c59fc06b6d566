/*
 * Wraps a single nullable user_point integer returned by the exchange.
 */
package com.melrevia.duoyu.bean.free

data class ExchangeEnergyBean(
    val user_point: Int?
)
