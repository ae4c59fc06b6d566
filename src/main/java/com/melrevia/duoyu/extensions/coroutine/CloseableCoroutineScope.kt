/*
 * Wraps a coroutine context as a closeable scope; close() cancels the Job in that context, if any,
 * stopping coroutines launched from it.
 */
package com.melrevia.duoyu.extensions.coroutine

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

public class CloseableCoroutineScope(context: CoroutineContext) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context
    public override fun close() {
        coroutineContext.cancel()
    }
}
