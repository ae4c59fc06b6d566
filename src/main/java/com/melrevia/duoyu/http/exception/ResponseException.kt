/*
 * Carries a server response code and message; the message is also the exception message.
 */
package com.melrevia.duoyu.http.exception

class ResponseException(val responseCode: Int, val responseMessage: String?) : RuntimeException(responseMessage)
