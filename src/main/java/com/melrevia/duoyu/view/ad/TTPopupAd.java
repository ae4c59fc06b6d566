/*
 * Requests and shows one interstitial express ad through the bytedance openadsdk, but only when
 * App.isShowAd is true and the open flag from AppConfigUtil is 1. showAd saves the activity and
 * location in static fields and starts an asynchronous load. The load callback binds listeners and
 * calls render, and only onRenderSuccess shows the ad on the saved activity. All state is static,
 * so each new showAd call replaces the activity, location and report flags that later callbacks
 * read. destroyAd releases the most recently loaded ad.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.view.dialog.DislikeDialog;

import java.util.List;

/**
 * 穿山甲-插页广告
 */
public class TTPopupAd {
    /**
     * 广告对象
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * A new instance is created from the given activity on every showAd call, and loadExpressAd
     * relies on it being set first.
     */
    private static TTAdNative mTTAdNative;
    /**
     * 标记下载中提示是否已展示
     */
    private static boolean mHasShowDownloadActive;
    /**
     * Saved by showAd before loading and read later inside SDK callbacks, both to show the ad and
     * to bind the dislike callback.
     */
    private static Activity mActivity;
    /**
     * One-shot report flags. showAd resets them to true when the location is nonzero, and the
     * first show or click callback clears them, so each event is reported once per request.
     */
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;
    /**
     * A value of 0 disables reporting; any other value is passed unchanged to every clickAdLog_New
     * call.
     */
    private static int Ad_location;

    /**
     * 广告位置：0=不使用计数法,其他值用于上报广告展示与点击
     */
    public static void showAd(Activity activity, int ad_location) {
        if(!App.isShowAd()){
            return;
        }
        if (AppConfigUtil.getOpenGG() != 1) return;
        // The built-in code id is used only while the configured popup id is null or empty.
        String codeId = "945347365";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdTTPopup())) {
            codeId = AppConfigUtil.getAdTTPopup();
        }
        mActivity = activity;
        Ad_location = ad_location;
        // This must run before loadExpressAd, which calls loadInteractionExpressAd on this object.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
        // The call is asynchronous and returns before the ad arrives, so the report below happens
        // at request time, even if loading later fails.
        loadExpressAd(codeId, 300, 0);
        if (Ad_location != 0) {
            // Reports event value 1 when the request is made; values 2 and 3 come later from
            // onAdShow and onAdClicked.
            new MeModel().clickAdLog_New(5, Ad_location, 1);
            is_AdShow = true;
            is_AdClicked = true;
        }
    }

    //请求广告
    private static void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        //创建请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的size,单位dp
                .build();
        //请求广告，调用插页广告异步请求接口
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.i("SFS", "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result ends the flow silently: nothing is rendered or shown.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching setAdCount(1); it replaces any earlier
                // mTTAd.
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Rendering leads to onRenderSuccess or onRenderFail, and the ad is displayed only
                // in the success case.
                mTTAd.render();
                LogUtils.i("SFS", "load success !");
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                LogUtils.i("SFS", "广告关闭");
            }

            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.i("SFS", "广告被点击");
                // Both the nonzero location and the still-set flag are required, so repeated
                // clicks within one request report only once.
                if (Ad_location != 0) {
                    if (is_AdClicked) {
                        is_AdClicked = false;
                        new MeModel().clickAdLog_New(5, Ad_location, 3);
                    }
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.i("SFS", "广告展示");
                if (Ad_location != 0) {
                    if (is_AdShow) {
                        is_AdShow = false;
                        new MeModel().clickAdLog_New(5, Ad_location, 2);
                    }
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.i("SFS", msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.i("SFS", "渲染成功");
                // Reads the static mTTAd and mActivity, meaning the last loaded ad and the
                // activity from the last showAd call.
                mTTAd.showInteractionExpressAd(mActivity);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // 4 = 下载类广告
        if (ad.getInteractionType() != 4) {
            return;
        }
        // Only type 4 ads reach this point; every other type returned above without a download
        // listener.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.i("SFS", "点击开始下载", 1);
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is static and is not cleared anywhere in this class, so this hint is
                // logged at most once per process.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    LogUtils.i("SFS", "下载中，点击暂停", 1);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("SFS", "下载暂停，点击继续", 1);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.i("SFS", "下载失败，点击重新下载", 1);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.i("SFS", "点击安装", 1);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.i("SFS", "安装完成，点击图片打开", 1);
            }
        });
    }

    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // true builds a DislikeDialog from the ad's filter words. The only caller passes false, so
        // the SDK's default dislike popup is what gets used.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            // If there are no filter words, no custom dialog is attached.
            if (words == null || words.isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(mActivity, words);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    LogUtils.i("SFS", "点击 " + filterWord.getName());
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    LogUtils.i("SFS", "\t\t\t\t\t\t\t" + "感谢您的反馈!" + "\t\t\t\t\t\t\n" + "我们将为您带来更优质的广告体验", 3);
                }

                @Override
                public void onCancel() {
                    LogUtils.i("SFS", "点击取消 ");
                }

                @Override
                public void onRefuse() {
                    LogUtils.i("SFS", "您已成功提交反馈，请勿重复提交哦！", 3);
                }
            });
        }
    }

    /**
     * 在不需要时释放广告对象
     */
    public static void destroyAd() {
        // Nothing is destroyed while no ad has loaded yet; mTTAd keeps its reference after
        // destroy.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }
}
