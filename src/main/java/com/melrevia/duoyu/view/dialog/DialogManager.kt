/*
 * Opens the app's reward popups. Each gold-dialog method writes its own code to AD_LOCATION_2
 * through SPUtils, builds a CommonGoldDialog whose message shows the point value in red, and shows
 * it. In the first two styles, the confirm listener reads gg_num (default 1) and then either plays
 * a rewarded video through showGG or showGGDouble or shows a daily-limit toast. The video path
 * picks one of two managers with ShowAdUtils.randomShowAd and hands them the VideoCallBack. The
 * reward style has no listener and simply closes on confirm.
 */
package com.melrevia.duoyu.view.dialog

import android.text.Html
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.utils.ToastUtil
import com.melrevia.duoyu.video.VideoCallBack
import com.melrevia.duoyu.video.gdt.GDTVideoManager
import com.melrevia.duoyu.video.tt.TTVideoManager
import com.melrevia.duoyu.view.ad.ShowAdUtils

object DialogManager {
    //签到弹窗
    fun showSignDialog(activity: FragmentActivity, videoCallBack: VideoCallBack?) {
        XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(SignDialog(activity,videoCallBack))
                .show()
    }

    //弹窗样式1
    fun showCommonGoldDialog(activity: FragmentActivity, title: String? = "", point: Int? = 0, type: Int, videoCallBack: VideoCallBack?) {
        // This style writes 39; the double style writes 38 and the reward style 40.
        SPUtils.putInt("AD_LOCATION_2", 39)
        val builder = CommonGoldDialog.Builder(activity)
        builder.setTitle(title ?: "")
        // The point is inserted into HTML that Html.fromHtml renders; for point 50 the text reads
        // 恭喜获得 50 金币 with 50 in red.
        val sp = Html.fromHtml("恭喜获得 <font color='#CA0010'>$point</font> 金币")
        builder.setMessage(sp).setConfirmClickListener(object : OnDialogClick {
            override fun onClick(dialog: BasePopupView) {

                // AD_LOCATION is stored before branching, so it holds type even when no video
                // follows.
                SPUtils.putInt("AD_LOCATION", type)
                val ggNum = SPUtils.getInt("gg_num", 1)
                // Types 2 and 13 play a video only while gg_num equals 1, type 12 plays one
                // without checking, and any other type does nothing further.
                if (type == 2) {
                    if (ggNum == 1) {
                        showGG(activity, videoCallBack)
                    } else {
                        ToastUtil.showToastLong("此处金币奖励已达今日上限，换个地方试试吧~")
                    }
                } else if (type == 12) {
                    showGG(activity, videoCallBack)
                } else if (type == 13) {//创意视频
                    if (ggNum == 1) {
                        showGG(activity, videoCallBack)
                    } else {
                        ToastUtil.showToastLong("今日创意视频来不及上新啦，明日再来吧~")
                    }
                }
            }

        }).show()
    }

    /**
     * Always passes -1 as the type, whereas showGGDouble forwards the caller's type.
     */
    fun showGG(activity: FragmentActivity,videoCallBack: VideoCallBack?) {
        if(ShowAdUtils.randomShowAd()){
            TTVideoManager.showVideoAd(activity, -1, videoCallBack)
        }else{
            GDTVideoManager.showVideoAd(activity, -1, videoCallBack)
        }
    }


    //弹窗样式2
    fun showCommonDoubleGoldDialog(activity: FragmentActivity, point: Int? = 0, type: Int, videoCallBack: VideoCallBack) {
        SPUtils.putInt("AD_LOCATION_2", 38)
        val builder = CommonGoldDialog.Builder(activity)
        val sp = Html.fromHtml("恭喜获得 <font color='#CA0010'>$point</font> 金币")
        builder.setMessage(sp)
                .setConfirmText("继续领金币")
                .setConfirmClickListener(object : OnDialogClick {
                    override fun onClick(dialog: BasePopupView) {
                        val ggNum = SPUtils.getInt("gg_num", 1)
                        if (type == 2) {
                            if (ggNum == 1) {
                                SPUtils.putInt("AD_LOCATION", 2)
                                showGGDouble(activity, type, videoCallBack)
                            } else {
                                ToastUtil.showToastLong("此处金币奖励已达今日上限，换个地方试试吧~")
                            }
                        } else if (type == 11) {//创意视频
                            if (ggNum == 1) {
                                SPUtils.putInt("AD_LOCATION", 13)
                                showGGDouble(activity, type, videoCallBack)
                            } else {
                                ToastUtil.showToastLong("今日创意视频来不及上新啦，明日再来吧~")
                            }
                        }
                    }

                }).show()
    }

    fun showGGDouble(activity: FragmentActivity, type: Int, videoCallBack: VideoCallBack?) {
        if(ShowAdUtils.randomShowAd()){
            TTVideoManager.showVideoAd(activity, type, videoCallBack)
        }else{
            GDTVideoManager.showVideoAd(activity, type, videoCallBack)
        }

    }
    //普通奖励弹窗
    fun showCommonRewardDialog(activity: FragmentActivity, point: Int? = 0) {
        // A null point becomes 0 here before delegating with the fixed title 金币奖励.
        showCommonRewardDialog(activity, "金币奖励", point ?: 0)
    }

    fun showCommonRewardDialog(activity: FragmentActivity, title: String? = "", point: Int? = 0) {
        SPUtils.putInt("AD_LOCATION_2", 40)
        val builder = CommonGoldDialog.Builder(activity).setTitle(title ?: "")
        val sp = Html.fromHtml("恭喜获得 <font color='#CA0010'>$point</font> 金币")
        builder.setMessage(sp)
                .setCancelVisibility(View.GONE)
                .setConfirmText("知道了")
                .setDrawableStart(null)
                .show()
    }
}
