/*
 * Wraps the app's account, sign-in, reward, exchange and logging requests around one HTTP service
 * obtained from HttpClient.Builder.getService(). Every call subscribes on the io scheduler and
 * observes on the main thread, so result handlers may touch LiveData, toasts, popups and
 * activities directly. Results flow out three ways: a fresh MutableLiveData that is returned empty
 * and filled once the response arrives, shared state in UserUtil, AppConfigUtil, SPUtils and App
 * static fields, and numbered RxBus events. userLogin starts the chain by storing the session that
 * every other request reads back through UserUtil.getSessionId(), then fires the user-info, config
 * and sign-status requests.
 */
package com.melrevia.duoyu.data.model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.analytics.AnalyticsConfig;
import com.melrevia.duoyu.BuildConfig;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.AppConfigBean;
import com.melrevia.duoyu.bean.UserInfoBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.CardCollectRewardBean;
import com.melrevia.duoyu.bean.me.QQGroupBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;
import com.melrevia.duoyu.utils.MD5Util;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.dialog.QQTipDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

/**
 * Has no fields, so the handlers that create a throwaway new MeModel() just to call clickAdLog
 * behave the same as calling it on this instance. Every method except checkUserSign drops its
 * subscription, which is why the CheckResult lint warning is suppressed; the caller cannot cancel
 * such a request, and its handler still runs after the screen that started it is gone.
 */
public class MeModel  {

