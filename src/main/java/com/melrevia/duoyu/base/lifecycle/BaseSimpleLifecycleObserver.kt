/*
 * Lifecycle observer base that registers itself with the given owner when it is constructed and
 * unregisters when its onDestroy is invoked.
 */
package com.melrevia.duoyu.base.lifecycle

import androidx.lifecycle.LifecycleOwner
import com.melrevia.duoyu.base.viewmodel.IBaseLifecycle

open class BaseSimpleLifecycleObserver(owner: LifecycleOwner) : IBaseLifecycle {
    private val owner: LifecycleOwner

    init {
        this.owner = owner
        owner.lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        owner.lifecycle.removeObserver(this)
    }
}
