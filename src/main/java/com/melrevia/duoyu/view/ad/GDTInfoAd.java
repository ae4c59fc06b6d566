/*
 * Loads one native express ad from the ad SDK into a FrameLayout supplied by the caller, and logs
 * request, exposure and click events through MeModel.clickAdLog_New. initAd stores the container
 * and context in static fields, builds the NativeExpressAD with its size and video settings, and
 * asks for one ad. The SDK then drives the listener: it swaps the new view into the container,
 * renders it, and makes the container visible once rendering succeeds. Video ads also get the
 * media listener, whose onVideoCached renders the view when preloading is on. When no ad is
 * available, the same container is passed to TTInformationAd. All state is static, so each initAd
 * call replaces the container and context that every callback uses.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

import java.util.List;

public class GDTInfoAd {
    private static final String TAG = GDTInfoAd.class.getSimpleName();

    /**
     * Static because the listener callbacks have no other way to reach these; they always see the
     * values from the most recent initAd call.
     */
    private static Context mContext;
    private static FrameLayout container;
    private static NativeExpressAD nativeExpressAD;
    private static NativeExpressADView nativeExpressADView;

    private static int adWidth; // 单位dp
    private static int adHeight; // 单位dp
    private static boolean isAdFullWidth;// 宽度撑满父布局
    private static boolean isAdAutoHeight;// 高度自适应
    /**
     * Read by onADLoaded and onVideoCached to decide whether rendering waits for the video cache;
     * onADLoaded sets it to false for non-video ads, so it stays false for later loads.
     */
    private static boolean isPreloadVideo;// 预取视频

    //展示与点击
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;

    public static void initAd(FrameLayout container, Context mContext) {
        GDTInfoAd.container = container;
        GDTInfoAd.mContext = mContext;

        // Only the value 1 enables ads. Any other value leaves the container untouched and sends
        // no request, although the container and context have already been stored above.
        int OpenGG = AppConfigUtil.getOpenGG();
        if (OpenGG != 1) {
            return;
        }

        adWidth = 0;
        adHeight = 0;
        isAdFullWidth = true;
        isAdAutoHeight = true;
        String mPosID = "";
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // built-in placement ID.
        if (!TextUtils.isEmpty(AppConfigUtil.getAdGDTInform())) {
            mPosID = AppConfigUtil.getAdGDTInform();
        } else {
            mPosID = "4021028746800824";
        }
        // The static listener below is shared by every instance created here, so callbacks from an
        // older request also write to the shared fields.
        nativeExpressAD = new NativeExpressAD(mContext, getMyADSize(), mPosID, listener);

        VideoOption videoOption = getVideoOption();
        if (videoOption != null) {
            nativeExpressAD.setVideoOption(videoOption);
        }

        nativeExpressAD.setMinVideoDuration(1);
        nativeExpressAD.setMaxVideoDuration(10000);
        // Because ALWAYS is passed, getVideoPlayPolicy returns 1 here whatever the network state.
        nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS, mContext));
        // 请求1条广告
        nativeExpressAD.loadAD(1);

        //增加广告位点击与展示
        int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
        // Location 0 means untracked. A nonzero value logs one request event (slot code 2, type 1)
        // per initAd and re-arms both guards for the new ad.
        if (Ad_location != 0) {
            MeModel postMeModel = new MeModel();
            postMeModel.clickAdLog_New(2, Ad_location, 1);
            //统计后,重置展示与点击
            is_AdShow = true;
            is_AdClicked = true;
        }
    }

    private static ADSize getMyADSize() {
        // 宽290dp，高度自适应
        return new ADSize(290, -2);
    }

    /**
     * Works only through the static container and view fields, so it assumes initAd has already
     * set a non-null container.
     */
    private static NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            // Relies on the SDK passing at least one view, because the first element is taken
            // without a size check.
            Log.i(TAG, "onADLoaded: " + adList.size());
            // 释放前一个NativeExpressADView的资源
            if (nativeExpressADView != null) {
                // The old view is destroyed before the field is overwritten; otherwise its
                // reference would be lost without being released.
                nativeExpressADView.destroy();
            }

            // Clearing first keeps the container to a single child, so a reload replaces the ad
            // instead of stacking another one.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // 只展示第一条广告
            nativeExpressADView = adList.get(0);
            Log.i(TAG, "onADLoaded, video info: " + getAdInfo(nativeExpressADView));
            // Video ads get the media listener so that onVideoCached can trigger a deferred
            // render. With preloading off, they fall through to the immediate render just like
            // non-video ads.
            if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                nativeExpressADView.setMediaListener(mediaListener);
                if (isPreloadVideo) {
                    nativeExpressADView.preloadVideo();// 视频广告在调用render前需要先预加载
                }
            } else {
                isPreloadVideo = false;
            }
            // When preloading, adding and rendering are left to onVideoCached.
            if (!isPreloadVideo) {
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        }

        @Override
        public void onRenderFail(NativeExpressADView adView) {

        }

        @Override
        public void onRenderSuccess(NativeExpressADView adView) {
            // An earlier onADClosed may have hidden the container, so a successful render shows it
            // again.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onADExposure(NativeExpressADView adView) {
            //增加广告位点击与展示
            int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
            // Exposure is logged as slot code 2, type 2, and only for the first exposure since the
            // last initAd.
            if (Ad_location != 0 && is_AdShow) {
                is_AdShow = false; //一次生命周期，刷新后即可重新计算展示广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(2, Ad_location, 2);
            }
        }

        @Override
        public void onADClicked(NativeExpressADView adView) {
            //增加广告位点击与展示
            int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
            // Click is logged as type 3 under the same once-per-load rule.
            if (Ad_location != 0 && is_AdClicked) {
                //广告位为0的不统计
                is_AdClicked = false; //一次生命周期，刷新后即可重新计算点击广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(2, Ad_location, 3);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            Log.i(TAG, "onADClosed");
            // 广告关闭后移除广告视图并隐藏容器
            if (null != container && container.getChildCount() > 0) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

        @Override
        public void onADLeftApplication(NativeExpressADView adView) {

        }

        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {

        }

        @Override
        public void onADCloseOverlay(NativeExpressADView adView) {

        }

        @Override
        public void onNoAD(AdError error) {
            Log.i(TAG,
                    String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                            error.getErrorMsg()));
            // When no ad is available, the same container is handed to TTInformationAd.showAd. The
            // cast throws ClassCastException unless the context given to initAd is an Activity.
            TTInformationAd.showAd(container, (Activity) mContext);
        }
    };

    /**
     * Returns null when the view has no bound data. String concatenation in the caller then logs
     * "null".
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",").append("desc:")
                    .append(adData.getDesc()).append(",").append("patternType:")
                    .append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ")
                        .append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            // 价格
            Log.d(TAG, "eCPMLevel = " + adData.getECPMLevel() + " , videoDuration = " + adData.getVideoDuration());
            return infoBuilder.toString();
        }
        return null;
    }

    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            Log.i(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: "
                    + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached");
            // Renders the static view from the last onADLoaded, not the callback argument, so only
            // the newest loaded ad is shown.
            if (isPreloadVideo && GDTInfoAd.nativeExpressADView != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(GDTInfoAd.nativeExpressADView);
                GDTInfoAd.nativeExpressADView.render();
            }
        }
    };

    /**
     * Yields null when the ad has no VideoPlayer property; otherwise a brace-wrapped state,
     * duration and position string.
     */
    private static String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        String info = null;
        if (null != videoPlayer) {
            info = "{" + "state:" + videoPlayer.getVideoState() + "," + "duration:"
                    + videoPlayer.getDuration() + "," + "position:"
                    + videoPlayer.getCurrentPosition() + "}";
        }
        return info;
    }

    /**
     * Autoplay is always on, the feed plays muted, and the detail page plays with sound.
     */
    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                .setAutoPlayMuted(true)
                .setDetailPageMuted(false);
        return builder.build();
    }

    // 返回值 1:自动播放 2:手动播放 0:默认
    public static int getVideoPlayPolicy(int policy, Context context) {
        // Maps the policy as follows: ALWAYS gives 1; WIFI gives 1 only while Wi-Fi is connected,
        // otherwise 2; NEVER gives 2; any other value gives 0.
        if (policy == VideoOption.AutoPlayPolicy.ALWAYS) {
            return 1;
        } else if (policy == VideoOption.AutoPlayPolicy.WIFI) {
            ConnectivityManager mgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null NetworkInfo counts as not connected, which yields the manual-play code 2.
            NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (wifiInfo == null || !wifiInfo.isConnected()) ? 2
                    : 1;
        } else if (policy == VideoOption.AutoPlayPolicy.NEVER) {
            return 2;
        }
        return 0;
    }

    public static void destroyAd() {
        // Releases the last view delivered to onADLoaded; the static reference itself is left in
        // place.
        if (null != nativeExpressADView) {
            nativeExpressADView.destroy();
        }
    }
}
