/*
 * Keeps one rewarded-video ad per activity and plays it on request, then reports whether the
 * reward was granted. TTVideoManager maps each activity to a TTVideoCreator, which is created by
 * the first loadVideo or show call. An observer whose onDestroy calls destroyCurrent drops the
 * entry when the activity is destroyed. TTVideoCreator loads one ad at a time. It either shows the
 * ad at once or marks the show as pending until the SDK reports the video as cached. When the ad
 * closes, it passes the reward result to the stored callback and starts loading the next ad.
 */
package com.melrevia.duoyu.video.tt

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.melrevia.duoyu.base.lifecycle.BaseSimpleLifecycleObserver
import com.melrevia.duoyu.data.AppConfigUtil
import com.melrevia.duoyu.data.model.MeModel
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.video.VideoCallBack
import java.util.HashMap

/**
 * 穿山甲激励视频：每个activity缓存一个广告，随activity销毁
 */
object TTVideoManager {

    /**
     * Keyed by activity. Entries leave only through destroyCurrent.
     */
    private val activityMap = HashMap<Activity, TTVideoCreator?>()

    fun loadVideo(activity: FragmentActivity) {
        val current: TTVideoCreator?
        if (!activityMap.containsKey(activity)) {
            current = TTVideoCreator(activity)
            activityMap[activity] = current
            // 注册activity生命周期监听, 销毁时去除缓存
            object : BaseSimpleLifecycleObserver(activity) {
                override fun onDestroy() {
                    super.onDestroy()
                    destroyCurrent(activity)
                }
            }
        } else {
            current = activityMap[activity]
        }
        current?.loadAd()
    }

    fun showVideoAd(activity: FragmentActivity, type: Int, callback: VideoCallBack?) {
        getCurrent(activity)?.showVideoAd {
            callback?.onVideoComplete(it, type)
        }
    }

    fun showVideoAd(activity: FragmentActivity, type: Int, callback: (Boolean, Int) -> Unit) {
        getCurrent(activity)?.showVideoAd {
            callback.invoke(it, type)
        }
    }

    /**
     * 未预加载的activity，先加载
     */
    private fun getCurrent(activity: FragmentActivity): TTVideoCreator? {
        // Showing without a prior loadVideo starts the load here. showVideoAd then finds the ad
        // not loaded and marks the show as pending.
        if (!activityMap.containsKey(activity)) {
            loadVideo(activity)
        }
        return activityMap[activity]
    }

    /**
     * 去除对应activity的广告缓存
     */
    fun destroyCurrent(activity: FragmentActivity) {
        if (activityMap.containsKey(activity)) {
            activityMap.remove(activity)
        }
    }
}

private class TTVideoCreator(private val activity: FragmentActivity) : TTRewardVideoAd.RewardAdInteractionListener {
    private val tag = TTVideoCreator::class.java.simpleName
    private var ttRewardVideoAd: TTRewardVideoAd? = null
    /**
     * isLoading stops parallel loads. isLoaded becomes true only once the video is cached, not
     * when the ad object arrives.
     */
    private var isLoading = false
    private var isLoaded = false//视频是否缓存完毕
    private var isShowPending = false//加载完成后播放
    private var isPlaySuccess = false
    /**
     * The callback of the current showVideoAd call. It is invoked once on close and then cleared,
     * or cleared without a call on a load error.
     */
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * One-shot guards for the show and click reports. showVideoAd re-arms both whenever a report
     * location is set.
     */
    private var is_AdShow = true
    private var is_AdClicked = true

    /**
     * 加载广告
     */
    fun loadAd() {
        // An ad that is held but not yet cached also blocks a new load, so a second load is
        // skipped during caching too.
        if (isLoading || ttRewardVideoAd != null) {
            return
        }
        val codeId = if (!TextUtils.isEmpty(AppConfigUtil.getAdTTVideo())) {
            AppConfigUtil.getAdTTVideo()
        } else {
            "YOUR_TT_VIDEO_CODE_ID"
        }
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setSupportDeepLink(true)
            .setRewardName("金币") //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setExpressViewAcceptedSize(500f, 500f)
            .setUserID("user123")//用户id,必传参数
            .setMediaExtra("media_extra") //附加参数，可选
            .setOrientation(1) //竖屏
            .build()
        isLoading = true
        isLoaded = false
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
                // On error, a pending show is dropped and the callback is cleared without being
                // invoked.
                override fun onError(code: Int, message: String?) {
                    Log.e(tag, "onError: $code, $message")
                    isLoading = false
                    isShowPending = false
                    callback = null
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    ttRewardVideoAd = ad
                    ad.setRewardAdInteractionListener(this@TTVideoCreator)
                }

                override fun onRewardVideoCached() {
                    isLoading = false
                    isLoaded = true
                    if (isShowPending) {
                        isShowPending = false
                        show()
                    }
                }
            })
    }

    /**
     * 显示视频，关闭后回调是否获得奖励
     */
    fun showVideoAd(callback: (Boolean) -> Unit) {
        // With ads switched off, the caller gets false at once and nothing is loaded.
        if (AppConfigUtil.getOpenGG() != 1) {
            callback.invoke(false)
            return
        }
        this.callback = callback
        //上报-start
        val AD_LOCATION = SPUtils.getInt("AD_LOCATION", 0)
        // A non-zero location sends the first report and re-arms the show and click reports, so
        // each of those fires at most once per show.
        if (AD_LOCATION != 0) {
            MeModel().clickAdLog_New(3, AD_LOCATION, 1)
            is_AdShow = true
            is_AdClicked = true
        }
        //上报-end
        if (isLoaded && ttRewardVideoAd != null) {
            show()
        } else {
            isShowPending = true
            loadAd()
        }
    }

    private fun show() {
        // The held ad is cleared before showing, so each ad plays once and the next loadAd is free
        // to fetch a new one.
        val ad = ttRewardVideoAd ?: return
        ttRewardVideoAd = null
        isLoaded = false
        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test")
    }

    override fun onAdShow() {
        // Reset on each show so a reward verified for an earlier ad does not carry over.
        isPlaySuccess = false
        //上报-start
        val AD_LOCATION = SPUtils.getInt("AD_LOCATION", 0)
        if (AD_LOCATION != 0 && is_AdShow) {
            is_AdShow = false
            MeModel().clickAdLog_New(3, AD_LOCATION, 2)
        }
        //上报-end
    }

    override fun onAdVideoBarClick() {
        //上报-start
        val AD_LOCATION = SPUtils.getInt("AD_LOCATION", 0)
        if (AD_LOCATION != 0 && is_AdClicked) {
            is_AdClicked = false
            MeModel().clickAdLog_New(3, AD_LOCATION, 3)
        }
        //上报-end
    }

    override fun onAdClose() {
        // Holds the last onRewardVerify value. It stays false if no verification arrived before
        // the close.
        callback?.invoke(isPlaySuccess)
        callback = null
        // 预加载下一个
        loadAd()
    }

    override fun onVideoComplete() {
        Log.d(tag, "onVideoComplete")
    }

    override fun onVideoError() {
        Log.e(tag, "onVideoError")
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?) {
        isPlaySuccess = rewardVerify
    }

    override fun onSkippedVideo() {
        Log.d(tag, "onSkippedVideo")
    }
}
