/*
 * Shows the result of an answer task through a view model that is given the task id from the
 * intent. It shows an information ad in freeAnswerAd and preloads reward videos from both
 * providers. showVideoEvent chooses the video code: false gives 10001 and true gives 10002. The
 * same code comes back in callBack, where 10001 calls getDatiTaskAward() and 10002 calls
 * getRewardDoubleGold(). startToAnswerHome reopens AnswerAct and closes this screen.
 */
package com.melrevia.duoyu.ui.free.child

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.BaseLifecycleActivity
import com.melrevia.duoyu.databinding.ActivityFreeAnswerResultBinding
import com.melrevia.duoyu.extensions.AndroidViewModelFactory
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.video.gdt.GDTVideoManager
import com.melrevia.duoyu.video.tt.TTVideoManager
import com.melrevia.duoyu.view.ad.GDTInfoAd
import com.melrevia.duoyu.view.ad.ShowAdUtils
import com.melrevia.duoyu.view.ad.TTInformationAd
import com.melrevia.duoyu.viewmodel.free.AnswerResultViewModel

class AnswerResultAct :
    BaseLifecycleActivity<AnswerResultViewModel, ActivityFreeAnswerResultBinding>() {

    companion object {
        /**
         * Intent extra key for the task id that createViewModel reads.
         */
        const val TASK_ID = "task_id"
    }

    override fun hideToolBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_answer_result)
        bindingView.viewModel = viewModel
        TTVideoManager.loadVideo(this)
        GDTVideoManager.loadVideo(this)
        initView()
    }

    private fun initView() {
        // Records 25 under AD_LOCATION_2 before either information ad loads.
        SPUtils.putInt("AD_LOCATION_2", 25)
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(
                bindingView.freeAnswerAd,
                this
            )
        } else {
            GDTInfoAd.initAd(
                bindingView.freeAnswerAd,
                this
            )
        }
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uiChange.showVideoEvent.observe(this, Observer {
            // false asks for the task-award video (10001); true asks for the double-gold video
            // (10002).
            if (!it) {
                showVideoAd(10001)
            } else {
                showVideoAd(10002)
            }
        })
        viewModel.uiChange.startToAnswerHome.observe(this, Observer {
            AnswerAct.start(this)
            // finish() removes this result screen, so back from the new AnswerAct does not return
            // here.
            finish()
        })
    }



    /**
     * 10001为领取答题奖励，10002为金币双倍
     */
    private fun showVideoAd(type: Int) {
        // 10001 stores 16 and 10002 stores 22. Any other code leaves AD_LOCATION unchanged but
        // still plays a video.
        if (type == 10001)
            SPUtils.putInt("AD_LOCATION", 16)
        else if (type == 10002)
            SPUtils.putInt("AD_LOCATION", 22)
        if (ShowAdUtils.randomShowAd())
            // type is passed through to callBack unchanged, so the reward call matches the video
            // that was asked for.
            TTVideoManager.showVideoAd(this@AnswerResultAct, type, ::callBack)
        else
            GDTVideoManager.showVideoAd(this@AnswerResultAct, type, ::callBack)
    }

    private fun callBack(isSuccess: Boolean, type: Int) {
        // isSuccess is not read; only the code decides which view model reward call runs.
        if (type == 10001) {
            viewModel.getDatiTaskAward()
        } else if (type == 10002) {
            viewModel.getRewardDoubleGold()
        }
    }


    override fun createViewModel(): AnswerResultViewModel {
        return ViewModelProvider(
            this,
            AndroidViewModelFactory(application) {
                // A missing extra becomes an empty string, so the view model always gets a
                // non-null String.
                val taskId = intent.getStringExtra(TASK_ID) ?: ""
                AnswerResultViewModel(application, taskId)
            }
        ).get(AnswerResultViewModel::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Information ads from both providers are released here, whichever one was shown.
        TTInformationAd.destroyAd()
        GDTInfoAd.destroyAd()
    }
}
