/*
 * Backs a profile screen. It loads home, group, inviter and exchange data, submits feedback and
 * account changes, and runs sign-in and gold-reward requests. Each request runs on the io
 * scheduler, delivers on the main thread, and is registered through the base class's
 * addDisposable. Loads write into shared holders exposed by getters, where null means no data.
 * Feedback, SMS code, phone binding and renaming instead return a new Boolean LiveData per call.
 * Sign-in and single-reward success store the server's pl_id in currentPlId, and doubledReward
 * keeps its own handle so a new call cancels the previous one.
 */
package com.melrevia.duoyu.viewmodel.me;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.ExchangeBean;
import com.melrevia.duoyu.bean.me.MeHomeBean;
import com.melrevia.duoyu.bean.me.MyFriendBean;
import com.melrevia.duoyu.bean.me.QQGroupBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.base.BaseListViewModel;

public class MeViewModel extends BaseListViewModel {
    /**
     * These holders are shared across calls and read through the getters below. Each keeps the
     * last result, or null after a failed or empty load.
     */
    private final MutableLiveData<MeHomeBean> mResult = new MutableLiveData<>();
    private final MutableLiveData<QQGroupBean> mQQGroup = new MutableLiveData<>();
    private final MutableLiveData<String> mInviterUrl = new MutableLiveData<>();
    private final MutableLiveData<MyFriendBean> mInviterData = new MutableLiveData<>();
    private final MutableLiveData<ExchangeBean> mExchangeList = new MutableLiveData<>();

    /*签到*/
    public MutableLiveData<UserSignBean> singLiveData = new MutableLiveData<>();

    /*福利任务的金币领取*/
    public MutableLiveData<Pair<String, RewardGoldBean>> rewardGoldLiveData = new MutableLiveData<>();
    /**
     * Typed with an Integer key, which is the rewardId the caller passes to doubledReward.
     */
    public MutableLiveData<Pair<Integer, RewardGoldBean>> doubledLiveData = new MutableLiveData<>();
    /**
     * Tracks only the latest doubledReward subscription, so an earlier one that is still running
     * can be disposed.
     */
    private Disposable disposable;
    /**
     * Holds the pl_id from the last successful sign-in or single reward, and stays 0 until one
     * succeeds.
     */
    public int currentPlId;

    public MeViewModel(Application application) {
        super(application);
        // mPage comes from the base class and starts at 1. Here only getExchangeList reads it,
        // requesting that page with a page size of 10.
        mPage = 1;
    }

    public MutableLiveData<MeHomeBean> getResult() {
        return mResult;
    }

    public MutableLiveData<QQGroupBean> getQQ() {
        return mQQGroup;
    }

    public MutableLiveData<String> getInviterUrl() {
        return mInviterUrl;
    }

    public MutableLiveData<MyFriendBean> getInviterData() {
        return mInviterData;
    }

    public MutableLiveData<ExchangeBean> getExchange() {
        return mExchangeList;
    }

