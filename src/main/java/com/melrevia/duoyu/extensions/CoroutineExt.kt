/*
 * Gives each ViewModel one main-thread coroutine scope, created on first use and closed through
 * addCloseable when the ViewModel is cleared, and launches guarded work on it. The weak map lets a
 * cleared ViewModel be collected, and the synchronized block makes concurrent first calls share
 * one scope.
 */
package com.melrevia.duoyu.extensions

import androidx.lifecycle.ViewModel
import com.melrevia.duoyu.extensions.coroutine.CloseableCoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * 每个 ViewModel 一个主线程协程作用域，ViewModel 销毁（onCleared）时关闭
 */
private val scopes = WeakHashMap<ViewModel, CloseableCoroutineScope>()

private val ViewModel.launchScope: CoroutineScope
    get() = synchronized(scopes) {
        scopes.getOrPut(this) {
            // SupervisorJob keeps one failed child from cancelling the other coroutines of the
            // same ViewModel.
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { addCloseable(it) }
        }
    }

/**
 * 在主线程启动协程执行 tryBlock（接收者为该协程自己的作用域），出错时交给 catchBlock（取消不算出错）
 */
fun ViewModel.launch(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: suspend CoroutineScope.(Throwable) -> Unit = {}
): Job {
    return launchScope.launch {
        try {
            tryBlock()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            catchBlock(e)
        }
    }
}
