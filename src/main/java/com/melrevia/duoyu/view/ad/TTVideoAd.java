/*
 * Keeps one rewarded video ad from the ByteDance open ad SDK in static fields and pays in-app
 * rewards once it has been watched. loadVideoAd creates the ad loader and requests an ad. The load
 * callback stores the ad and attaches interaction and download listeners, and the cached callback
 * marks it playable. Each showVideoAd overload writes the reward context (type, doubling flag,
 * referer, game or card ids) into static fields, then either plays the stored ad or, when the
 * remote ad switch is off, grants the reward at once. After a verified close, onAdClose reads that
 * same context to choose the MeModel reward call, and a shown ad is dropped, so loadVideoAd must
 * run again before the next show can play.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

/**
 * All state is static, so the process holds one ad and one pending reward context at a time; a
 * second show call before the first ad closes overwrites the context that the first close will
 * read.
 */
public class TTVideoAd {

    /**
     * 广告加载-显示
     */
    public static boolean is_AdShow = true;
    /**
     * Together with is_AdShow, limits each show to one logged display and one logged bar click: a
     * show call with a nonzero stored location sets both true, and the first matching callback
     * clears its own flag.
     */
    private static boolean is_AdClicked = true;
    /**
     * Tag for the load and interaction logs; download progress logs under a separate tag.
     */
    private static final String TAG = "RewardVideo";
    /**
     * Reward kind set by every show call: -1 pays game gold via mPlId, 20 posts an RxBus event
     * with code 4, 1 grants nothing, 13 depends on mActive and mJoinCardId, and any other value
     * goes to RewardGold as a string.
     */
    private static int mType;
    /**
     * Set only by the pl_id overload; the other overloads leave the previous value, which a later
     * type -1 reward still passes on.
     */
    private static int mPlId;
    private static boolean mIsDoubling;
    /**
     * 1 when the show came from showVideoAdFromCard, otherwise 0; after a RewardGold payout on
     * close it is set back to 0.
     */
    private static int referer;
    /**
     * Written by onRewardVerify and cleared by onAdClose after one payout, so one verification
     * pays once.
     */
    private static boolean rewardVerified;//是否已达到奖励条件

    // 是否播放了下载的动画
    private static boolean mHasShowDownloadActive = false;
    /**
     * 是否为模版广告，若为模版广告，则需要在初始化AdSlot时设置具体宽高，单位为dp
     */
    private static boolean mIsExpress = true;
    /**
     * 广告加载是否完成
     */
    private static boolean mIsLoaded;

    // 视频广告
    private static TTAdNative mTTAdNative;

    // 视频广告加载类
    private static TTRewardVideoAd mttRewardVideoAd;

    /**
     * 加载广告
     */
    public static void loadVideoAd(Activity mActivity) {
        // With ads turned off locally, no loader is created and no request is sent; every show
        // method returns early in the same way.
        if (!App.isShowAd()) return;//本地广告状态
        String codeId = "YOUR_TT_VIDEO_CODE_ID";
        // A non-empty configured code id takes precedence; otherwise the built-in literal is
        // requested.
        if (!TextUtils.isEmpty(AppConfigUtil.getAdTTVideo())) {
            codeId = AppConfigUtil.getAdTTVideo();
        }

        // 初始化 mTTAdNative
        initTTAd(mActivity);
        //开始加载广告 展示型广告都是竖屏，需要指定方向
        loadAd(codeId, 1);
    }

