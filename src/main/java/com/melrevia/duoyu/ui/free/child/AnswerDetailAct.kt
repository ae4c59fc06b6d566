/*
 * Shows the detail screen for an answer task. The view model is built from the task and the points
 * read from the launching intent. The layout hosts an information ad in freeAnswerAd, filled by a
 * provider picked at random, and both providers' ads are destroyed when back is pressed.
 */
package com.melrevia.duoyu.ui.free.child

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.BaseLifecycleActivity
import com.melrevia.duoyu.bean.free.AnswerTaskBean
import com.melrevia.duoyu.databinding.ActivityFreeAnswerDetailBinding
import com.melrevia.duoyu.extensions.AndroidViewModelFactory
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.view.ad.GDTInfoAd
import com.melrevia.duoyu.view.ad.ShowAdUtils
import com.melrevia.duoyu.view.ad.TTInformationAd
import com.melrevia.duoyu.viewmodel.free.AnswerDetailViewModel

class AnswerDetailAct :
    BaseLifecycleActivity<AnswerDetailViewModel, ActivityFreeAnswerDetailBinding>() {
    companion object {
        /**
         * Callers must put a Parcelable AnswerTaskBean under TASK_LIST_KEY and an Int under
         * POINTS_KEY; createViewModel reads both.
         */
        const val TASK_LIST_KEY = "task_list"
        const val POINTS_KEY = "points"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_answer_detail)
        bindingView.viewModel = viewModel
        initView()
    }

    private fun initView() {
        // Records 24 under AD_LOCATION_2 before either information ad loads.
        SPUtils.putInt("AD_LOCATION_2", 24)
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


    override fun createViewModel(): AnswerDetailViewModel {
        return ViewModelProvider(
            this,
            AndroidViewModelFactory(application) {
                // task is null when the extra is missing, and points fall back to 0; both are
                // passed on to the view model as they are.
                val task = intent.getParcelableExtra<AnswerTaskBean>(TASK_LIST_KEY)
                val points = intent.getIntExtra(POINTS_KEY, 0)
                AnswerDetailViewModel(
                    application,
                    task,
                    points
                )
            }
        ).get(AnswerDetailViewModel::class.java)
    }

    /**
     * Ads are released here on back press only; this screen has no onDestroy override.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        TTInformationAd.destroyAd()
        GDTInfoAd.destroyAd()
    }

    override fun hideToolBar(): Boolean {
        return true
    }

}
