/*
 * Wraps one GDT rewarded video ad for an activity. It tracks load and play state through listener
 * callbacks, and it falls back to TTVideoManager when that ad can't be shown. loadInFirst must run
 * before showVideoAd so that loading gets triggered. showVideoAd stores the caller's callback,
 * which onADClose or the fallback later invokes and clears. isPlaySuccess becomes true on reward
 * or video completion and false on show or error, and that value is what the callback receives.
 */
package com.melrevia.duoyu.video.gdt

import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.melrevia.duoyu.base.lifecycle.BaseSimpleLifecycleObserver
import com.melrevia.duoyu.data.AppConfigUtil
import com.melrevia.duoyu.data.model.MeModel
import com.melrevia.duoyu.utils.SPUtils
import com.melrevia.duoyu.video.tt.TTVideoManager
import java.util.Locale

class GDTVideoCreator(private val activity: FragmentActivity) : RewardVideoADListener {
    private val tag = GDTVideoCreator::class.java.simpleName
    /**
     * Safety margin in milliseconds: an ad that is within 1000 ms of its expireTimestamp is
     * treated as expired and is not shown.
     */
    private val delta = 1000L
    private var rewardVideoAD: RewardVideoAD? = null
    private var adLoaded = false
    private var videoCached = false
    private var isPlaySuccess = false
    private var isInit = false
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * Both flags are set back to true by each showVideoAd call with a non-zero AD_LOCATION.
     * onADExpose and onADClick clear them, so each of those events is reported once per show.
     */
    private var is_AdShow = true
    private var is_AdClicked = true

    init {
        initVideo()
    }

    /**
     * 初始化video对象
     */
    private fun initVideo() {
        val posID = if (!TextUtils.isEmpty(AppConfigUtil.getAdGDTVideo())) {
            AppConfigUtil.getAdGDTVideo()
        } else {
            "YOUR_GDT_REWARD_VIDEO_POS_ID"
        }

        // Passes this as the listener, so the overrides below receive the load, show, reward and
        // error events for this ad object.
        rewardVideoAD = RewardVideoAD(activity, posID, this, true);
        adLoaded = false
        videoCached = false
    }

    /**
     * 提前加载
     */
    fun loadInFirst() {
        // The first call only builds the lifecycle observer, whose onStart does the loading; later
        // calls load directly.
        if (!isInit) {
            registerLifecycle()
            isInit = true
        } else {
            loadAd()
        }
    }

    private fun registerLifecycle() {
        try {
            // Loads on each onStart of the activity and resets isInit on destroy, so a later
            // loadInFirst builds the observer again.
            object : BaseSimpleLifecycleObserver(activity) {
                override fun onStart() {
                    super.onStart()
                    loadAd()
                }

                override fun onDestroy() {
                    super.onDestroy()
                    release()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 加载广告
     */
    private fun loadAd() {
        rewardVideoAD?.loadAD()
    }

    /**
     * 显示视频
     */
    fun showVideoAd(activity: FragmentActivity, type: Int, callback: (Boolean) -> Unit) {
        this.callback = callback
        val rewardVideoAD = this.rewardVideoAD
        if (AppConfigUtil.getOpenGG() != 1) {
            // With ads switched off, the callback fires at once with the current isPlaySuccess and
            // nothing is shown.
            callback.invoke(isPlaySuccess)
            return
        }
        //上报-start
        var AD_LOCATION = SPUtils.getInt("AD_LOCATION", 0)
        if (AD_LOCATION != 0) {
            MeModel().clickAdLog_New(3, AD_LOCATION, 1)
            is_AdShow = true
            is_AdClicked = true
        }
        //上报-end
        if (adLoaded && rewardVideoAD != null && !rewardVideoAD.hasShown()) {
            val curTime = SystemClock.elapsedRealtime()
            // Shows only a loaded, unshown ad with more than delta left. For example, with
            // expireTimestamp 50000 and now 49500, the check 49500 < 49000 fails, so the TT ad
            // plays instead.
            if (curTime < rewardVideoAD.expireTimestamp - delta) {
                rewardVideoAD.showAD()
                return
            }
        }
        // Reached when ads are on but the GDT ad isn't usable; the TT result is forwarded to the
        // stored callback.
        showTTVideoAd(activity, type)
    }

    private fun showTTVideoAd(activity: FragmentActivity, type: Int) {
        TTVideoManager.showVideoAd(activity, type) { b, _ ->
            callback?.invoke(b)
            // Cleared after use so the same request's callback isn't invoked a second time.
            callback = null
        }
    }

    override fun onADClick() {
        //上报-start
        var AD_LOCATION = SPUtils.getInt("AD_LOCATION",0)
        if (AD_LOCATION != 0) {
            if (is_AdClicked) {
                is_AdClicked = false
                MeModel().clickAdLog_New(3, AD_LOCATION, 3)
            }
        }
        //上报-end
    }

    override fun onADClose() {
        // Delivers the reward state gathered during playback, then drops the callback so that it
        // runs once per showVideoAd.
        callback?.invoke(isPlaySuccess)
        callback = null
    }

    override fun onADExpose() {
        //上报-start
        var AD_LOCATION = SPUtils.getInt("AD_LOCATION",0)
        if (AD_LOCATION != 0) {
            if (is_AdShow) {
                is_AdShow = false
                MeModel().clickAdLog_New(3, AD_LOCATION, 2)
            }
        }
        //上报-end
    }

    override fun onADLoad() {
        adLoaded = true
        if (rewardVideoAD != null && rewardVideoAD?.rewardAdType == RewardVideoAD.REWARD_TYPE_VIDEO) {
            Log.d(
                tag,
                "eCPMLevel = ${rewardVideoAD?.ecpmLevel} ,video duration = ${rewardVideoAD?.videoDuration}"
            )
        } else if (rewardVideoAD?.rewardAdType == RewardVideoAD.REWARD_TYPE_PAGE) {
            Log.d(tag, "eCPMLevel = ${rewardVideoAD?.ecpmLevel}")
        }
    }

    override fun onADShow() {
        // Starts each playback as unrewarded; only onReward or onVideoComplete set it true before
        // onADClose reports it.
        isPlaySuccess = false
    }

    override fun onError(adError: AdError) {
        val errorText = String.format(
            Locale.getDefault(),
            "onError, error code: %d, error msg: %s",
            adError.errorCode, adError.errorMsg
        )
        Log.i(tag, "onError, adError=$errorText")
        isPlaySuccess = false
    }

    override fun onReward() {
        isPlaySuccess = true
    }

    override fun onVideoCached() {
        videoCached = true
        Log.i(tag, "onVideoCached")
    }

    override fun onVideoComplete() {
        isPlaySuccess = true
    }

    private fun release() {
        isInit = false
    }
}
