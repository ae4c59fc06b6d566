// Plain stand-in for the GDT (优量汇) ad SDK, written from the app's callers: a splash ad. No splash ad is ever
// filled: fetchAndShowIn() shows nothing and reports onNoAD (posted to the main looper), so the app goes on.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(new AdError(-1, "no splash ad")));
    }
}
