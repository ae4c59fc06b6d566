// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: it makes the ad loader.
// The loader has a reward video at once: onRewardVideoAdLoad, then onRewardVideoCached; shown, the video
// plays through: onAdShow, onVideoComplete, onRewardVerify(true, the slot's amount and name), onAdClose.
// Splash ads: none, reported by onError so that the app goes on. Feed and interstitial ads: none, and
// nothing is reported. Every callback is posted to the main looper, as a real SDK answers later.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new AdNative();
    }

    /** 没有要申请的权限 */
    public void requestPermissionIfNecessary(Context context) {
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private class AdNative implements TTAdNative {

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            RewardVideoAd ad = new RewardVideoAd(adSlot);
            post(() -> listener.onRewardVideoAdLoad(ad));
            post(listener::onRewardVideoCached);
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
            post(() -> listener.onError(-1, "no splash ad"));
        }
    }

    private class RewardVideoAd implements TTRewardVideoAd {

        private final AdSlot adSlot;
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot adSlot) {
            this.adSlot = adSlot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes ritScenes, String scenes) {
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            post(l::onAdShow);
            post(l::onVideoComplete);
            post(() -> l.onRewardVerify(true, adSlot.getRewardAmount(), adSlot.getRewardName()));
            post(l::onAdClose);
        }
    }
}
