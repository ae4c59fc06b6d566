// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: a reward video that is there at
// once. loadAD() reports onADLoad, onVideoCached; showAD() plays it through: onADShow, onADExpose,
// onVideoComplete, onReward, onADClose. Each callback is posted to the main looper, as a real SDK answers later.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;

    /** 广告有效期 */
    private static final long VALID_TIME = 30 * 60 * 1000L;

    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        post(() -> {
            loaded = true;
            shown = false;
            expireTimestamp = SystemClock.elapsedRealtime() + VALID_TIME;
            listener.onADLoad();
        });
        post(listener::onVideoCached);
    }

    public void showAD() {
        if (!loaded) {
            post(() -> listener.onError(new AdError(-1, "ad not loaded")));
            return;
        }
        shown = true;
        post(listener::onADShow);
        post(listener::onADExpose);
        post(listener::onVideoComplete);
        post(listener::onReward);
        post(listener::onADClose);
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public boolean hasShown() {
        return shown;
    }

    /** SystemClock.elapsedRealtime() 时基 */
    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public int getRewardAdType() {
        return REWARD_TYPE_VIDEO;
    }

    public String getECPMLevel() {
        return null;
    }

    public int getVideoDuration() {
        return 0;
    }
}
