/*
 * Loads one native express ad and shows it in the given container once it has rendered. showAd
 * checks the ad switches, resolves the code id and requests one ad. On load it replaces the
 * previously held ad, binds listeners and renders; onRenderSuccess then puts the ad view into the
 * container, and a dislike choice empties and hides it. The held ad and the one-shot show and
 * click flags are static, so every container shares them, and destroyAd releases whichever ad was
 * loaded last.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

import java.util.List;

/**
 * 穿山甲-信息流广告
 */
public class TTInformationAd {
    private static final String TAG = "TTInformationAd";

    private static TTNativeExpressAd mTTAd;

    //展示与点击
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;

    /**
     * 加载一条信息流广告，渲染成功后放入container
     */
    public static void showAd(FrameLayout container, Activity activity) {
        // Two gates must both pass: App.isShowAd() and an OpenGG value of exactly 1.
        if (!App.isShowAd()) {
            return;
        }
        if (AppConfigUtil.getOpenGG() != 1) {
            return;
        }
        // This default is kept only when the configured id is null or empty.
        String codeId = "YOUR_TT_INFORM_CODE_ID";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdTTInform())) {
            codeId = AppConfigUtil.getAdTTInform();
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(290, 0) // 宽290dp，高度自适应
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 不再回退到优量汇：GDTInfoAd 无广告时回退到这里
                Log.i(TAG, "load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the current ad and the container untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // 释放前一个广告
                destroyAd();
                mTTAd = ads.get(0);
                bindAdListener(mTTAd, container, activity);
                // Rendering reports back through the listener bound just above, which is why
                // binding comes first.
                mTTAd.render();
            }
        });

        //增加广告位点击与展示
        int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
        if (Ad_location != 0) {
            new MeModel().clickAdLog_New(2, Ad_location, 1);
            //统计后,重置展示与点击
            is_AdShow = true;
            is_AdClicked = true;
        }
    }

    private static void bindAdListener(TTNativeExpressAd ad, FrameLayout container, Activity activity) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
                // The location is read again when the event fires, so a change to AD_LOCATION_2
                // after showAd changes which location is logged.
                if (Ad_location != 0 && is_AdClicked) {
                    is_AdClicked = false; //一次生命周期，刷新后即可重新计算点击广告
                    new MeModel().clickAdLog_New(2, Ad_location, 3);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                int Ad_location = SPUtils.getInt("AD_LOCATION_2", 0);
                if (Ad_location != 0 && is_AdShow) {
                    is_AdShow = false; //一次生命周期，刷新后即可重新计算展示广告
                    new MeModel().clickAdLog_New(2, Ad_location, 2);
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.i(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Old views are removed first so the container holds only this ad.
                container.removeAllViews();
                container.addView(view);
                container.setVisibility(View.VISIBLE);
            }
        });
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //用户选择不感兴趣后移除广告
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onRefuse() {
            }
        });
    }

    /**
     * 在不需要时释放广告对象
     */
    public static void destroyAd() {
        // Nulling the field after destroy turns a second call into a no-op.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}
