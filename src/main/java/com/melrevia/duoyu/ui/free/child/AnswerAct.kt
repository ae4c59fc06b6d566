/*
 * Hosts the answer home screen: it binds the view model, preloads reward videos from two ad
 * providers and, on some visits, shows a popup ad. When the view model fires onEnergyClickEvent,
 * an EnergyDialog opens. Choosing type 1 in the dialog plays a reward video whose callback,
 * carrying type 10000, calls rewardGold(). Choosing type 2 calls exchangeEnergy(). Each ad picks
 * its provider through ShowAdUtils.randomShowAd(), and popup ads from both providers are destroyed
 * in onDestroy.
 */
package com.melrevia.duoyu.ui.free.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.melrevia.duoyu.R
import com.melrevia.duoyu.base.BaseLifecycleActivity
import com.melrevia.duoyu.bean.free.AnswerHomeBean
import com.melrevia.duoyu.databinding.ActivityFreeAnswerBinding
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.utils.SignUtils
import com.melrevia.duoyu.utils.ToastUtil
import com.melrevia.duoyu.video.gdt.GDTVideoManager
import com.melrevia.duoyu.video.tt.TTVideoManager
import com.melrevia.duoyu.view.ad.GDTPopupAd
import com.melrevia.duoyu.view.ad.ShowAdUtils
import com.melrevia.duoyu.view.ad.TTPopupAd
import com.melrevia.duoyu.view.dialog.EnergyDialog
import com.melrevia.duoyu.viewmodel.free.AnswerHomeViewModel

class AnswerAct : BaseLifecycleActivity<AnswerHomeViewModel, ActivityFreeAnswerBinding>() {


    companion object {
        @JvmStatic
        fun start(mContext: Context) {
            val intent = Intent(mContext, AnswerAct::class.java)
            // The bundle is empty, so this screen takes no launch arguments.
            val bundle = Bundle()
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    override fun hideToolBar(): Boolean {
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_answer)
        bindingView!!.viewModel = viewModel
        // Both providers' videos are loaded up front, because the energy dialog may play either
        // one.
        TTVideoManager.loadVideo(this)
        GDTVideoManager.loadVideo(this)

        // The popup ad appears only when SignUtils.isCurrentThree_num accepts this key pair with
        // 2. The provider is then picked at random, and both are passed 42.
        if (SignUtils.isCurrentThree_num("Answer_Ad", "Answer_Ad_long", 2)) {
            if (ShowAdUtils.randomShowAd())
                TTPopupAd.showAd(this, 42)
            else
                GDTPopupAd.initAd(this, 42)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        TTPopupAd.destroyAd()
        GDTPopupAd.destroyAd()
    }


    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uiChange.onEnergyClickEvent.observe(this, Observer { answerBean ->
            showEnergyDialog(answerBean)
        })
    }

    /**
     * 回调函数
     * @param type 1为观看广告，2为兑换
     */
    private fun energyDialogCallback(type: Int) {
        if (type == 1) {
            // When answerBean is null, tapping the video option does nothing.
            viewModel.answerBean?.apply {
                // If energy already equals sys_energy, only a toast is shown and no video plays.
                // The return leaves energyDialogCallback itself, because apply is inline.
                if (this.sys_energy == this.energy) {
                    ToastUtil.showToast("您当前不需要增加体力值哦，快去答题吧")
                    return
                }
                // Stores location 17 in preferences before either provider shows its video.
                SPUtils.putInt("AD_LOCATION", 17)
                if (ShowAdUtils.randomShowAd()) {
                    // 10000 is handed back as the type in callBack, which is how a finished video
                    // reaches rewardGold().
                    TTVideoManager.showVideoAd(this@AnswerAct, 10000, ::callBack)
                } else {
                    GDTVideoManager.showVideoAd(this@AnswerAct, 10000, ::callBack)
                }
            }

        } else if (type == 2) {
            viewModel.exchangeEnergy()
        }
    }

    private fun callBack(isSuccess: Boolean, type: Int) {
        // Only type 10000 triggers rewardGold(); isSuccess is not read, and any other type is
        // ignored.
        if (type == 10000) {
            viewModel.rewardGold()
        }

    }

    /**
     * Builds a scaling and fading popup centred horizontally and shifted down by 100, and passes
     * energyDialogCallback as the dialog's callback.
     */
    private fun showEnergyDialog(answerBean: AnswerHomeBean) {
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .isCenterHorizontal(true)
            .offsetY(100)
            .asCustom(EnergyDialog(this, answerBean, ::energyDialogCallback)).show()


    }

}
