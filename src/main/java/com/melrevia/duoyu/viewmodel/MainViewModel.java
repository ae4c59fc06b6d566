/*
 * Drives sign-in and reward requests for the main screen. checkUserSign hands a sign-in status
 * check to MeModel unless App.isSigned is already set. userSign posts the sign-in result to
 * singLiveData and keeps its pl_id in currentPlId, which doubledReward later sends in a signed
 * request whose outcome goes to doubledLiveData. getImgBannerList loads popup banner data into
 * mBannerList, which views read through getBannerList. Network calls run on the IO scheduler and
 * deliver on the main thread, so their LiveData updates use setValue; doubledReward relies on an
 * earlier successful userSign, since currentPlId is 0 on a new instance.
 */
package com.melrevia.duoyu.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.PopDialogBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.MD5Util;
import com.melrevia.duoyu.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.base.BaseViewModel;

public class MainViewModel extends BaseViewModel {
    /**
     * Holds doubledReward's in-flight request so that a repeat call can cancel it before starting
     * another.
     */
    private Disposable disposable;
    /**
     * Holds the subscription returned by MeModel's sign-in check; it is not given to
     * addDisposable, so onCleared disposes it directly.
     */
    private Disposable canSignDisposable;
    public MutableLiveData<UserSignBean> singLiveData = new MutableLiveData<>();
    /**
     * pl_id from the last successful userSign, read by doubledReward; it keeps its old value when
     * a sign-in fails.
     */
    public int currentPlId;
    public MeModel model;
    public MutableLiveData<RewardGoldBean> doubledLiveData = new MutableLiveData<>();
    private final MutableLiveData<PopDialogBean> mBannerList = new MutableLiveData<>();

    public MainViewModel(@NonNull Application application) {
        super(application);
        model = new MeModel();
    }

    /**
     * 检测用户是否签过到
     */
    public void checkUserSign() {
        // Once the app-wide flag reports a sign-in, no check request is made at all.
        if (App.isSigned) {
            return;
        }
        // Cancels a check still in flight, so that only the newest subscription is held in
        // canSignDisposable.
        if (canSignDisposable != null && !canSignDisposable.isDisposed()) {
            canSignDisposable.dispose();
        }
        canSignDisposable = model.checkUserSign();
    }

    public MutableLiveData<PopDialogBean> getBannerList() {
        return mBannerList;
    }

    /**
     * 获取弹窗轮播图
     */
    public void getImgBannerList() {
        // A null response or null data both publish null, so observers of getBannerList must treat
        // null as "no banner".
        addDisposable(HttpClient.Builder.getService().getImgBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<PopDialogBean>>() {
                    @Override
                    public void accept(BaseHttpBean<PopDialogBean> bean) throws Exception {
                        if (bean != null && (bean.getData() != null)) {
                            PopDialogBean data = bean.getData();
                            mBannerList.setValue(data);
                        } else {
                            mBannerList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors also publish null, so observers cannot tell a failed request from
                        // an empty one.
                        mBannerList.setValue(null);
                    }
                }));
    }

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
                                    currentPlId = bean.getData().getPl_id().getPl_id();
                                    // Seven-step sign-in counter: 6 becomes 7, 7 wraps to 1, and
                                    // any value above 7 is also reset to 1.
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
        // Disposes an unfinished doubling request so that only the latest response reaches
        // doubledLiveData.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        // Captured locally so that the success callback logs the same pl_id that was sent, even if
        // currentPlId changes meanwhile.
        int pl_id = currentPlId;
        String sessionId = UserUtil.getSessionId();
        // Integer division turns milliseconds into whole seconds as a decimal string; for example
        // 5999 ms gives "5".
        String currentTime = TimeUtils.getNowMills() / 1000 + "";
        // The field order, the "&" separators and the trailing key are all part of the hashed
        // text, so changing any of them changes the digest sent as md5.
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
                                    // A fresh MeModel records the click for this pl_id, but only
                                    // when the server reports success.
                                    new MeModel().clickAdLog(2,pl_id);
                                    doubledLiveData.setValue(bean.getData());
                                } else {
                                    doubledLiveData.setValue(null);
                                }
                                // The server message is toasted for both success and rejection;
                                // only a null response skips it.
                                ToastUtils.showShort(bean.getMessage());
                            } else {
                                doubledLiveData.setValue(null);
                            }
                        },
                        throwable -> {
                            doubledLiveData.setValue(null);
                        });
        // Also registered through addDisposable, so the request is tracked by the base class as
        // well as by the local field.
        addDisposable(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (canSignDisposable != null && !canSignDisposable.isDisposed()) {
            canSignDisposable.dispose();
            canSignDisposable = null;
        }
    }
}