    public void getMeData(String deviceType) {
        String session_id = UserUtil.getSessionId();
        // The device type and the current session id are the only inputs.
        addDisposable(HttpClient.Builder.getService().getMeData(deviceType, session_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            MeHomeBean meHomeBean = (MeHomeBean) result.getData();
                            mResult.setValue(meHomeBean);
                        } else {
                            // When the reply has no data, the server message is shown before null
                            // is posted.
                            ToastUtils.showShort(result.getMessage());
                            mResult.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mResult.setValue(null);
                    }
                }));
    }

    public void getQQGroup() {
        // No session id is sent. The single argument is a fixed action name, so every call makes
        // the same request.
        addDisposable(HttpClient.Builder.getService().getQQGroup("getQqGroup")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            QQGroupBean qqGroupBean = (QQGroupBean) result.getData();
                            mQQGroup.setValue(qqGroupBean);
                        } else {
                            mQQGroup.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mQQGroup.setValue(null);
                    }
                }));
    }

    public void getUserInviterLink() {
        String session_id = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().userInviterLink(session_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            // The payload is cast straight to String, and that string becomes the
                            // inviter link value.
                            String inviterUrl = (String) result.getData();
                            mInviterUrl.setValue(inviterUrl);
                        } else {
                            mInviterUrl.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mInviterUrl.setValue(null);
                    }
                }));
    }

    public void getUserInviterData() {
        String session_id = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getUserInviterData(session_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            MyFriendBean myFriendBean = (MyFriendBean) result.getData();
                            mInviterData.setValue(myFriendBean);
                        } else {
                            mInviterData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mInviterData.setValue(null);
                    }
                }));
    }

    /**
     * Returns a new LiveData for each submission rather than a shared field, so each caller
     * observes only its own outcome. That outcome is true only for result 1, and false for any
     * other code, a null reply or an error. No message is shown.
     */
    public MutableLiveData<Boolean> addFeedBack(String feedback_content, String feedback_pic) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().addFeedBack(session_id, feedback_content, feedback_pic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (null != result) {
                            if (result.getResult() == 1) {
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
                }));
        return data;
    }

    public MutableLiveData<Boolean> sendCode(String mobilePhone) {
        // Like addFeedBack, each call gets its own holder. Here the server message is also shown
        // whenever a reply arrives.
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        // Unlike the gold endpoints, this signature joins the parts with no separators: key first,
        // then time, then phone, as in <key>12345<phone>. Its MD5 is sent with the same time and
        // phone.
        String sign = Constants.APP_KEY_SIGN_SMS_CODE + time + mobilePhone;
        String md5Sign = MD5Util.getMD5(sign);
        addDisposable(HttpClient.Builder.getService().sendCode(mobilePhone, time, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (null != result) {
                            if (result.getResult() == 1) {
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                            ToastUtils.showLong(result.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                }));
        return data;
    }

    public MutableLiveData<Boolean> bandPhone(String mobilePhone, String validCode) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        // Sends the session, the phone number and the code the user received from sendCode.
        addDisposable(HttpClient.Builder.getService().bandPhone(session_id, mobilePhone, validCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (null != result) {
                            // On success, user info is requested again through a new MeModel
                            // before true is posted, so the refresh starts as soon as binding
                            // succeeds.
                            if (result.getResult() == 1) {
                                //修改成功
                                new MeModel().getUserInfo();
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                            ToastUtils.showLong(result.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                }));
        return data;
    }

    public MutableLiveData<Boolean> changeName(String changeName) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        String session_id = UserUtil.getSessionId();
        // Same flow as bandPhone, except that no user-info refresh follows success.
        addDisposable(HttpClient.Builder.getService().changeName(session_id, changeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (null != result) {
                            if (result.getResult() == 1) {
                                //修改成功
                                data.setValue(true);
                            } else {
                                data.setValue(false);
                            }
                            ToastUtils.showLong(result.getMessage());
                        } else {
                            data.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        data.setValue(false);
                    }
                }));
        return data;
    }

    public void getExchangeList() {
        String session_id = UserUtil.getSessionId();
        // Requests the page currently held in mPage, 10 rows per page. The holder is replaced with
        // that page alone, and both an empty reply and an error post null.
        addDisposable(HttpClient.Builder.getService().getExchangeList(session_id, mPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            ExchangeBean exchangeBean = (ExchangeBean) result.getData();
                            mExchangeList.setValue(exchangeBean);
                        } else {
                            mExchangeList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mExchangeList.setValue(null);
                    }
                }));
    }

    /**
     * 每日签到
     */
    public void userSign() {
        String sessionId = UserUtil.getSessionId();
        // Unlike the gift screen's version, this one posts null to singLiveData on a non-1 result,
        // a null reply or an error, and shows the server message for any reply.
        addDisposable(HttpClient.Builder.getService().userSign(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getResult() == 1) {
                            singLiveData.setValue(result.getData());
                            currentPlId = result.getData().getPl_id().getPl_id();
                            // App.isSignNum advances once per successful sign-in and wraps from 7
                            // back to 1. For example, 6 becomes 7, and the next success turns 7
                            // into 1.
                            if(App.isSignNum>=7){
                                App.isSignNum = 1;
                            }else{
                                App.isSignNum++;
                            }
                        } else {
                            singLiveData.setValue(null);
                        }
                        ToastUtils.showLong(result.getMessage());
                    } else {
                        singLiveData.setValue(null);
                    }
                }, throwable -> {
                    singLiveData.setValue(null);
                }));
    }

    /**
     * 福利任务的双倍领取
     */
    public void doubledReward(int plId,int rewardId) {
        // Disposing an unfinished earlier call means a slow reply cannot post over the result of
        // the newest one.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        String sessionId = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        // The digest input lists pl_id, session_id and time in key order and then the app key. For
        // plId 5 and time "12345" it is pl_id=5&session_id=<session>&time=12345&key=<key>.
        String sign = "pl_id=" + plId + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        String md5Sign = MD5Util.getMD5(sign);
        disposable = HttpClient.Builder.getService()
                .rewardDoubleGold(sessionId, plId, time, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getResult() == 1) {
                            // On success, a new MeModel logs with the fixed first argument 2 and
                            // the doubled plId before the pair is published.
                            new MeModel().clickAdLog(2, plId);
                            doubledLiveData.setValue(new Pair<>(rewardId, result.getData()));
                        } else {
                            doubledLiveData.setValue(null);
                        }
                        // The message is shown for any reply, successful or not. A null reply or
                        // an error posts null with no message.
                        ToastUtils.showLong(result.getMessage());
                    } else {
                        doubledLiveData.setValue(null);
                    }
                }, throwable -> {
                    doubledLiveData.setValue(null);
                });
        // The handle is also handed to addDisposable, so it is tracked with every other request.
        addDisposable(disposable);
    }

    /**
     * The signature fixes referer at 0, matching the 0 passed in the request. On success, source
     * is parsed with Integer.valueOf for logging, so it must be numeric text.
     */
    public void rewardGold(String source) {
        String sessionId = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        /**
         *  =============== 金币活动领取 ===============
         */
        String sign = "referer=0&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        // For source "3" and time "12345", the MD5 input is
        // referer=0&session_id=<session>&source=3&time=12345&key=<key>.
        String md5Sign = MD5Util.getMD5(sign);

        addDisposable(HttpClient.Builder.getService()
                .rewardGold(sessionId, source, 0, time, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null reply leaves rewardGoldLiveData and currentPlId unchanged and shows
                    // nothing.
                    if (result != null) {
                        if (result.getResult() == 1) {
                            // currentPlId is updated before the log call, so both the log and
                            // later readers get the new pl_id.
                            currentPlId = result.getData().getPl_id();
                            new MeModel().clickAdLog(Integer.valueOf(source), currentPlId);
                            rewardGoldLiveData.setValue(new Pair<>(source, result.getData()));
                        }
                        ToastUtils.showLong(result.getMessage());
                    }
                }, e -> {
                    // Failures are only logged, so observers receive no value and cannot tell a
                    // failure from no reply.
                    Log.d("GoldReward", "rewardGold: " + e.getLocalizedMessage());
                }));
    }
}
