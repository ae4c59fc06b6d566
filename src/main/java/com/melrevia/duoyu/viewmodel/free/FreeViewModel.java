/*
 * Drives the free-earnings home screen. getFreeData loads page data into mResult, and
 * collectActive claims one activity reward and returns a new LiveData for that single claim.
 * userSign stores the sign-in pl_id in currentPlId for doubledReward's signed request.
 * startTimeTask runs a 60-second countdown that drives time and canClickTreasure. Network
 * callbacks run on the main thread and use setValue, while the countdown ticks on RxJava's
 * interval scheduler and therefore uses postValue; onCleared disposes the countdown, which is
 * never passed to addDisposable.
 */
package com.melrevia.duoyu.viewmodel.free;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.base.binding.command.SingleLiveEvent;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.free.FreeHomeBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.MD5Util;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import me.jingbin.bymvvm.base.BaseListViewModel;

/**
 * 免费赚钱首页
 */
public class FreeViewModel extends BaseListViewModel {
    private Disposable signDisposable;
    private final MutableLiveData<FreeHomeBean> mResult = new MutableLiveData<>();
    public SingleLiveEvent<RewardGoldBean> chestResult = new SingleLiveEvent<>();
    private Disposable timeDisposable;
    public MutableLiveData<UserSignBean> singLiveData = new MutableLiveData<>();
    public int currentPlId;
    /**
     * In-flight doubling request, kept so that a repeat doubledReward call can cancel it.
     */
    private Disposable disposable;
    public MutableLiveData<RewardGoldBean> doubledLiveData = new MutableLiveData<>();
    /**
     * Treasure button text: "00:ss" while counting down, or the ready text when the countdown
     * finishes.
     */
    public MutableLiveData<String> time = new MutableLiveData<>();
    /**
     * Starts true, so the treasure is clickable before any countdown has run.
     */
    public MutableLiveData<Boolean> canClickTreasure = new MutableLiveData<>(true);

    public FreeViewModel(@NonNull Application application) {
        super(application);
        mPage = 1;
    }

    public MutableLiveData<FreeHomeBean> getResult() {
        return mResult;
    }

    /**
     * 获取免费赚钱页面实时数据
     */
    public void getFreeData(String act) {
        String sessionId = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getFreeData(act, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<FreeHomeBean>>() {
                    @Override
                    public void accept(BaseHttpBean<FreeHomeBean> bean) throws Exception {
                        // Missing data publishes null and toasts the server message; errors
                        // publish null silently.
                        if (bean != null && (bean.getData() != null)) {
                            FreeHomeBean data = bean.getData();
                            mResult.setValue(data);
                        } else {
                            mResult.setValue(null);
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mResult.setValue(null);
                    }
                }));
    }

    /**
     * 活跃度领取接口
     */
    public MutableLiveData<Boolean> collectActive(String taskIndex) {
        // A new holder per call, so each caller observes only its own claim and must observe the
        // returned value.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String sessionId = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().collectActive("collectActive", sessionId, taskIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                data.setValue(true);

                                // 重置应用启动计时
                                if ("8".equals(taskIndex) || "9".equals(taskIndex) || "10".equals(taskIndex)) {
                                    App.getInstance().spp_start_time = 0;
                                    SPUtils.putInt("app_start_time",0);
                                    App.getInstance().StartTime();
                                }
                            } else {
                                data.setValue(false);
                            }
                            // A long toast of the server message is shown whether the claim
                            // succeeded or was rejected.
                            ToastUtils.showLong(bean.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors report false, the same as a rejection, so callers cannot tell the
                        // two apart.
                        data.setValue(false);
                    }
                }));
        return data;
    }

    /**
     * 签到
     */
    public void userSign() {
        addDisposable(HttpClient.Builder.getService()
                .userSign(UserUtil.getSessionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            if (bean != null) {
                                if (bean.getResult() == 1) {
                                    singLiveData.setValue(bean.getData());
                                    // Kept for doubledReward, which sends this pl_id back.
                                    currentPlId = bean.getData().getPl_id().getPl_id();
                                    // Counter wraps after 7: 6 becomes 7, and 7 or higher resets
                                    // to 1.
                                    if (App.isSignNum >= 7) {
                                        App.isSignNum = 1;
                                    } else {
                                        App.isSignNum++;
                                    }
                                } else {
                                    ToastUtil.showToast(bean.getMessage());
                                }
                            } else {
                                ToastUtil.showToast("签到失败");
                            }
                        },
                        throwable -> ToastUtil.showToast("签到失败")));
    }

    public void doubledReward() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Captured so the success log uses the pl_id that was actually sent.
        int pl_id = currentPlId;
        String sessionId = UserUtil.getSessionId();
        String currentTime = TimeUtils.getNowMills() / 1000 + "";
        // The signed text joins pl_id, session_id, time and the app key in this fixed order; its
        // MD5 is sent with the same three values.
        String temp = "pl_id=" + pl_id + "&session_id=" + sessionId + "&time=" + currentTime + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        String md5 = MD5Util.getMD5(temp);

        disposable = HttpClient.Builder.getService()
                .rewardDoubleGold(sessionId, pl_id, currentTime, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        bean -> {
                            if (bean != null) {
                                if (bean.getResult() == 1) {
                                    new MeModel().clickAdLog(2, pl_id);
                                    doubledLiveData.setValue(bean.getData());
                                } else {
                                    doubledLiveData.setValue(null);
                                }
                                ToastUtils.showShort(bean.getMessage());
                            } else {
                                doubledLiveData.setValue(null);
                            }
                        },
                        throwable -> {
                            doubledLiveData.setValue(null);
                        });
        addDisposable(disposable);
    }

    public void startTimeTask() {
        // Restarting cancels the running countdown and shows the ready state at once; setValue
        // here requires a main-thread caller.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            timeDisposable = null;
            time.setValue("可领取");
            canClickTreasure.setValue(true);
        }
        // interval(0, 1s) emits 0 at once and then one value per second; take(60) stops after
        // 0..59, and map turns these into remaining seconds 59..0.
        timeDisposable = Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(aLong -> 59 - aLong)
                .doOnComplete(() -> {
                    time.postValue("可领取");
                    canClickTreasure.postValue(true);
                })
                .subscribe(aLong -> {
                    // For example, 59 shows "00:59", 9 is zero-padded to "00:09", and 0 re-enables
                    // the treasure.
                    if (aLong >= 10) {
                        canClickTreasure.postValue(false);
                        time.postValue("00:" + aLong);
                    } else if (aLong > 0) {
                        canClickTreasure.postValue(false);
                        time.postValue("00:0" + aLong);
                    } else if (aLong == 0) {
                        time.postValue("可领取");
                        canClickTreasure.postValue(true);
                    }
                }, throwable -> {
                    time.postValue("可领取");
                    canClickTreasure.postValue(true);
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (signDisposable != null && !signDisposable.isDisposed()) {
            signDisposable.dispose();
            signDisposable = null;
        }
        // The countdown is not registered with addDisposable, so it is disposed here to stop ticks
        // after the view model is cleared.
        if (timeDisposable != null && !timeDisposable.isDisposed()) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
    }
}
