/*
 * View model base that drives its activity through the SingleLiveEvent fields in ui: showLoading,
 * dismissLoading, startActivity and finish each push an event that BaseLifecycleActivity observes.
 * It also collects Rx subscriptions and clears them in onDestroy, which it receives as a lifecycle
 * observer of the activity.
 */
package com.melrevia.duoyu.base.viewmodel

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import com.melrevia.duoyu.base.binding.command.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseLifecycleViewModel(application: Application) : AndroidViewModel(application), IBaseLifecycle {
    private var mCompositeDisposable: CompositeDisposable? = null

    val ui = UiChangeObservable()

    // Dialog取消监听事件
    private val dialogCancelListener = DialogInterface.OnCancelListener { finish() }
    class UiChangeObservable {
        //加载动画开始
        val showLoadingEvent: SingleLiveEvent<ShowDialogEntity> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent() }
        //加载动画关闭
        val dismissDialogEvent: SingleLiveEvent<Unit> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent() }
        //启动Activity
        val startActivityEvent: SingleLiveEvent<Map<String, Any>> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent() }
        //结束Activity
        val finishEvent: SingleLiveEvent<Unit> by lazy(LazyThreadSafetyMode.NONE) { SingleLiveEvent() }
    }

    fun showLoading(isCancelable: Boolean = true, isCancelOutside: Boolean = false, onCancelListener: DialogInterface.OnCancelListener? = dialogCancelListener) {
        // This sets value directly, so it must be called on the main thread, unlike startActivity,
        // which posts.
        ui.showLoadingEvent.value = ShowDialogEntity(isCancelable, isCancelOutside, onCancelListener)
    }
    fun dismissLoading() {
        ui.dismissDialogEvent.call()
    }

    /**
     * 跳入新的Activity
     */
    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val params = HashMap<String, Any>()
        params[ParameterField.CLASS] = clz
        bundle?.let {
            params[ParameterField.BUNDLE] = it
        }
        // postValue delivers on the main thread, so this may be called from a background thread.
        ui.startActivityEvent.postValue(params)
    }

    /**
     * 跳入新的Activity
     */
    fun startActivity(c: Class<*>) {
        startActivity(c, null)
    }
    object ParameterField {
        const val CLASS="CLASS"
        const val CANONICAL_NAME= "CANONICAL_NAME"
        const val BUNDLE = "BUNDLE"
    }
    /**
     * The container is created on first use; clear in onDestroy disposes everything added but
     * leaves the container reusable.
     */
    open fun addSubscribe(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    fun finish() {
        ui.finishEvent.call()
    }

    override fun onDestroy() {
        super.onDestroy()
        mCompositeDisposable?.clear()
    }

}
