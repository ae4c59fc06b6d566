/*
 * Data binding adapter that turns view clicks into BindingCommand executions, optionally dropping
 * repeat clicks within CLICK_INTERVAL seconds.
 */
package com.melrevia.duoyu.base.binding

import android.view.View
import androidx.databinding.BindingAdapter
import com.jakewharton.rxbinding2.view.RxView
import com.melrevia.duoyu.base.binding.command.BindingCommand
import java.util.concurrent.TimeUnit

const val CLICK_INTERVAL = 1L
/**
 * @param clickCommand 执行绑定的方法
 * @param isThrottleFirst 为true时不拦截过快点击，为false时开启防止过快点击
 */
@BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
    // When isThrottleFirst is not set in the layout, it arrives as false, so throttling is on by
    // default.
    if (isThrottleFirst) {
        RxView.clicks(view).subscribe { clickCommand?.execute() }
    } else {
        RxView.clicks(view)
                .throttleFirst(CLICK_INTERVAL, TimeUnit.SECONDS)
                .subscribe { clickCommand?.execute() }
    }
}
