// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: a splash ad's callbacks.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADExposure();

    void onADClicked();

    /** 距离广告结束的毫秒数 */
    void onADTick(long millisUntilFinished);

    void onADDismissed();

    void onNoAD(AdError error);
}