    /**
     * Plain show with no doubling and referer 0; mPlId, mJoinCardId and mActive keep whatever
     * earlier calls stored.
     */
    public static void showVideoAd(Activity mActivity, int type) {
        if (!App.isShowAd()) return;//本地广告状态
        mType = type;
        mIsDoubling = false;
        referer = 0;
        // With the remote switch at 1, the reward waits for a verified ad close; with any other
        // value, no ad is shown and the reward dispatch below runs immediately.
        if (AppConfigUtil.getOpenGG() == 1) {
            // A stored location of 0 means nothing is logged; otherwise a log entry with third
            // argument 1 is sent and both once-flags are rearmed for this show.
            int position = SPUtils.getInt("AD_LOCATION", 0);
            if (position != 0) {
                MeModel mMeModel = new MeModel();
                mMeModel.clickAdLog_New(3, position, 1);
                is_AdShow = true;
                is_AdClicked = true;
            }

            // If no ad is stored or its video is not cached yet, the method returns silently, with
            // no reward and no ad, although the log call above has already been made.
            if (mttRewardVideoAd == null || !mIsLoaded) {
                return;
            }
            // Clearing the field means a second show without a fresh loadVideoAd stops at the null
            // check; mIsLoaded stays true until the next load callback resets it.
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            // Same dispatch as onAdClose, but without any verification check.
            if (mType == -1) {//游戏看广告得金币
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else {
                if (mType == 1) {
                    //什么也不说
                } else if (mType == 13) {//募集值
                    // mActive values other than 1 or 2 grant nothing for type 13.
                    if (mActive == 1) {
                        new MeModel().RewardGoldCollect(mJoinCardId);
                    } else if (mActive == 2) {
                        new MeModel().RewardGoldCharge(mJoinCardId);
                    }
                } else {
                    new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                }
            }
        }
    }

    /**
     * 开始展示广告（来源为卡片）
     */
    public static void showVideoAdFromCard(Activity mActivity, int type) {
        // Same as the plain show except referer is 1, which only reaches RewardGold, that is,
        // types other than -1, 1, 13 and 20.
        if (!App.isShowAd()) return;//本地广告状态
        mType = type;
        mIsDoubling = false;
        referer = 1;
        if (AppConfigUtil.getOpenGG() == 1) {
            int position = SPUtils.getInt("AD_LOCATION", 0);
            if (position != 0) {
                MeModel mMeModel = new MeModel();
                mMeModel.clickAdLog_New(3, position, 1);
                is_AdShow = true;
                is_AdClicked = true;
            }

            if (mttRewardVideoAd == null || !mIsLoaded) {
                return;
            }
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            if (mType == -1) {//游戏看广告得金币
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else {
                if (mType == 1) {
                    //什么也不说
                } else if (mType == 13) {//募集值
                    if (mActive == 1) {
                        new MeModel().RewardGoldCollect(mJoinCardId);
                    } else if (mActive == 2) {
                        new MeModel().RewardGoldCharge(mJoinCardId);
                    }
                } else {
                    new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                }
            }
        }
    }

    /**
     * 开始展示广告
     */
    public static void showVideoAd(Activity mActivity, int type, boolean isDoubling) {
        if (!App.isShowAd()) return;//本地广告状态
        mType = type;
        // The doubling flag only affects the RewardGold branch; for example showVideoAd(a, 5,
        // true) ends in RewardGold("5", true, 0).
        mIsDoubling = isDoubling;
        referer = 0;
        if (AppConfigUtil.getOpenGG() == 1) {
            int position = SPUtils.getInt("AD_LOCATION", 0);
            if (position != 0) {
                MeModel mMeModel = new MeModel();
                mMeModel.clickAdLog_New(3, position, 1);
                is_AdShow = true;
                is_AdClicked = true;
            }

            if (mttRewardVideoAd == null || !mIsLoaded) {
                return;
            }
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            if (mType == -1) {//游戏看广告得金币
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else {
                if (mType == 1) {
                    //什么也不说
                } else if (mType == 13) {//募集值
                    if (mActive == 1) {
                        new MeModel().RewardGoldCollect(mJoinCardId);
                    } else if (mActive == 2) {
                        new MeModel().RewardGoldCharge(mJoinCardId);
                    }
                } else {
                    new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                }
            }
        }
    }

    /**
     * 开始展示广告
     */
    public static void showVideoAd(Activity mActivity, int type, int pl_id) {
        if (!App.isShowAd()) return;//本地广告状态
        mType = type;
        // Only overload that sets mPlId, which the type -1 branch passes to RewardDoubleGold.
        mPlId = pl_id;
        mIsDoubling = false;
        referer = 0;
        if (AppConfigUtil.getOpenGG() == 1) {
            int position = SPUtils.getInt("AD_LOCATION", 0);
            if (position != 0) {
                MeModel mMeModel = new MeModel();
                mMeModel.clickAdLog_New(3, position, 1);
                is_AdShow = true;
                is_AdClicked = true;
            }

            if (mttRewardVideoAd == null || !mIsLoaded) {
                return;
            }
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {
            if (mType == -1) {//游戏看广告得金币
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else {
                if (mType == 1) {
                    //什么也不说
                } else if (mType == 13) {//募集值
                    if (mActive == 1) {
                        new MeModel().RewardGoldCollect(mJoinCardId);
                    } else if (mActive == 2) {
                        new MeModel().RewardGoldCharge(mJoinCardId);
                    }
                } else {
                    new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                }
            }
        }
    }

    public static void showVideoAd(Activity mActivity, int type, String joinCardId, int active) {

        if (!App.isShowAd()) return;//本地广告状态
        mType = type;
        // Only overload that sets the card id and mActive read by the type 13 branch; for example
        // type 13, active 2 and id "abc" end in RewardGoldCharge("abc").
        mJoinCardId = joinCardId;
        mActive = active;
        mIsDoubling = false;
        referer = 0;
        if (AppConfigUtil.getOpenGG() == 1) {
            int position = SPUtils.getInt("AD_LOCATION", 0);
            if (position != 0) {
                MeModel mMeModel = new MeModel();
                mMeModel.clickAdLog_New(3, position, 1);
                is_AdShow = true;
                is_AdClicked = true;
            }

            if (mttRewardVideoAd == null || !mIsLoaded) {
                return;
            }

            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            mttRewardVideoAd = null;
        } else {

            if (mType == -1) {//游戏看广告得金币
                new MeModel().RewardDoubleGold(mPlId);
            } else if (mType == 20) {
                RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
            } else {
                if (mType == 1) {
                    //什么也不说
                } else if (mType == 13) {//募集值
                    if (mActive == 1) {
                        new MeModel().RewardGoldCollect(mJoinCardId);
                    } else if (mActive == 2) {
                        new MeModel().RewardGoldCharge(mJoinCardId);
                    }
                } else {
                    new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                }
            }

        }

    }

    /**
     * These fields are declared after the methods that use them, which Java allows for static
     * fields; the card id stays empty until the four-argument overload runs.
     */
    private static String mJoinCardId = "";
    private static int mActive;

    /**
     * 激励视频广告 初始化
     */
    private static void initTTAd(Activity mActivity) {
        // 创建 mTTAdNative 对象 用来加载广告
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        //要获取权限应该在展示视频前,所以这里一开始就去获取权限是为了保证视频播放不卡顿
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);
    }

    /**
     * 加载广告
     */
    private static void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot;
        // mIsExpress is initialised true and nothing in this class assigns it, so the 500x500 dp
        // template size is sent; both branches otherwise build the same slot.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();
        } else {
            // Same request without the template view size.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币") //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID("user123")//用户id,必传参数
                    .setMediaExtra("media_extra") //附加参数，可选
                    .setOrientation(orientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                    .build();

        }

        //请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // 请求广告失败的回调
            @Override
            public void onError(int code, String message) {
                // A failed load only logs; mttRewardVideoAd and mIsLoaded keep whatever values
                // they had before.
                Log.e(TAG, "Callback --> onError: " + code + ", " + String.valueOf(message));
            }

            // 视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Only this callback makes the stored ad playable for the show methods.
                mIsLoaded = true;

            }

            // 视频广告素材加载到，如title,视频url等，不是视频文件本身
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");

                // Ad metadata arrives before the video file, so the ad is stored but held back
                // until onRewardVideoCached sets the flag.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                // Listeners are attached to each newly loaded ad, and all of them read and write
                // the shared static fields.
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    // 视频广告展示
                    @Override
                    public void onAdShow() {
                        //点击查看
                        final int position = SPUtils.getInt("AD_LOCATION", 0);
                        // Logs the display once per show with third argument 2; only a show call
                        // with a nonzero location rearms the flag.
                        if (position != 0 && is_AdShow) {
                            is_AdShow = false;
                            MeModel mMeModel = new MeModel();
                            mMeModel.clickAdLog_New(3, position, 2);
                        }
                        Log.d(TAG, "Callback --> rewardVideoAd " + "show");
                    }

                    // 广告栏点击
                    @Override
                    public void onAdVideoBarClick() {
                        final int position = SPUtils.getInt("AD_LOCATION", 0);
                        // Same once-per-show guard for bar clicks, logged with third argument 3.
                        if (position != 0 && is_AdClicked) {
                            is_AdClicked = false;
                            MeModel mMeModel = new MeModel();
                            mMeModel.clickAdLog_New(3, position, 3);
                        }

                        Log.d(TAG, "Callback --> rewardVideoAd " + "bar click");
                    }

                    // 广告关闭
                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd " + "close");
                        // 通过奖励验证（看完）才发放奖励
                        if (!rewardVerified) {
                            // A close without a true verification pays nothing and leaves the flag
                            // false.
                            return;
                        }
                        // Cleared before paying, so the same verification cannot pay again on a
                        // later close.
                        rewardVerified = false;

                        // Pays using whatever context the last show call stored, even if another
                        // show call ran while this ad was open.
                        if (mType == -1) {//游戏看广告得金币
                            new MeModel().RewardDoubleGold(mPlId);
                        } else if (mType == 20) {
                            RxBus.getDefault().post(4, new RxBusBaseMessage(0, ""));
                        } else {
                            if (mType == 1) {
                                //什么也不说
                            } else if (mType == 13) {//募集值
                                if (mActive == 1) {
                                    new MeModel().RewardGoldCollect(mJoinCardId);
                                } else if (mActive == 2) {
                                    new MeModel().RewardGoldCharge(mJoinCardId);
                                }
                            } else {
                                new MeModel().RewardGold(mType + "", mIsDoubling, referer);
                                // referer is reset only on this branch; for example a card show
                                // with type 5 pays RewardGold("5", false, 1) and then leaves 0 for
                                // later payouts.
                                referer = 0; // 集卡来源只用于这一次
                            }
                        }

                    }

                    // 视频广告播放完成的回调
                    @Override
                    public void onVideoComplete() {
                        // Completion is only logged; payout depends on onRewardVerify followed by
                        // onAdClose.
                        Log.d(TAG, "Callback --> rewardVideoAd " + "complete");
                    }

                    // 视频广告播放失败的回调
                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd " + "error");
                    }

                    // 视频广告奖励验证结果的回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        Log.e(TAG, "Callback --> " + logString);
                        // A false result also overwrites an earlier true that onAdClose has not
                        // consumed yet.
                        rewardVerified = rewardVerify;
                    }

                    // 有可能会跳过视频
                    @Override
                    public void onSkippedVideo() {
                        // A skip is only logged; whether it pays still depends on the verification
                        // result.
                        Log.e(TAG, "Callback --> rewardVideoAd has " + "onSkippedVideo");
                    }
                });

                //设置下载监听
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // mHasShowDownloadActive is written only in these download callbacks: an
                        // idle state resets it and the first progress report sets it.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        // Pause, failure, finish and install events are logged with their byte
                        // counts and names, and no state changes.
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });
            }
        });
    }

    /**
     * Maps ad kinds 0, 1 and 2 to a readable label with the number appended; any other value gets
     * the unknown label, so 7 yields text ending in type=7.
     */
    private static String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }
}
