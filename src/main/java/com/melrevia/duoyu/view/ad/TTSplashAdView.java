/*
 * Loads a splash ad into a container the caller supplies and returns control through
 * TTSplashListener.gotoMain. This happens on load error, on timeout, when the view cannot be
 * attached, on skip, and when the countdown ends. showTTAd chooses the code id, creates the loader
 * and calls loadSplashAd, which builds the request slot and registers the callbacks. Those
 * callbacks place the view and report show and click events. The request and the first show and
 * click are each reported through MeModel.clickAdLog_New, and showTTAd resets the show and click
 * flags on every call.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.ad.UIUtils;

/**
 * 穿山甲-闪屏广告
 */
public class TTSplashAdView {
    private static final String TAG = "SplashActivity";
    /**
     * Cleared by the first onAdShow and onAdClicked, and reset to true by showTTAd, so each event
     * is reported once per request.
     */
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;
    /**
     * 开屏广告加载超时时间(ms)
     */
    private static final int AD_TIME_OUT = 3000;
    private static TTAdNative mTTAdNative;
    /**
     * Nothing in this class sets this to true, so loadSplashAd always builds the non-express slot.
     */
    private static boolean mIsExpress = false; //是否请求模板广告

    public static void showTTAd(Activity activity, FrameLayout mSplashContainer, TTSplashListener listener) {
        // When ads are off, this returns without calling listener.gotoMain, so the caller has to
        // continue on its own.
        if(!App.isShowAd()){
            return;
        }
        // The built-in code id is used only while the configured splash id is null or empty.
        String codeId = "887356088";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdTTSplash())) {
            codeId = AppConfigUtil.getAdTTSplash();
        }
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //请求广告
        loadSplashAd(activity, mSplashContainer, codeId, listener);
        // Reported with value 1 as soon as the request starts, before any load result is known.
        new MeModel().clickAdLog_New(1, 1, 1);
        is_AdShow = true;
        is_AdClicked = true;
    }

    /**
     * 加载开屏广告
     */
    private static void loadSplashAd(Activity activity, FrameLayout mSplashContainer, String codeId, TTSplashListener listener) {
        //创建广告请求参数AdSlot
        AdSlot adSlot;
        // The express slot also passes the accepted view size in dp, using the screen width and
        // height from UIUtils.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp
            float expressViewWidth = UIUtils.getScreenWidthDp(activity);
            float expressViewHeight = UIUtils.getHeight(activity);
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            // The plain slot sets only the code id, deep-link support and a 1080 by 1920 image
            // size.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //执行广告请求操作
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, String.valueOf(message));
                // A load error sends the user straight on; onTimeout below does the same once
                // AD_TIME_OUT (3000 ms, passed to loadSplashAd) runs out.
                listener.gotoMain();
            }

            @Override
            public void onTimeout() {
                listener.gotoMain();
            }


            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only when the view and container exist and the activity is
                // not finishing; otherwise gotoMain is called, but the interaction listener is
                // still registered below.
                if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                    // Clearing the container first leaves the splash view as its only child.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    listener.gotoMain();
                }

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        if (is_AdClicked) {
                            is_AdClicked = false;
                            new MeModel().clickAdLog_New(1, 1, 3);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        // onAdShow and onAdClicked report values 2 and 3 with the same first two
                        // arguments, (1, 1), as the request report.
                        if (is_AdShow) {
                            is_AdShow = false;
                            new MeModel().clickAdLog_New(1, 1, 2);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        listener.gotoMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        listener.gotoMain();
                    }
                });
                // 4 = 下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Unlike the static download flag in TTPopupAd, this flag belongs to each
                        // listener instance and starts false for every loaded ad.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
            //开屏广告请求超时时间
        }, AD_TIME_OUT);

    }

    /**
     * Implemented by the caller to leave the splash screen; it is invoked from SDK callbacks, so
     * it runs once a load result or an ad event arrives.
     */
    public interface TTSplashListener {
        void gotoMain();
    }
}
