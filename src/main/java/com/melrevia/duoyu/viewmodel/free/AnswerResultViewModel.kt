/*
 * Backs a quiz result screen. onCreate loads the task result into the title and points, and one
 * button then moves through three steps held in clickStep. Step 1 raises showVideoEvent with false
 * and step 2 with true; step 3 opens the answer home. The step moves forward only inside
 * getDatiTaskAward and getRewardDoubleGold, which are public and called from outside.
 */
package com.melrevia.duoyu.viewmodel.free

import android.app.Application
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.binding.command.BindingAction
import com.melrevia.duoyu.base.binding.command.BindingCommand
import com.melrevia.duoyu.base.binding.command.SingleLiveEvent
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel
import com.melrevia.duoyu.data.model.MeModel
import com.melrevia.duoyu.extensions.launch
import com.melrevia.duoyu.repository.AnswerHomeRepository
import com.melrevia.duoyu.utils.SoundPoolUtils
import com.melrevia.duoyu.utils.ToastUtil

/**
 * Values for clickStep: step 1 is the start, step 2 follows a claimed award and step 3 follows a
 * doubled reward.
 */
const val ANSWER_RESULT_STEP_1 = 1
const val ANSWER_RESULT_STEP_2 = 2
const val ANSWER_RESULT_STEP_3 = 3

class AnswerResultViewModel(
    val context: Application,
    private val taskId: String
) : BaseLifecycleViewModel(context) {
    val uiChange = UiChangeObservable()
    private val model by lazy {
        AnswerHomeRepository()
    }

    val title = ObservableField<String>()
    val point = ObservableField("0")
    val btnText = ObservableField("领取答题金币")
    val showAgainBtn = ObservableInt(View.GONE)
    /**
     * Set from the award response and later sent to rewardDoubleGold, which gets 0 if no award has
     * been claimed.
     */
    var plId: Int? = null

    /**
     * A failed award or doubling call leaves this unchanged, so the next click raises the same
     * event again.
     */
    private var clickStep = ANSWER_RESULT_STEP_1

    val onBtnClick = BindingCommand<Any>(BindingAction {
        when (clickStep) {
            ANSWER_RESULT_STEP_1 -> {
                // The Boolean is the only thing that tells observers step 1 apart from step 2.
                uiChange.showVideoEvent.value = false
            }

            ANSWER_RESULT_STEP_2 -> {
                uiChange.showVideoEvent.value = true
            }

            ANSWER_RESULT_STEP_3 -> {
                uiChange.startToAnswerHome.call()
            }
        }
    })

    val onAgainClick = BindingCommand<Any>(BindingAction {
        uiChange.startToAnswerHome.call()
    })

    override fun onCreate() {
        super.onCreate()
        // Shows a count of "0" until the request below returns.
        title.set(context.getString(R.string.free_answer_result_title, "0"))
        getDatiTaskResult()
    }

    private fun getDatiTaskResult() {
        launch(tryBlock = {
            showLoading()
            model.getDatiTaskResult(taskId).apply {
                // A space is added after right_num before it goes into the formatted title.
                title.set(
                    context.getString(R.string.free_answer_result_title, "${this.right_num} ")
                )
                point.set("${this.award_point}")
            }
            dismissLoading()
        }, {
            dismissLoading()
            ToastUtil.showToast(it.localizedMessage)
        })
    }

    fun getDatiTaskAward() {
        launch(tryBlock = {
            showLoading()
            val award = model.getDatiTaskAward(taskId)
            award.apply {
                showAgainBtn.set(View.VISIBLE)
                plId = this.pl_id
                SoundPoolUtils.playGoldMusic()
                // From here the main button offers doubling and the extra button is shown.
                title.set("恭喜您！成功领取${this.award_point}个金币哦") //领取到金币
                point.set("${this.award_point}")
                btnText.set("翻倍金币X2") //金币翻倍x2
                clickStep = ANSWER_RESULT_STEP_2
            }
            dismissLoading()
            MeModel().clickAdLog(14, award.pl_id ?: 0)
        }, {
            dismissLoading()
            ToastUtil.showToast(it.localizedMessage)
        })
    }

    fun getRewardDoubleGold() {
        launch(tryBlock = {
            showLoading()
            val bean = model.rewardDoubleGold(plId ?: 0)
            bean.apply {
                // Hides the extra button that getDatiTaskAward showed.
                showAgainBtn.set(View.GONE)
                // Adds the bonus to the points now on screen, which still hold the claimed award;
                // for example, "50" on screen plus an award_point of 50 gives 100.
                val total = (point.get()?.toInt() ?: 0) + this.award_point
                SoundPoolUtils.playGoldMusic()
                title.set("恭喜您！奖励翻倍了，获得了${total}个金币")
                point.set("$total")
                btnText.set("再来一局吧") //再来一局吧
            }
            clickStep = ANSWER_RESULT_STEP_3
            dismissLoading()
            MeModel().clickAdLog(14, bean.pl_id)
        }, {
            dismissLoading()
            ToastUtil.showToast(it.localizedMessage)
        })
    }

    class UiChangeObservable {
        val showVideoEvent = SingleLiveEvent<Boolean>()
        val startToAnswerHome = SingleLiveEvent<Unit>()
    }
}
