/*
 * Search screen for the welfare section: it binds SearchViewModel to the layout, shows one of two
 * information-feed ads in the express container, and opens reward popups. When the view model's
 * showDialogEvent fires, a GoldDialog is chosen by comparing the article's point and need_active
 * with the current user's points and active values. RxBus messages with codes 6 and 6001 carry a
 * RewardGoldBean and open either the doubling dialog or the common reward dialog. Both ad helpers
 * are released in onDestroy.
 */
package com.melrevia.duoyu.ui.welfare

import android.os.Bundle
import android.view.View

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.BaseLifecycleActivity
import com.melrevia.duoyu.bean.me.RewardGoldBean
import com.melrevia.duoyu.bean.welfare.ArticleBean
import com.melrevia.duoyu.data.UserUtil
import com.melrevia.duoyu.databinding.ActivitySearchLayoutBinding
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.view.ad.GDTInfoAd
import com.melrevia.duoyu.view.ad.ShowAdUtils
import com.melrevia.duoyu.view.ad.TTInformationAd
import com.melrevia.duoyu.view.dialog.DialogManager
import com.melrevia.duoyu.view.dialog.GoldDialog
import com.melrevia.duoyu.view.dialog.GoldDoubleDialog
import com.melrevia.duoyu.viewmodel.welfare.SearchViewModel

import me.jingbin.bymvvm.rxbus.RxBus
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage
import me.jingbin.bymvvm.utils.CommonUtils
import me.jingbin.bymvvm.utils.StatusBarUtil

/**
 * 福利部落的搜索界面
 */
class WelfareSearchActivity : BaseLifecycleActivity<SearchViewModel, ActivitySearchLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_layout)
        bindingView.viewModel = viewModel
        initRxBus()
        SPUtils.putInt("AD_LOCATION_2",23)
        // randomShowAd picks the ad provider for this screen, and only the chosen one renders into
        // expressContainer.
        if(ShowAdUtils.randomShowAd()){
            TTInformationAd.showAd(bindingView.expressContainer,this)
        }else{
            GDTInfoAd.initAd(bindingView.expressContainer,this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both helpers are destroyed because either one may have been created in onCreate.
        TTInformationAd.destroyAd()
        GDTInfoAd.destroyAd()
    }

    override fun initStatusBar() {
        val window = window
        val decorView = window.decorView
        // The light-status-bar flag gives dark icons that stay readable on the white bar colour
        // set below. Assigning only this flag clears any other system UI flags.
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = option
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.colorWhite), 0)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // The observer is tied to this activity as lifecycle owner.
        viewModel.uiChange.showDialogEvent.observe(this, { bean ->
            showDialog(bean)
        })
    }

    /**
     * Nothing is shown when there is no logged-in user. point and need_active are strings parsed
     * with Integer.valueOf.
     */
    private fun showDialog(bean: ArticleBean.ArticleArrBean) {
        if(UserUtil.getUserInfo()==null){
            return
        }
        if(bean==null){
            return
        }
        // Example: if point is "500" and the user has 300 points, GoldDialog(this, 1, 4, bean) is
        // used. Otherwise index defaults to 4 and becomes 2 when need_active exceeds the user's
        // active value. If the active check passes and point is at least 1000, for example "1200",
        // index becomes 0.
        val dialog = if (Integer.valueOf(bean.point) > UserUtil.getUserInfo().points) {
            GoldDialog(this, 1, 4, bean)
        } else {
            var index = 4
            if (Integer.valueOf(bean.need_active) > UserUtil.getUserInfo().active) {
                index = 2
            } else if (Integer.valueOf(bean.point) >= 1000) {
                index = 0
            }
            GoldDialog(this, index, bean)
        }
        // The popup is centred horizontally and shifted 100 down, with a scale-and-fade animation.
        XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(dialog)
                .show()
    }
    /**
     * 初始化 RxBus
     */
    private fun initRxBus() {
        // Code 6 opens the doubling popup. The message object must be a RewardGoldBean or the cast
        // throws.
        addSubscription(RxBus.getDefault()
                .toObservable(6, RxBusBaseMessage::class.java)
                .subscribe { rxBusBaseMessage ->
                    showDoublingDialog(rxBusBaseMessage.getObject() as RewardGoldBean)
                })

        addSubscription(RxBus.getDefault()
                .toObservable(6001, RxBusBaseMessage::class.java)
                .subscribe {
                    val bean = it.getObject() as RewardGoldBean
                    // The reward shown is twice award_point, so an award_point of 50 shows 100.
                    DialogManager.showCommonRewardDialog(this,bean.award_point*2)
                })
    }

    /**
     * 金币翻倍弹窗
     */
    private fun showDoublingDialog(rewardGoldBean: RewardGoldBean) {
        XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(GoldDoubleDialog(this, rewardGoldBean,4))
                .show()
    }



    /**
     * Returning true hides the base class toolbar.
     */
    override fun hideToolBar(): Boolean {
        return true
    }
}
