/*
 * Drives the answer-game home screen: it shows zero placeholders, then loads the game
 * configuration into observable gold, energy and rule fields and a category list. Category clicks
 * first ask the repository for a limit check, and only when its result is 1 fetch that category's
 * questions and open AnswerDetailAct. Energy exchange and gold reward call the repository, then
 * reload the configuration so the shown values refresh.
 */
package com.melrevia.duoyu.viewmodel.free

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.binding.command.BindingAction
import com.melrevia.duoyu.base.binding.command.BindingCommand
import com.melrevia.duoyu.base.binding.command.SingleLiveEvent
import com.melrevia.duoyu.base.viewmodel.BaseLifecycleViewModel
import com.melrevia.duoyu.bean.free.AnswerHomeBean
import com.melrevia.duoyu.bean.free.Category
import com.melrevia.duoyu.extensions.launch
import com.melrevia.duoyu.repository.AnswerHomeRepository
import com.melrevia.duoyu.ui.free.child.AnswerDetailAct
import com.melrevia.duoyu.utils.ToastUtil

class AnswerHomeViewModel(val context: Application) :
    BaseLifecycleViewModel(context) {

    /**
     * Last loaded configuration; it stays null until getData succeeds, so readers fall back, as
     * points does to 0.
     */
    var answerBean: AnswerHomeBean?=null
    val uiChange = UiChangeObservable()

    private val model: AnswerHomeRepository by lazy { AnswerHomeRepository() }

    val gold:MutableLiveData<String> = MutableLiveData()
    val gameEnergy:MutableLiveData<String> = MutableLiveData()
    val gameRule:ObservableField<String> = ObservableField()
    private val categoryList =ArrayList<Category>()

    class UiChangeObservable {
        //加载能量点击事件
        val onEnergyClickEvent = SingleLiveEvent<AnswerHomeBean>()
    }

    override fun onCreate() {
        super.onCreate()
        gold.value=context.resources.getString(R.string.free_gold_count,"0")
        // Placeholder in the same energy/total form that getData writes, shown until the load
        // completes.
        gameEnergy.value="0/0"
        getData()
    }
    private fun getData() = launch({
        showLoading()
        val bean=model.getDatiConfig()
        answerBean=bean
        bean.apply {
            gold.value=context.resources.getString(R.string.free_gold_count,"$points")
            // A missing value shows as 0, e.g. energy 3 with sys_energy null displays "3/0".
            gameEnergy.value="${energy?:0}/${sys_energy?:0}"
            // Clearing first makes each reload replace the list instead of appending duplicates.
            categoryList.clear()
            categoryList.addAll(category_list?: emptyList())
            gameRule.set(rule)
        }
        dismissLoading()
    },{
        dismissLoading()
        ToastUtil.showToast(it.message)
    })

    private fun gotoDetailAc(cateId:String){
        launch({
            val limitGG=model.Limit_GG(16)
            // Any result other than 1 blocks entry and shows the long rest message instead of
            // loading questions.
            when(limitGG.result){
                1-> launch({
                    showLoading()
                    val datiTask=model.getDatiTask(cateId)
                    dismissLoading()
                    if (datiTask.question_list.isNullOrEmpty()){
                        ToastUtil.showToast("当前没有题目")
                    }else{
                        val bundle=Bundle()
                        bundle.putParcelable("task_list", datiTask)
                        bundle.putInt("points", answerBean?.points?:0)
                        startActivity(AnswerDetailAct::class.java, bundle)
                        // Closes this screen once the detail screen has been started with the
                        // questions and current points.
                        finish()
                    }
                },{
                    dismissLoading()
                    ToastUtil.showToast(it.message)
                })
                else->ToastUtil.showToastLong("太烧脑了，休息一下，明天再来吧~")
            }
        },{
            ToastUtil.showToast(it.message)
        })
    }
    //手机游戏
    val onMobileGamesClick=BindingCommand<Any>(
        BindingAction{
            gotoDetailAc("1")
        }
    )
    //益智游戏
    val onBrainGamesClick=BindingCommand<Any>(
        BindingAction{
            gotoDetailAc("2")
        }
    )

    //兑换能量
    val onAddEnergyClick=BindingCommand<Any>(
        BindingAction{
            // Posts the current configuration, which is null before the first successful load, for
            // the view to handle.
            uiChange.onEnergyClickEvent.value=answerBean
        }
    )
    /**
     * 兑换能量
     */
    fun exchangeEnergy() {
        launch({
            showLoading()
            model.exchangeEnergy()
            // Reload so gold and energy reflect the exchange.
            getData()
            dismissLoading()
        },{
            dismissLoading()
            ToastUtil.showToast(it.message)
        })
    }

    fun rewardGold(){
        launch({
            model.rewardGold(2,2)
            getData()
        },{
            ToastUtil.showToast(it.message)
        })
    }
}
