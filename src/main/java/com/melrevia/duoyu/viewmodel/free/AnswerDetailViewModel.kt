/*
 * Runs a timed quiz screen: onCreate shows the first question of the task bean, and each
 * question's options become item view models in a diff list, with a countdown coroutine running
 * alongside. Answering through check asks the repository for the result, marks the chosen and
 * correct options, and restarts the timer for a short reveal period. When a timer reaches zero,
 * next either advances questIndex or, after the last question, opens the result screen with the
 * task id and finishes.
 */
package com.melrevia.duoyu.viewmodel.free

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import com.melrevia.duoyu.BR
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel
import com.melrevia.duoyu.bean.free.AnswerTaskBean
import com.melrevia.duoyu.binding.collections.DiffObservableArrayList
import com.melrevia.duoyu.binding.recycler.ItemDecoration
import com.melrevia.duoyu.extensions.launch
import com.melrevia.duoyu.repository.AnswerHomeRepository
import com.melrevia.duoyu.ui.free.child.AnswerResultAct
import com.melrevia.duoyu.utils.ToastUtil
import com.melrevia.duoyu.utils.idp
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * taskBean may be null; every access falls back, so a null bean or an empty question list shows
 * nothing and next returns at once.
 */
class AnswerDetailViewModel(
    val context: Application,
    private val taskBean: AnswerTaskBean?,
    val points : Int
) : BaseLifecycleViewModel(context) {

    private val model by lazy { AnswerHomeRepository() }

    /**
     * Lets check send only one answer request per question; showQuestion resets it, and a failed
     * request clears it so the user can retry.
     */
    private var isItemClicked : Boolean = false
    /**
     * Zero-based position in question_list; only next increments it.
     */
    private var questIndex = 0

    val decoration = ItemDecoration.Builder()
        .setVerticalTopWidth(18f.idp())
        .setVerticalLineWidth(12f.idp())
        .build()

    val observableList = DiffObservableArrayList<FreeAnswerDetailItemViewModel>(object : DiffUtil.ItemCallback<FreeAnswerDetailItemViewModel>() {
        override fun areItemsTheSame(
            oldItem: FreeAnswerDetailItemViewModel,
            newItem: FreeAnswerDetailItemViewModel
        ): Boolean {
            return true
        }

        override fun areContentsTheSame(
            oldItem: FreeAnswerDetailItemViewModel,
            newItem: FreeAnswerDetailItemViewModel
        ): Boolean {
            return true
        }

    })

    val itemBinding = ItemBinding.of<FreeAnswerDetailItemViewModel>(BR.viewModel, R.layout.activity_free_answer_detail_item_layout)

    val gold = MutableLiveData<String>()

    val time = ObservableField<String>("0")

    val indexLabel = ObservableField<String>()

    val questionTitle = ObservableField<String>()

    private var timeTaskJob : Job? = null

    override fun onCreate() {
        super.onCreate()
        gold.value = context.resources.getString(R.string.free_gold_count,points.toString())
        showQuestion(questIndex)
    }

    private fun showQuestion(index: Int) {
        // An out-of-range index returns without changing the screen, e.g. index 3 when there are
        // three questions.
        val bean = if (index < (taskBean?.question_list?.size ?: 0) && index >= 0) taskBean?.question_list?.get(index) else return
        // A blank uq_id skips this question by calling next, which moves on or ends the quiz.
        if (bean?.uq_id.isNullOrBlank()) ToastUtil.showToast("题目id错误").run { next(); return }
        questionTitle.set(bean?.question)
        indexLabel.set("第${index + 1}题")
        val temp = bean?.select_list?.map { FreeAnswerDetailItemViewModel(this, bean.uq_id!!, it) } ?: listOf()
        observableList.clear()
        observableList.addAll(temp)
        // Each new question restarts the countdown at ANSWER_TIME_OUT seconds.
        startTimeTask(ANSWER_TIME_OUT)
        isItemClicked = false
    }

    private fun startTimeTask(second : Int) {
        stopTimeTask()
        var tmpSecond = second
        // 每秒倒数一次，到 0 时进入下一题
        timeTaskJob = launch({
            while (isActive) {
                time.set(tmpSecond.toString())
                // With second = 10, the label shows 10 down to 0, and next fires on the eleventh
                // tick, about ten seconds after the start.
                if(tmpSecond < 1) {
                    cancel()
                    next()
                }
                tmpSecond--
                delay(1000)
            }
        }, {
           it.printStackTrace()
        })
    }

    private fun stopTimeTask() {
        timeTaskJob?.cancel()
        timeTaskJob = null
    }

    fun next() {
        if (taskBean?.question_list.isNullOrEmpty()) return
        // With three questions, indices 0 and 1 advance, and at index 2 the result screen opens
        // instead.
        if (questIndex < (taskBean?.question_list!!.size-1)) {
            ++questIndex
            showQuestion(questIndex)
        } else {
            val bundle = Bundle()
            bundle.putString("task_id",taskBean?.task_id)
            startActivity(AnswerResultAct::class.java,bundle)
            finish()
        }
    }

    fun check(uqId : String, answer:String) {
        if (isItemClicked) return
        // Captures the question position so that a result arriving after the timer has already
        // moved on is ignored.
        val index = questIndex
        launch({
            showLoading()
            isItemClicked = true
            val bean = model.getAnswerResult(uqId,answer)
            dismissLoading()
            if (index != questIndex) return@launch
            when (bean.res_code) {
                // A res_code of 1 marks the chosen option correct; 0 marks it wrong and highlights
                // the option whose key equals bean.answer.
                1 -> {
                    observableList.find { it.data.key == answer }?.updateAnswer(true)
                }
                0 -> {
                    observableList.find { it.data.key == answer }?.updateAnswer(false)
                    observableList.find { it.data.key == bean.answer }?.updateAnswer(true)
                }
            }
            // After a result the timer restarts at ANSWER_SHOW_TRUE seconds, so the marked answers
            // stay visible before next runs.
            startTimeTask(ANSWER_SHOW_TRUE)
        }, {
            dismissLoading()
            isItemClicked = false
            ToastUtil.showToast(it.localizedMessage)
        })
    }

    companion object {
        /**
         * Seconds allowed per question and seconds the answer stays shown, both passed to
         * startTimeTask.
         */
        const val ANSWER_TIME_OUT = 10
        const val ANSWER_SHOW_TRUE = 3
    }
}
