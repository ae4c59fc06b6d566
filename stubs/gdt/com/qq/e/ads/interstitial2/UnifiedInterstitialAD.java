// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: an interstitial ad. None is ever
// filled and none is shown: loadAD() reports nothing, show() does nothing; the options are taken and not used.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    /**
     * Unlike the GDT SDK, no listener callback ever follows.
     */
    public void loadAD() {
    }

    public void show() {
    }

    /** 没有广告：不是视频类型 */
    public int getAdPatternType() {
        return 0;
    }

    public void destroy() {
    }
}
