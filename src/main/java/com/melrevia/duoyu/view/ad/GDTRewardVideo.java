/*
 * Shows rewarded video ads and grants the reward matching the most recently requested type.
 * Callers call initAd to preload, then one of the showRewardAd overloads stores the type and flags
 * in static fields and calls showGDTAd. With ads off, the reward is granted at once. Otherwise a
 * loaded, unshown, unexpired ad is shown, and in every other case the ad is reloaded and TTVideoAd
 * is used instead. The listener sets rewardVerified in onReward and pays out in onADClose through
 * MeModel or an RxBus message, chosen by mType. Because the type fields are static, a new
 * showRewardAd call before the close callback changes which reward is paid.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

import java.util.Date;
import java.util.Locale;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

//1.广告源初始化
//2.单/双翻奖励显示
//3.金币奖励领取

public class GDTRewardVideo {
    private static final String TAG = GDTRewardVideo.class.getSimpleName();

    private static RewardVideoAD rewardVideoAD;
    private static boolean adLoaded;//视频是否加载完成
    private static boolean videoCached;//视频是否缓存完毕
    /**
     * Cleared before each showAD and in onADClose; only onReward sets it, so closing the ad
     * without earning the reward pays nothing.
     */
    private static boolean rewardVerified;//是否已达到奖励条件

    //展示与点击
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;

    //判定
    private static int mType = 0;
    private static boolean mIsDoubling = false;
    private static int mPlId = 0;

    //直接领取金币的活跃任务
    private static String mJoinCardId = "";

    private static int referer = 0;
    private static int mActive = 0;

    /**
     * Each call replaces the ad object and clears the load flags, so an ad loaded earlier is
     * dropped. This runs even when ads are switched off.
     */
    public static void initAd(Context context) {
        String posId = "1031524756406971";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdGDTVideo())) {
            posId = AppConfigUtil.getAdGDTVideo();
        }
        rewardVideoAD = new RewardVideoAD(context, posId, listener, true);

        adLoaded = false;//视频是否加载完成
        videoCached = false;//视频是否缓存完毕
        rewardVideoAD.loadAD();
    }

    /**
     * The overloads differ in what they reset: this one and the mPlId one clear mIsDoubling, while
     * the boolean one keeps mPlId from an earlier call.
     */
    public static void showRewardAd(Context context, int mType) {
        GDTRewardVideo.mType = mType;
        GDTRewardVideo.mIsDoubling = false;
        showGDTAd(context);
    }

    public static void showRewardAd(Context context, int mType, int mPlId) {
        GDTRewardVideo.mType = mType;
        GDTRewardVideo.mPlId = mPlId;
        GDTRewardVideo.mIsDoubling = false;
        showGDTAd(context);
    }

    public static void showRewardAd(Context context, int mType, boolean mIsDoubling) {
        GDTRewardVideo.mType = mType;
        GDTRewardVideo.mIsDoubling = mIsDoubling;
        showGDTAd(context);
    }

    private static void showGDTAd(Context context) {
        int OpenGG = AppConfigUtil.getOpenGG();
        if (OpenGG != 1) {
            // With ads off, the reward is granted at once using the same type table as onADClose,
            // and the method returns before any location event is logged.
            if (mType == -1) {
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else if (mType == 1) {
                return;
            } else if (mType == 13) {
                if (mActive == 1) {
                    new MeModel().RewardGoldCollect(mJoinCardId);
                }else if (mActive == 2) {
                    new MeModel().RewardGoldCharge(mJoinCardId);
                }
            } else {
                if (mIsDoubling) {
                    MeModel goldGG = new MeModel();
                    goldGG.RewardGold(mType + "", true, referer);
                } else {
                    MeModel goldGG = new MeModel();
                    goldGG.RewardGold(mType + "", false, referer);
                }
            }
            return;
        }

        // adLoaded becomes true only after onADLoad for the current rewardVideoAD, since initAd
        // resets it.
        if (adLoaded && rewardVideoAD != null) {
            // 判断激励视频广告是否可用，这里需要加上判断广告是否已经展示的条件
            if (!rewardVideoAD.hasShown()) {
                // 展示前判断广告是否仍在有效期内
                long delta = 1000;
                // The expiry is compared against elapsedRealtime, the boot-based clock; the ad
                // shows only if more than 1000 ms of validity remain. Example: expiry 50,000 and
                // now 49,500 gives 49,500 < 49,000, which is false, so the ad reloads and the
                // fallback runs.
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVerified = false;
                    rewardVideoAD.showAD();
                } else {
                    // Starts a reload for the next call and shows TTVideoAd now; that path, not
                    // this listener, handles the reward.
                    initAd(context);
                    showTTVideoAd(context);//改用头条激励视频
                }
            } else {
                initAd(context);
                showTTVideoAd(context);//改用头条激励视频
            }
        } else {
            initAd(context);
            showTTVideoAd(context);//改用头条激励视频
        }

        //增加广告位点击与展示
        int Ad_location = SPUtils.getInt("AD_LOCATION", 0);
        if (Ad_location != 0) {
            //广告位为0的不统计
            MeModel clickAdLog = new MeModel();
            clickAdLog.clickAdLog_New(3, Ad_location, 1);
            //统计后,重置展示与点击
            is_AdShow = true;
            is_AdClicked = true;
        }

    }

    private static void showTTVideoAd(Context context){
        // The cast requires the context to be an Activity.
        TTVideoAd.showVideoAd((Activity) context, mType);
    }

    private static RewardVideoADListener listener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // 广告数据加载成功
            adLoaded = true;

            // Converts the expiry on the elapsed clock into wall-clock time for the log: current
            // wall time plus the milliseconds remaining.
            long expireTime = System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock
                    .elapsedRealtime();
            String msg = "load ad success ! " + "expireTime = " + (new Date(expireTime));
            if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_VIDEO) {
                Log.d(TAG,
                        "eCPMLevel = " + rewardVideoAD.getECPMLevel() + " ,video duration = " + rewardVideoAD
                                .getVideoDuration());

            } else if (rewardVideoAD.getRewardAdType() == RewardVideoAD.REWARD_TYPE_PAGE) {
                Log.d(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());
            }
        }

        @Override
        public void onVideoCached() {
            // 视频素材加载完成
            videoCached = true;
            Log.i(TAG, "onVideoCached");
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADExpose() {
            //增加广告位点击与展示
            int Ad_location = SPUtils.getInt("AD_LOCATION", 0);
            // Exposure is logged as type 2, at most once per show.
            if (Ad_location != 0 && is_AdShow) {
                is_AdShow = false; //一次生命周期，刷新后即可重新计算展示广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(3, Ad_location, 2);
            }
        }

        @Override
        public void onADClick() {
            //增加广告位点击与展示
            int Ad_location = SPUtils.getInt("AD_LOCATION", 0);
            // Click is logged as type 3, at most once per show.
            if (Ad_location != 0 && is_AdClicked) {
                //广告位为0的不统计
                is_AdClicked = false; //一次生命周期，刷新后即可重新计算点击广告
                MeModel clickAdLog = new MeModel();
                clickAdLog.clickAdLog_New(3, Ad_location, 3);
            }
        }

        @Override
        public void onReward() {
            rewardVerified = true;
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            // 激励视频广告被关闭后发放奖励
            if (!rewardVerified) {
                return;
            }
            // Cleared before paying, so a repeated close callback cannot pay twice.
            rewardVerified = false;
            if (mType == -1) {
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else if (mType == 1) {
                return;
            } else if (mType == 13) {
                if (mActive == 1) {
                    new MeModel().RewardGoldCollect(mJoinCardId);
                }else if (mActive == 2) {
                    new MeModel().RewardGoldCharge(mJoinCardId);
                }
            } else {
                // Unlike the ads-off path, mIsDoubling is passed straight through instead of
                // branching on it.
                MeModel goldGG = new MeModel();
                goldGG.RewardGold(mType + "", mIsDoubling, referer);
            }
        }

        @Override
        public void onError(AdError adError) {
            // 广告流程出错
            String str = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg());
            // The error is only logged; adLoaded keeps its value, and no reward or fallback
            // follows.
            Log.i(TAG, "onError, adError=" + str);
        }
    };

}
