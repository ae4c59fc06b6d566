/*
 * Loads an interstitial ad through the ad SDK and shows it as soon as it arrives, logging request,
 * exposure and click events for a location given by the caller. initAd stores the context and
 * location statically, builds the ad with video settings, and starts an asynchronous load. The
 * listener then calls show() from onADReceive and, for video ads, attaches a media listener that
 * only logs. Exposure and click are each logged at most once per load, through flags re-armed in
 * initAd. destroyAd releases the most recently created ad.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.util.AdError;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;

import java.util.Locale;

public class GDTPopupAd {
    private static final String TAG = GDTInfoAd.class.getSimpleName();

    private static Context mContext;
    private static UnifiedInterstitialAD iad;
    //广告位ID
    private static int Ad_location = 0;

    //展示与点击
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;

    public static void initAd(Context context, int AdLocation) {
        mContext = context;
        Ad_location = AdLocation;
        // Only 1 enables ads. Otherwise nothing is loaded, and iad keeps whatever instance an
        // earlier call created.
        int OpenGG = AppConfigUtil.getOpenGG();
        if (OpenGG != 1) {
            return;
        }

        //默认广告位ID
        String posId = "2001426706106807";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdGDTPopup())) {
            posId = AppConfigUtil.getAdGDTPopup();
        }
        //声明插屏广告，注意此处的context必须是Activity的context实例
        iad = new UnifiedInterstitialAD((Activity) mContext, posId, listener);

        VideoOption.Builder builder = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false);
        VideoOption option = builder.build();
        if (option != null) {
            iad.setVideoOption(option);
        }

        iad.setMaxVideoDuration(10000);
        // The option was built with ALWAYS, so getVideoPlayPolicy returns 1 here.
        iad.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), mContext));
        // Asynchronous; the result arrives in onADReceive or onNoAD.
        iad.loadAD();

        // Logs the request as slot code 5, type 1, and re-arms the flags only when a location is
        // set.
        if (Ad_location != 0) {
            //广告位为0的不统计
            MeModel postMeModel = new MeModel();
            postMeModel.clickAdLog_New(5, Ad_location, 1);
            //统计后,重置展示与点击
            is_AdShow = true;
            is_AdClicked = true;
        }
    }

    private static UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            Log.i(TAG, "广告加载成功 ！ ");
            // The ad is shown immediately on receipt, so callers cannot separate loading from
            // display. The media listener is attached after show().
            iad.show();

            if (iad.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        Log.i(TAG, "onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        Log.i(TAG, "onVideoLoading");
                    }

                    @Override
                    public void onVideoReady(long l) {
                        Log.i(TAG, "onVideoReady, duration = " + l);
                    }

                    @Override
                    public void onVideoStart() {
                        Log.i(TAG, "onVideoStart");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.i(TAG, "onVideoPause");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "onVideoComplete");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        Log.i(TAG, "onVideoError, code = " + adError.getErrorCode() + ", msg = " + adError
                                .getErrorMsg());
                    }

                    @Override
                    public void onVideoPageOpen() {
                        Log.i(TAG, "onVideoPageOpen");
                    }

                    @Override
                    public void onVideoPageClose() {
                        Log.i(TAG, "onVideoPageClose");
                    }
                });
            }
        }

        @Override
        public void onADExposure() {
            Log.i(TAG, "onADExposure");
            //增加广告位点击与展示
            if (Ad_location != 0 && is_AdShow) {
                is_AdShow = false; //一次生命周期，刷新后即可重新计算展示广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(5, Ad_location, 2);
            }
        }

        @Override
        public void onADClicked() {
            Log.i(TAG, "onADClicked");
            //增加广告位点击与展示
            if (Ad_location != 0 && is_AdClicked) {
                //广告位为0的不统计
                is_AdClicked = false; //一次生命周期，刷新后即可重新计算点击广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(5, Ad_location, 3);
            }
        }

        @Override
        public void onADLeftApplication() {
            Log.i(TAG, "onADLeftApplication");
        }

        @Override
        public void onADClosed() {
            Log.i(TAG, "onADClosed");
        }

        @Override
        public void onNoAD(AdError error) {
            // A failed load only logs, with no fallback; nothing is shown for this request.
            String str = String.format(Locale.getDefault(), "onNoAD, error code: %d, " + "error msg: " + "%s",
                    error.getErrorCode(), error.getErrorMsg());
            Log.i(TAG, "" + str);
        }

        @Override
        public void onADOpened() {
            Log.i(TAG, "onADOpened");
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached");
        }
    };

    public static void destroyAd() {
        // Only the most recent instance is released, because each initAd call replaces iad.
        if (iad != null) {
            iad.destroy();
        }
    }

    // 返回值 1:自动播放 2:手动播放 0:默认
    public static int getVideoPlayPolicy(int policy, Context context) {
        // Same mapping as GDTInfoAd: ALWAYS gives 1; WIFI gives 1 while Wi-Fi is connected,
        // otherwise 2; NEVER gives 2; any other value gives 0.
        if (policy == VideoOption.AutoPlayPolicy.ALWAYS) {
            return 1;
        } else if (policy == VideoOption.AutoPlayPolicy.WIFI) {
            ConnectivityManager mgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (wifiInfo == null || !wifiInfo.isConnected()) ? 2
                    : 1;
        } else if (policy == VideoOption.AutoPlayPolicy.NEVER) {
            return 2;
        }
        return 0;
    }
}