    /**
     * Takes no callback and returns nothing. Success shows only through the stored session, the
     * follow-up requests and the events they post; a failed request leaves no trace because the
     * error consumer is empty.
     */
    @SuppressLint("CheckResult")
    public void userLogin() {
        // Channel name reported by the analytics library for this install; getAppConfig and
        // several logging calls send the same value.
        String channel = AnalyticsConfig.getChannel(App.getContext());
        // Device identifier used as the login identity, so repeat logins from the same device send
        // the same value.
        String deviceId = DeviceUtils.getUniqueDeviceId();
        // Human-readable device label with no separator between the parts, e.g. manufacturer
        // "Acme" and model "X1" give "厂商:Acme型号:X1".
        String phone = "厂商:" + DeviceUtils.getManufacturer() +
                "型号:" + DeviceUtils.getModel();
        HttpClient.Builder.getService().login(deviceId, channel, phone)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        // A missing body or data field skips everything below, so any previously
                        // stored session stays in place.
                        if (bean != null && bean.getData() != null) {
                            // The service call is typed with the raw BaseHttpBean, so the payload
                            // has to be cast; this endpoint's data is treated as a UserInfoBean.
                            UserInfoBean user = (UserInfoBean) bean.getData();
                            // Must run before the three follow-ups, because each of them reads the
                            // session id back through UserUtil.getSessionId() when it builds its
                            // request.
                            UserUtil.handleLoginSuccess(user.getSession_id(), user.getPoints(), user);
                            // The three follow-ups are independent async requests started back to
                            // back; their responses can arrive in any order, and the LiveData
                            // returned by getUserInfo is not observed here.
                            getUserInfo();
                            getAppConfig();
                            checkUserSign();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Loads server-side app configuration for this channel and build; BuildConfig.VERSION_CODE
     * lets the server answer per app version. If called before login, it sends whatever session id
     * UserUtil currently holds.
     */
    @SuppressLint("CheckResult")
    public void getAppConfig() {
        String channelId = AnalyticsConfig.getChannel(App.getContext());
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().getAppConfig(channelId, BuildConfig.VERSION_CODE, session_id)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            AppConfigBean app = (AppConfigBean) bean.getData();
                            // The whole bean goes to AppConfigUtil, where the logging calls later
                            // read getChannelId(). Three integer flags are also persisted through
                            // SPUtils under the keys "pk_answer", "bind_phone" and "flash_sale"
                            // for code that reads preferences by key.
                            AppConfigUtil.setAppConfig(app);
                            SPUtils.putInt("pk_answer",app.getPk_answer());
                            SPUtils.putInt("bind_phone",app.getBind_phone());
                            SPUtils.putInt("flash_sale",app.getFlash_sale());
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are ignored, so the previously stored config and preference values
                    // stay unchanged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Re-reads the current user from the server and stores it again. The reward and exchange
     * methods call it after a success so that point totals shown elsewhere stay current.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> getUserInfo() {
        // A new LiveData per call; it holds no value when returned and later receives exactly one
        // true or false on the main thread.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().getUserInfo(session_id)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            UserInfoBean user = (UserInfoBean) bean.getData();
                            // Reuses the login handler, so a session id returned here replaces the
                            // stored one along with the points.
                            UserUtil.handleLoginSuccess(user.getSession_id(), user.getPoints(), user);
                            // Posts refresh event 5 before the LiveData fires, so RxBus
                            // subscribers redraw from the updated UserUtil data.
                            refresh();
                            data.setValue(true);
                        } else {
                            // Missing data and network errors both report false, so callers cannot
                            // tell them apart.
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Reads whether the user may still sign in today and publishes it through App.isSigned and
     * App.isSignNum. Unlike the other methods, it returns the Disposable so the caller can cancel
     * it.
     */
    public Disposable checkUserSign() {
        return HttpClient.Builder.getService().getUserSign(UserUtil.getSessionId())
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(bean -> {
                    // getTogeher_day arrives as a string and is parsed, e.g. "3" sets isSignNum to
                    // 3; a non-numeric value makes the parse throw.
                    if (bean.getResult() == 1) {
                        App.isSignNum = Integer.valueOf(bean.getData().getTogeher_day());
                        // A can_sign of 1 means signing is still possible, so isSigned becomes
                        // false; any other value counts as already signed.
                        if (bean.getData().getCan_sign() == 1) {
                            App.isSigned = false;
                        } else {
                            App.isSigned = true;
                        }
                    } else {
                        // Any non-1 result is treated as already signed, so nothing prompts the
                        // user; isSignNum is left unchanged.
                        App.isSigned = true;
                    }
                    // Posted after both flags are written, so listeners that react to 100101 read
                    // the new values.
                    RxBus.getDefault().post(100101, new RxBusBaseMessage(0, "")); // 签到状态已知，MainActivity 自动弹签到框
                }, e -> {
                    // On a network error, isSigned becomes true but event 100101 is not posted, so
                    // no listener is notified.
                    App.isSigned = true;
                });
    }

    /**
     * The message carries code 0 and an empty string, so listeners get nothing from it beyond the
     * event itself and must read current state from UserUtil.
     */
    public void refresh() {
        RxBus.getDefault().post(5, new RxBusBaseMessage(0, ""));
    }

    /**
     * Performs today's sign-in. A true result also triggers getUserInfo, so the new points reach
     * UserUtil and the event 5 listeners.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> userSign() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().userSign(session_id)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                                getUserInfo();
                            } else {
                                data.setValue(false);
                            }
                            // The server message is toasted on both success and failure; only a
                            // null body or a network error stays silent.
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Claims a gold reward for an ad or task. source must be a numeric string because it is parsed
     * with Integer.valueOf for the ad log and the source-8 check. On success, referer and
     * isDoubling choose which extra RxBus events are posted.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<RewardGoldBean> RewardGold(String source, boolean isDoubling, int referer) {
        MutableLiveData<RewardGoldBean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        // Unix time in whole seconds as text, e.g. 12345678 ms gives "12345".
        String time = TimeUtils.getNowMills() / 1000 + "";
        // Request signature: the signed parameters are joined in name order (referer, session_id,
        // source, time), the app key is appended last, and the whole string is MD5-hashed. The
        // same time string travels with the request, so the digest and the time must come from
        // this one call.
        String key = MD5Util.getMD5("referer=" + referer + "&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().rewardGold(sessionId, source, referer, time, key)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean<RewardGoldBean>>() {
                    @Override
                    public void accept(BaseHttpBean<RewardGoldBean> bean) throws Exception {
                        if (bean != null) {
                            // Result -2001 terminates the whole process before the LiveData is set
                            // or any event is posted; the return only ends this handler.
                            if (bean.getResult() == -2001) {
                                System.exit(0);
                                return;
                            }
                            // Success needs both result 1 and a payload; result 1 with no data
                            // takes the failure branch.
                            if (bean.getResult() == 1 && bean.getData() != null) {
                                RewardGoldBean rewardGoldBean = bean.getData();
                                data.setValue(rewardGoldBean);
                                // Logs the ad with the numeric source as its type and the reward's
                                // pl_id.
                                new MeModel().clickAdLog(Integer.valueOf(source),rewardGoldBean.getPl_id());
                                getUserInfo();
                                // isDoubling only adds event 6 carrying the reward; it does not
                                // change what the LiveData receives.
                                if (isDoubling) {
                                    RxBus.getDefault().post(6, new RxBusBaseMessage(0, rewardGoldBean));
                                }
                                // A source "12" success posts 50002 with the reward. The failure
                                // paths call onFreeChestErrorRxBus, which posts 50002 with null,
                                // so a listener for that code hears back either way.
                                if (source.equals("12")) {
                                    RxBus.getDefault().post(50002, new RxBusBaseMessage(0, rewardGoldBean));
                                }
                                if (source.equals("19")) {
                                    RxBus.getDefault().post(50004, new RxBusBaseMessage(0, rewardGoldBean));
                                }
                                // referer 1 always posts 7, then either 70003 for source 8 or
                                // 7000201 (message code 7000202) for any other source. E.g. source
                                // "8", referer 1 posts 7 and 70003; source "19", referer 1 posts
                                // 50004, then 7, then 7000201.
                                if (referer == 1) {
                                    RxBus.getDefault().post(7, new RxBusBaseMessage(0, rewardGoldBean));
                                    if ((Integer.valueOf(source) == 8)) {
                                        RxBus.getDefault().post(70003, new RxBusBaseMessage(0, rewardGoldBean));
                                    } else {
                                        RxBus.getDefault().post(7000201, new RxBusBaseMessage(7000202, rewardGoldBean));
                                    }
                                }
                            } else {
                                // All three failure paths set null, so observers must treat a null
                                // value as failure.
                                data.setValue(null);
                                onFreeChestErrorRxBus(source);
                                // Only this path shows the server message; null bodies and network
                                // errors stay silent apart from the 50002 signal.
                                ToastUtils.showLong(bean.getMessage());
                            }
                        } else {
                            data.setValue(null);
                            onFreeChestErrorRxBus(source);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(null);
                        onFreeChestErrorRxBus(source);
                    }
                });
        return data;
    }

    /**
     * Only source "12" gets a failure event; the null payload tells the 50002 listener that the
     * claim failed, where a success sends a RewardGoldBean.
     */
    private void onFreeChestErrorRxBus(String source) {
        if (source.equals("12")) {
            RxBus.getDefault().post(50002, new RxBusBaseMessage(0, null));
        }
    }

    /**
     * Claims a card-collect reward for join_card_id. The response type decides the follow-up: type
     * 1 toasts the won card number, and type 2 refreshes the user.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> RewardGoldCollect(String join_card_id) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        // Signed over join_card_id, session_id and time in name order plus the app key, the same
        // scheme as RewardGold.
        String key = MD5Util.getMD5("join_card_id=" + join_card_id + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().rewardGoldCollect(sessionId, join_card_id, time, key)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == -2001) {
                                System.exit(0);
                                return;
                            }
                            if (bean.getResult() == 1 && bean.getData() != null) {
                                data.setValue(true);
                                CardCollectRewardBean rewardGoldBean = (CardCollectRewardBean) bean.getData();
                                // Every successful claim is logged with ad type 13 and the
                                // returned pl_id, whatever the card type.
                                new MeModel().clickAdLog(13,rewardGoldBean.getPl_id());
                                // Type 1 toasts the card number, e.g. card_id 5 gives "恭喜获得5号卡片",
                                // and posts 7 and 70001. Type 2 posts 7000201 and refreshes the
                                // user. Any other type only logs the ad.
                                if (rewardGoldBean.getType() == 1) {
                                    ToastUtils.showLong("恭喜获得" + rewardGoldBean.getCard_id() + "号卡片");
                                    RxBus.getDefault().post(7, new RxBusBaseMessage(0, rewardGoldBean));
                                    RxBus.getDefault().post(70001, new RxBusBaseMessage(0, rewardGoldBean));
                                } else if (rewardGoldBean.getType() == 2) {
                                    RxBus.getDefault().post(7000201, new RxBusBaseMessage(7000201, rewardGoldBean));
                                    getUserInfo();
                                }
                            } else {
                                // Every failure, including a null body or a network error, shows
                                // the same fixed toast.
                                data.setValue(false);
                                ToastUtils.showLong("活动已结束");
                            }
                        } else {
                            data.setValue(false);
                            ToastUtils.showLong("活动已结束");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                        ToastUtils.showLong("活动已结束");
                    }
                });
        return data;
    }

    /**
     * Charges the card identified by join_card_id. It signs exactly as RewardGoldCollect does but
     * calls the charge endpoint.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> RewardGoldCharge(String join_card_id) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        String key = MD5Util.getMD5("join_card_id=" + join_card_id + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().rewardGoldCharge(sessionId, join_card_id, time, key)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == -2001) {
                                System.exit(0);
                                return;
                            }
                            if (bean.getResult() == 1 && bean.getData() != null) {
                                data.setValue(true);
                                CardCollectRewardBean rewardGoldBean = (CardCollectRewardBean) bean.getData();
                                // Logged with ad type 13, like the collect reward.
                                new MeModel().clickAdLog(13,rewardGoldBean.getPl_id());
                                RxBus.getDefault().post(7, new RxBusBaseMessage(0, rewardGoldBean));
                                // Shows the new charge level from the response, e.g.
                                // card_poweful_rate 80 gives "恭喜您充电成功，已有80%电量". User info is not
                                // refreshed on this path.
                                ToastUtils.showLong("恭喜您充电成功，已有" + rewardGoldBean.getCard_poweful_rate() + "%电量");
                            } else {
                                // Failures set false without any toast.
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Claims the doubled reward for placement pl_id, which is signed along with session_id and
     * time.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> RewardDoubleGold(int pl_id) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        String key = MD5Util.getMD5("pl_id=" + pl_id + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().rewardDoubleGold(sessionId, pl_id, time, key)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(bean -> {
                    if (bean != null) {
                        if (bean.getResult() == -2001) {
                            System.exit(0);
                            return;
                        }
                        if (bean.getResult() == 1) {
                            data.setValue(true);
                            // Logged with ad type 2 and the same pl_id that was claimed.
                            new MeModel().clickAdLog(2,pl_id);
                            getUserInfo();
                            // Posts 6001 carrying the response payload after the user refresh has
                            // been started.
                            RxBus.getDefault().post(6001, new RxBusBaseMessage(0, bean.getData()));
                        } else {
                            data.setValue(false);
                        }
                        // The message is toasted for both success and failure results.
                        ToastUtils.showLong(bean.getMessage());
                    } else {
                        data.setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Exchanges points for an article reward. The handler keeps activity and uses it after the
     * response arrives to open a page or show a popup, and tempRewardBean decides which.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> ExchangeReward(Activity activity, String articleId, String remarkCode, ArticleBean.ArticleArrBean tempRewardBean) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        // remarkCode is sent and signed under the parameter name "qq"; the fields are in name
        // order: article_id, qq, session_id, time.
        String key = MD5Util.getMD5("article_id=" + articleId + "&qq=" + remarkCode + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().exchangeReward(sessionId, articleId, time, key, remarkCode)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                                getUserInfo();
                                // The point cost is parsed from tempRewardBean: below 1000 opens
                                // the reward itself, and 1000 or more opens the group popup
                                // through getQQGroup. E.g. point "500" with an empty url opens
                                // WelfareDetailsAct for the article id, while point "1000" calls
                                // getQQGroup.
                                if (Integer.valueOf(tempRewardBean.getPoint()) < 1000) {
                                    // TextUtils.isEmpty also treats a null url as empty, so a
                                    // missing url falls back to the details screen.
                                    if (!TextUtils.isEmpty(tempRewardBean.getUrl())) {
                                        WebViewActivity.loadUrl(activity, tempRewardBean.getUrl(), tempRewardBean.getTitle());
                                    } else {
                                        WelfareDetailsAct.loadId(activity, tempRewardBean.getArticle_id(), tempRewardBean.getTitle(), true);
                                    }
                                } else {
                                    getQQGroup(activity);
                                }
                            } else {
                                data.setValue(false);
                            }
                            // The server message is toasted on both outcomes, after any screen or
                            // popup has been started.
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Exchange for a flash-sale item identified by item_id; remarkCode is signed as "qq", as in
     * ExchangeReward.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> ExchangeReward_new(String item_id, String remarkCode) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        String key = MD5Util.getMD5("item_id=" + item_id + "&qq=" + remarkCode + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().exchangeReward_new(sessionId, item_id, time, key, remarkCode)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                                // Success shows a fixed toast through the app's ToastUtil and
                                // posts 456 with code 0 and the Integer 0 as payload; failure
                                // toasts the server message instead.
                                ToastUtil.showToastLong("已抢到，请等待客服联系您！");
                                RxBus.getDefault().post(456, new RxBusBaseMessage(0,0));
                            } else {
                                data.setValue(false);
                                ToastUtils.showLong(bean.getMessage());
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Redeems an activity reward; only session_id and time are signed.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> ExchangeActive() {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String time = TimeUtils.getNowMills() / 1000 + "";
        String key = MD5Util.getMD5("session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        HttpClient.Builder.getService().exchangeActive(sessionId, time, key)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1 && bean.getData() != null) {
                                data.setValue(true);
                                RewardGoldBean rewardGoldBean = (RewardGoldBean) bean.getData();
                                // Posts 50003 with the reward before refreshing user info.
                                RxBus.getDefault().post(50003, new RxBusBaseMessage(0, rewardGoldBean));
                                getUserInfo();
                            } else {
                                data.setValue(false);
                            }
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Sends the WeChat openid, unionid, nickname and head image URL to bind them to the session;
     * unlike the reward calls, this request carries no signature.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> bindWX(String openid, String unionid, String nickname, String headimgurl) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        HttpClient.Builder.getService().bindWX(sessionId, openid, unionid, nickname, headimgurl)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                                // 3001 carries a bare Boolean rather than an RxBusBaseMessage, so
                                // subscribers to this code must accept that type.
                                RxBus.getDefault().post(3001,true);
                                getUserInfo();
                            } else {
                                data.setValue(false);
                            }
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Sends an analytics click for type and targetId together with the channel id, channel name,
     * Android SDK version name, device label and Android ID; the response yields only true or
     * false.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickLog(int type, int targetId) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();

        // The channel id comes from the config stored by getAppConfig, whereas channelName comes
        // from the analytics library.
        int channelId = AppConfigUtil.getChannelId();
        String channelName = AnalyticsConfig.getChannel(App.getContext());
        String version = DeviceUtils.getSDKVersionName();
        String phone = "厂商:" + DeviceUtils.getManufacturer() +
                "型号:" + DeviceUtils.getModel();
        String deviceid = DeviceUtils.getAndroidID();
        // The service method takes these arguments by position, with the fixed 1 between
        // channelName and version, so their order must match it.
        HttpClient.Builder.getService().clickLog(sessionId, type, targetId, channelId,channelName, 1,version,phone,deviceid)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Minimal click log carrying only the session, the type and the config channel id.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickLogType(int type) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        int channelId = AppConfigUtil.getChannelId();
        HttpClient.Builder.getService().clickLogType(sessionId, type, channelId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Logs a flash-sale interaction; all sale identifiers and exchangePoint pass through unchanged
     * as strings.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickLogType_new(int type, int targetId, String flashSaleItemId, String flashSaleId, String flashSaleGoodsId, String flashSaleSettingId, String exchangePoint) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String channelName = AnalyticsConfig.getChannel(App.getContext());
        HttpClient.Builder.getService().clickLogType_new(sessionId, channelName, type, targetId, flashSaleItemId, flashSaleId, flashSaleGoodsId, flashSaleSettingId, exchangePoint)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }
    /**
     * Overload with three ints. It takes target_id first, while the flash-sale overload takes type
     * first, so swapped arguments still compile.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickLogType_new(int target_id, int type,int subtype) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String channelName = AnalyticsConfig.getChannel(App.getContext());
        HttpClient.Builder.getService().clickLogType_new(sessionId, channelName, target_id, type, subtype)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Ad log used by the reward methods with type 2 (double reward), type 13 (card collect and
     * charge) or the numeric source; plId is the pl_id returned by the reward response.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickAdLog(int type, int plId) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        int channelId = AppConfigUtil.getChannelId();
        HttpClient.Builder.getService().clickAdLog(sessionId, type, channelId, plId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Ad log variant keyed by the channel name instead of the channel id, carrying target_id, type
     * and subtype.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> clickAdLog_New(int target_id, int type, int subtype) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String channelName = AnalyticsConfig.getChannel(App.getContext());
        HttpClient.Builder.getService().clickAdLog_New(sessionId, channelName, target_id, type, subtype)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }
    /**
     * Reports an invite code through the upInviteId endpoint, which updateUserInfo also uses to
     * upload device identifiers.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> upInviteId(String inviteId) {

        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        // The Android ID goes in the third argument and the second is left empty. updateUserInfo
        // does the reverse for its IMEI and sends an empty invite id, so these two methods never
        // send the invite id and the IMEI together.
        String imei = DeviceUtils.getAndroidID();
        // oaid falls back to "" when App has none; TextUtils.isEmpty covers both null and empty.
        String oaid = "";
        if (!TextUtils.isEmpty(App.getmOaid())) {
            oaid = App.getmOaid();
        }
        HttpClient.Builder.getService().upInviteId(sessionId, "", imei, oaid, inviteId)
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Uploads device identifiers (the IMEI when readable, the Android ID and the OAID) through the
     * invite endpoint with an empty invite id.
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<Boolean> updateUserInfo(Context context) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        String imei = "";
        String androidId = DeviceUtils.getAndroidID();
        String oaid = "";
        if (!TextUtils.isEmpty(App.getmOaid())) {
            oaid = App.getmOaid();
        }
        // Reading the IMEI can fail, e.g. without the phone-state permission. Any exception is
        // swallowed and imei stays "", so the upload below still runs.
        try {
            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            imei = PhoneUtils.getIMEI();
            if (!TextUtils.isEmpty(imei)) {

            }
            // Debug log of the value read; it prints "imei=" with nothing after it when an empty
            // value came back.
            LogUtils.dTag("imei", "imei=" + imei);
        } catch (Exception e) {
        }
        HttpClient.Builder.getService().upInviteId(sessionId, imei, androidId, oaid, "")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                });
        return data;
    }

    /**
     * Fetches group info with the action name "getQqGroup" and, when a payload arrives, shows it
     * in a QQTipDialog over the given activity; nothing is returned to the caller.
     */
    @SuppressLint("CheckResult")
    public void getQQGroup(Activity activity){
        MutableLiveData<QQGroupBean> mQQGroup = new MutableLiveData<>();
        HttpClient.Builder.getService().getQQGroup("getQqGroup")
                .subscribeOn(Schedulers.io())//请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())//后续指定线程处理事件
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        // A null body or payload shows nothing to the user.
                        if (bean != null && bean.getData() != null) {
                            QQGroupBean data = (QQGroupBean) bean.getData();
                            mQQGroup.setValue(data);
                            if (data != null){
                                // The popup is built on the activity passed in, scales in from the
                                // center, is centered horizontally and is shifted down by 100. The
                                // activity must still be showing when the response arrives.
                                new XPopup.Builder(activity)
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .isCenterHorizontal(true)
                                        .offsetY(100)
                                        .asCustom(new QQTipDialog(activity,data))
                                        .show();
                            }else{
                                ToastUtils.showShort("暂无数据");
                            }
                        } else {
                            mQQGroup.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network errors also show nothing to the user.
                        mQQGroup.setValue(null);
                    }
                });
    }

}
