/*
 * Lets implementers override argument-free onCreate, onStart and onDestroy, while the
 * DefaultLifecycleObserver overrides forward to them and drop the owner. The other lifecycle
 * events keep their empty defaults.
 */
package com.melrevia.duoyu.base.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 随宿主（Activity 等）生命周期回调的观察者：onCreate / onStart / onDestroy 分别在宿主的 ON_CREATE / ON_START / ON_DESTROY 时调用
 */
interface IBaseLifecycle : DefaultLifecycleObserver {

    fun onCreate() {}

    fun onStart() {}

    fun onDestroy() {}

    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    override fun onStart(owner: LifecycleOwner) {
        onStart()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }
}
