// Plain stand-in for the Pangle (穿山甲) ad SDK, written from the app's callers: a loaded splash ad (the stand-in
// never loads one: see TTAdNative.loadSplashAd).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {

    View getSplashView();

    void setSplashInteractionListener(AdInteractionListener listener);

    /** 4 = 下载类广告 */
    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
