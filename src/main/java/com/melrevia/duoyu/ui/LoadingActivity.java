/*
 * Runs the launch screen. It drops a duplicate launch, logs the user in and, on first run, shows
 * an agreement popup whose confirmation is stored so later launches skip it. After that, or after
 * 800 ms, nextTodo records a first-load or returning-user event. It then either opens the main
 * screen or hands off to one of two splash ad paths chosen at random. goToMainActivity and the
 * ad-activity handoff both finish this activity after a short delay, and the Handler made for the
 * main-screen transition is cleared in onDestroy.
 */
package com.melrevia.duoyu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.ad.GDTSplashActivity;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTSplashAdView;
import com.melrevia.duoyu.view.dialog.AgreementDialog;

public class LoadingActivity extends FragmentActivity {
    private FrameLayout mSplashContainer; // 开屏容器
    private Handler handler;
    private boolean mForceGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int mainFlags = intent.getFlags();
        // When an existing task is brought to the front, the intent carries
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT. Finishing here keeps a second splash from running over
        // the live app, and returning skips the layout, the login and the dialogs.
        if ((mainFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {//如果此activity存在
            finish();//关闭改Activity，避免重复
            return;
        }
        setContentView(R.layout.activity_splash);
        mSplashContainer = this.findViewById(R.id.splash_container);
        new MeModel().userLogin();// 登陆
        // Defaults to true, so a fresh install sees the agreement. The flag is only set to false
        // in the dialog's finish callback.
        boolean isShowAgreement = SPUtils.getBoolean("is_show_agreement", true);
        if (isShowAgreement) {
            showAgreementDialog();
        } else {
            mSplashContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextTodo();
                }
            }, 800);
        }
    }

    private void showAgreementDialog() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new AgreementDialog(this, new AgreementDialog.onFinishListen() {
                    @Override
                    public void onFinish() {
                        // Stored before nextTodo runs so the next launch goes straight to the 800
                        // ms path in onCreate.
                        SPUtils.putBoolean("is_show_agreement", false);
                        nextTodo();
                    }
                }))
                .show();
    }

    private void nextTodo() {
        // The flag is flipped on the first call, so clickLog(1, 1) and the "is_first_load" event
        // are sent only while the stored value is still absent or true; every later call sends
        // clickLog(1, 2).
        boolean isFirstLoad = SPUtils.getBoolean("is_first_load", true);
        if (isFirstLoad) {
            SPUtils.putBoolean("is_first_load", false);
            MobclickAgent.onEvent(this, "is_first_load");
            new MeModel().clickLog(1, 1);
        } else {
            MobclickAgent.onEvent(this, "is_login");
            new MeModel().clickLog(1, 2);
        }
        // 是否开启广告
        if (AppConfigUtil.getOpenGG() == 1) {
            // With ads enabled, App.isShowAd() returning false still skips every ad and continues
            // to the main screen.
            if (!App.isShowAd()) {
                mSplashContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToMainActivity();
                    }
                }, 800);
                return;
            }
            // 随机是否显示优量 / 穿山甲广告
            if (ShowAdUtils.randomShowAd()) {
                TTSplashAdView.showTTAd(this, mSplashContainer, new TTSplashAdView.TTSplashListener() {
                    @Override
                    public void gotoMain() {
                        mSplashContainer.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        }, 800);
                    }
                });
                return;
            }
            // 优量广告
            getGDTSplashActivity();
        } else {
            mSplashContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    // 优量广告
    private void getGDTSplashActivity() {
        // On this path this activity never opens MainActivity itself: it starts the ad activity
        // with these extras and finishes itself 800 ms later.
        Intent intent = new Intent(this, GDTSplashActivity.class);
        intent.putExtra("need_logo", false);
        intent.putExtra("need_start_demo_list", true);
        intent.putExtra("custom_skip_btn", true);
        startActivity(intent);
        mSplashContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    private void goToMainActivity() {
        // Clears any ad view left in the container before the transition.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // Kept in a field so onDestroy can cancel the pending 200 ms start of MainActivity.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
                finish();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // If the activity is destroyed within the 200 ms window, this drops the queued start so
        // MainActivity is not launched from a finished activity.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
    }

}
