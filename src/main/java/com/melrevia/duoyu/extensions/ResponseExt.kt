/*
 * Turns a response wrapper into its payload or a thrown ResponseException, so failure flows
 * through ordinary exception handling.
 */
package com.melrevia.duoyu.extensions

import com.melrevia.duoyu.bean.base.BaseHttpBean
import com.melrevia.duoyu.http.exception.ResponseException

/**
 * 成功（result 为 1 且有 data）时返回 data，否则抛出 ResponseException(result, message)
 */
fun <T> BaseHttpBean<T>.check(): T {
    // Copied to a local so the null check smart-casts it for the return.
    val data: T? = data
    if (result == 1 && data != null) {
        return data
    }
    throw ResponseException(result, message)
}
