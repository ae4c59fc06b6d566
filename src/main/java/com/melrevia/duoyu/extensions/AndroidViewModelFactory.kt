/*
 * Builds every requested ViewModel by calling creator and ignores modelClass, so the unchecked
 * cast holds only when callers ask for the class that creator returns.
 */
package com.melrevia.duoyu.extensions

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * 用 creator 创建 ViewModel 的工厂（ViewModel 需要额外构造参数时使用）
 */
class AndroidViewModelFactory(
    application: Application,
    private val creator: () -> ViewModel
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return creator() as T
    }
}
