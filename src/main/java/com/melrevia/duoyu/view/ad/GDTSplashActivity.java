/*
 * Shows a full-screen splash ad in a view tree built in code, then leaves. onCreate reads the
 * intent extras, optionally adds a skip TextView, takes the position id from config and fetches
 * the ad with a 3 s timeout. Dismissal and a failed fetch both go through next, which may start
 * MainActivity and then finishes. Static one-shot flags keep exposure and click from being logged
 * more than once per onCreate.
 */
package com.melrevia.duoyu.view.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.ui.MainActivity;

import java.util.Locale;

/**
 * 优量汇-开屏广告，结束后进入首页（LoadingActivity 已关闭）
 */
public class GDTSplashActivity extends Activity implements SplashADListener {
    private static final String TAG = "GDTSplashActivity";
    /**
     * This flag is static and public, so it is shared beyond this instance and outlives it;
     * onCreate resets it.
     */
    public static boolean is_AdShow = true;
    private static boolean is_AdClicked = true;
    /**
     * 开屏广告拉取超时时间(ms)
     */
    private static final int AD_TIME_OUT = 3000;

    private TextView skipView;
    private boolean needStartMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the extra is absent it defaults to true, so a plain launch goes on to MainActivity.
        needStartMain = getIntent().getBooleanExtra("need_start_demo_list", true);
        boolean customSkipBtn = getIntent().getBooleanExtra("custom_skip_btn", false);

        FrameLayout root = new FrameLayout(this);
        FrameLayout splashContainer = new FrameLayout(this);
        root.addView(splashContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (customSkipBtn) {
            // 自定义跳过按钮
            skipView = new TextView(this);
            skipView.setTextColor(Color.WHITE);
            skipView.setBackgroundColor(0x80000000);
            skipView.setPadding(24, 12, 24, 12);
            skipView.setText("跳过");
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            lp.setMargins(0, 48, 32, 0);
            root.addView(skipView, lp);
        }
        setContentView(root);

        // This default is kept only when the configured id is null or empty.
        String posId = "YOUR_GDT_SPLASH_POS_ID";
        if (!TextUtils.isEmpty(AppConfigUtil.getAdGDTSplash())) {
            posId = AppConfigUtil.getAdGDTSplash();
        }
        // skipView stays null without the custom-button extra, and in that case the SDK is handed
        // no skip view.
        SplashAD splashAD = new SplashAD(this, skipView, posId, this, AD_TIME_OUT);
        splashAD.fetchAndShowIn(splashContainer);
        // The third argument separates events in this class: 1 when the ad is requested here, 2 on
        // exposure and 3 on click.
        new MeModel().clickAdLog_New(1, 1, 1);
        is_AdShow = true;
        is_AdClicked = true;
    }

    @Override
    public void onADExposure() {
        Log.d(TAG, "onADExposure");
        if (is_AdShow) {
            is_AdShow = false;
            new MeModel().clickAdLog_New(1, 1, 2);
        }
    }

    @Override
    public void onADClicked() {
        Log.d(TAG, "onADClicked");
        if (is_AdClicked) {
            is_AdClicked = false;
            new MeModel().clickAdLog_New(1, 1, 3);
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        if (skipView != null) {
            // Rounds to the nearest second, so 2600 ms left shows 3.
            skipView.setText(String.format(Locale.getDefault(), "点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
        }
    }

    @Override
    public void onADDismissed() {
        Log.d(TAG, "onADDismissed");
        next();
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
        next();
    }

    /**
     * 进入首页
     */
    private void next() {
        // finish runs in both branches, so the splash leaves the back stack either way.
        if (needStartMain) {
            MainActivity.start(this);
        }
        finish();
    }
}
