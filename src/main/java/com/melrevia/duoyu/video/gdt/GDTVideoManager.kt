/*
 * Keeps one GDTVideoCreator per activity in a map, so loading and showing reach the same ad
 * instance. loadVideo creates and caches the creator on first use and attaches an observer that
 * drops it on destroy. It calls loadInFirst on every call. Both showVideoAd overloads adapt the
 * creator's Boolean result and pass the type along with it.
 */
package com.melrevia.duoyu.video.gdt

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.melrevia.duoyu.base.lifecycle.BaseSimpleLifecycleObserver
import com.melrevia.duoyu.video.VideoCallBack
import java.util.HashMap

object GDTVideoManager {

    private val activityMap = HashMap<Activity, GDTVideoCreator?>()

    fun loadVideo(activity: FragmentActivity) {
        val current: GDTVideoCreator?
        if (!activityMap.containsKey(activity)) {
            current = GDTVideoCreator(activity)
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
        // A repeated loadVideo call for the same activity reaches the direct-loading branch of
        // loadInFirst.
        current?.loadInFirst()
    }

    fun showVideoAd(activity: FragmentActivity, type: Int, callback: VideoCallBack?) {
        // If loadVideo was never called for this activity, the lookup is null and the callback is
        // never invoked.
        val current = activityMap[activity]
        current?.showVideoAd(activity, type) {
            callback?.onVideoComplete(it, type)
        }
    }

    fun showVideoAd(activity: FragmentActivity, type: Int, callback: (Boolean, Int) -> Unit) {
        val current = activityMap[activity]
        current?.showVideoAd(activity, type) {
            callback.invoke(it, type)
        }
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
