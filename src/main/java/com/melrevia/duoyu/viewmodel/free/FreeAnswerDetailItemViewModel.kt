/*
 * Holds the state of one answer option in a question list. A click sends the question id and the
 * option key to the parent view model's check. updateAnswer then changes the option from grey with
 * a hidden icon to white text with a visible icon, on green with a tick for a right answer or red
 * with a cross for a wrong one.
 */
package com.melrevia.duoyu.viewmodel.free

import android.app.Application
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableInt

import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.binding.command.BindingAction
import com.melrevia.duoyu.base.binding.command.BindingCommand
import com.melrevia.duoyu.bean.free.Select

class FreeAnswerDetailItemViewModel(
    val viewModel: AnswerDetailViewModel,
    private val qId: String,
    val data: Select
) {

    // 标题
    val title = data.value
    val bg = ObservableInt(R.drawable.shape_round_d8d8d8_20)
    val iconVisibility = ObservableInt(View.GONE)
    /**
     * The icon is set in advance but stays hidden until updateAnswer makes it visible.
     */
    val iconRes = ObservableInt(R.mipmap.dadui)
    val textColor = ObservableInt(
        ContextCompat.getColor(
            viewModel.getApplication<Application>(),
            R.color.color_000000
        )
    )


    val onItemClick = BindingCommand<Any>(BindingAction {
        // A null or blank key drops the click, so check never gets an empty key.
        if (data.key?.isNotBlank() == true) {
            viewModel.check(qId, data.key)
        }
    })

    /**
     * Only changes this option's look and holds no answer state; sets the text colour and icon
     * visibility whatever isTrue is.
     */
    fun updateAnswer(isTrue: Boolean) {
        textColor.set(ContextCompat.getColor(
            viewModel.getApplication<Application>(),
            R.color.white
        ))
        iconVisibility.set(View.VISIBLE)
        if (isTrue) {
            bg.set(R.drawable.shape_round_00bf60_20)
            iconRes.set(R.mipmap.dadui)
        } else {
            bg.set(R.drawable.shape_round_ee4848_20)
            iconRes.set(R.mipmap.dacuo)
        }
    }
}
