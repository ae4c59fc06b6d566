/*
 * Loads the data for a gift and welfare screen and runs its sign-in and gold-reward requests,
 * publishing each outcome through LiveData. Every request follows the same path: a call on
 * HttpClient's service runs on the io scheduler, switches to the main thread, and has its result
 * written into a holder that the screen observes. The banner, draw and gift-info loads write null
 * on an empty reply or an error, so observers can treat null as "nothing to show". Sign-in and the
 * single-reward calls store the server's pl_id in the shared currentPlId field. Every subscription
 * is handed to the base class's addDisposable, and doubledReward also keeps its own handle.
 */
package com.melrevia.duoyu.viewmodel.gift;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.DrawBean;
import com.melrevia.duoyu.bean.GiftInfoBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.bean.welfare.BannerBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.MD5Util;
import com.melrevia.duoyu.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.base.BaseListViewModel;

public class GiftViewModel extends BaseListViewModel {
    /**
     * These private holders are exposed only through their getters, and each keeps the last load
     * result, or null after a failed or empty response.
     */
    private final MutableLiveData<BannerBean> mBannerList = new MutableLiveData<>();
    private final MutableLiveData<DrawBean> mDraw = new MutableLiveData<>();
    private final MutableLiveData<GiftInfoBean> mGiftInfo = new MutableLiveData<>();
    /*签到*/
    public MutableLiveData<UserSignBean> singLiveData = new MutableLiveData<>();
    /*福利任务双倍领取*/
    public MutableLiveData<Pair> doubledLiveData = new MutableLiveData<>();
    /**
     * Holds only the most recent doubledReward request, so a new call can cancel the earlier one
     * before that one delivers.
     */
    private Disposable disposable;
    /*福利任务的金币领取*/
    public MutableLiveData<Pair<String, RewardGoldBean>> rewardGoldLiveData = new MutableLiveData<>();
    /**
     * Holds the pl_id from the last successful sign-in or single reward. It stays 0 until one
     * succeeds and is not cleared when a later call fails.
     */
    public int currentPlId;

    public GiftViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<BannerBean> getBannerList() {
        return mBannerList;
    }

    /**
     * This overload starts the request, and the no-argument getBannerList returns the holder.
     * LiveData passes its latest value to observers that attach later, so observing after the call
     * still sees the result.
     */
    public void getBannerList(String position_name, String type) {
        addDisposable(HttpClient.Builder.getService().getBanner(position_name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bannerBeanBaseHttpBean) throws Exception {
                        // A reply without a data payload is handled like a network error, so
                        // observers get the same null signal for both.
                        if (bannerBeanBaseHttpBean != null && bannerBeanBaseHttpBean.getData() != null) {
                            // The payload is an untyped getData() value cast to the expected bean.
                            // If that cast throws inside the success consumer, RxJava passes the
                            // exception to the error consumer, which posts null.
                            BannerBean result = (BannerBean) bannerBeanBaseHttpBean.getData();
                            mBannerList.setValue(result);
                        } else {
                            mBannerList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mBannerList.setValue(null);
                    }
                }));
    }

    /**
     * The capitalized name keeps this getter apart from getDraw(), which starts the request.
     */
    public MutableLiveData<DrawBean> GetDraw() {
        return mDraw;
    }

    public void getDraw() {
        // The session id is read when the call is made, so the request uses whichever session is
        // current at that moment.
        String session_id = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getDraw(session_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            DrawBean drawBean = (DrawBean) result.getData();
                            mDraw.setValue(drawBean);
                        } else {
                            mDraw.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mDraw.setValue(null);
                    }
                }));
    }

    /**
     * The capitalized getter returns the holder, and getGiftInfo() below starts the request that
     * fills it.
     */
    public MutableLiveData<GiftInfoBean> GetGiftInfo() {
        return mGiftInfo;
    }

    public void getGiftInfo() {
        String session_id = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getGiftInfo(session_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean result) throws Exception {
                        if (result != null && result.getData() != null) {
                            GiftInfoBean giftInfoBean = (GiftInfoBean) result.getData();
                            mGiftInfo.setValue(giftInfoBean);
                        } else {
                            mGiftInfo.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mGiftInfo.setValue(null);
                    }
                }));
    }

    /**
     * 每日签到
     */
    public void userSign() {
        // On result 1, the sign-in payload is published and the counters are updated. A non-1
        // result or a null reply only shows a toast and leaves singLiveData untouched, so
        // observers keep the previous value.
        addDisposable(HttpClient.Builder.getService().userSign(UserUtil.getSessionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getResult() == 1) {
                            singLiveData.setValue(result.getData());
                            // The pl_id is nested one level deeper in the sign-in payload than in
                            // the reward payload.
                            currentPlId = result.getData().getPl_id().getPl_id();
                            // App.isSignNum advances by one on each successful sign-in and wraps
                            // after 7: for example, 6 becomes 7, and the next success turns 7 into
                            // 1.
                            if(App.isSignNum>=7){
                                App.isSignNum = 1;
                            }else{
                                App.isSignNum++;
                            }
                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    } else {
                        ToastUtil.showToast("签到失败");
                    }
                }, throwable -> {
                    ToastUtil.showToast("签到失败");
                }));
    }

    /**
     * 福利任务的双倍领取
     */
    public void doubledReward(int plId,int rewardId) {
        // Disposing a request that is still running means only the latest doubling call can post
        // to doubledLiveData, so a slow earlier reply cannot overwrite a newer one.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        String sessionId = UserUtil.getSessionId();
        // Time is in whole Unix seconds, sent as text. For example, 12345678 ms becomes "12345".
        String time = (TimeUtils.getNowMills() / 1000) + "";
        // The signed text lists the parameters in key order and then the app key. With plId 5 and
        // time "12345" it reads pl_id=5&session_id=<session>&time=12345&key=<key>. The same time
        // string is sent with the MD5 digest.
        String sign = "pl_id=" + plId + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        String md5Sign = MD5Util.getMD5(sign);
        disposable = HttpClient.Builder.getService()
                .rewardDoubleGold(sessionId, plId, time, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getResult() == 1) {
                            // On success, a log call goes through a new MeModel with the fixed
                            // first argument 2 and the plId that was doubled.
                            new MeModel().clickAdLog(2,plId);
                            // The caller's rewardId travels in the pair, so the observer receives
                            // it together with the server data.
                            doubledLiveData.setValue(new Pair<>(rewardId,result.getData()));
                        } else {
                            doubledLiveData.setValue(null);
                        }
                        // The server message is shown for both success and a non-1 result. A null
                        // reply or an error only posts null.
                        ToastUtils.showLong(result.getMessage());
                    } else {
                        doubledLiveData.setValue(null);
                    }
                }, throwable -> {
                    doubledLiveData.setValue(null);
                });
        // The same handle is also registered with the base class, like every other subscription.
        addDisposable(disposable);
    }


    /**
     * Claims a gold reward for a given source. On success, source is parsed with Integer.valueOf,
     * so a non-numeric source throws there and ends up in the error consumer. referer is fixed at
     * 0, both in the signature and in the request.
     */
    public void rewardGold(String source) {
        String sessionId = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        /**
         *  =============== 金币活动领取 ===============
         */
        String sign = "referer=0&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        // For source "3" and time "12345", the digest input is
        // referer=0&session_id=<session>&source=3&time=12345&key=<key>.
        String md5Sign = MD5Util.getMD5(sign);

        addDisposable(HttpClient.Builder.getService()
                .rewardGold(sessionId, source, 0, time, md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null reply does nothing: there is no toast and no LiveData update.
                    if (result != null) {
                        if (result.getResult() == 1) {
                            // The reward payload's pl_id replaces currentPlId before logging, so
                            // the log call and later readers see the new value.
                            currentPlId = result.getData().getPl_id();
                            new MeModel().clickAdLog(Integer.valueOf(source), currentPlId);
                            rewardGoldLiveData.setValue(new Pair<>(source,result.getData()));
                        }
                        ToastUtils.showLong(result.getMessage());
                    }
                }, e -> {
                    // Errors are only logged, so observers of rewardGoldLiveData get no notice of
                    // a failure.
                    Log.d("GoldReward", "rewardGold: " + e.getLocalizedMessage());
                }));
    }

    /**
     * Works like rewardGold(String) but also sends actLimit as text. actLimit is not part of the
     * signed string, so the MD5 covers only referer, session_id, source and time.
     */
    public void rewardGold(String source, int actLimit) {
        String sessionId = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        /**
         *  =============== 金币活动领取 ===============
         */
        String sign = "referer=0&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD;
        String md5Sign = MD5Util.getMD5(sign);

        addDisposable(HttpClient.Builder.getService()
                .rewardGold(sessionId, source, 0, time, actLimit + "", md5Sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null) {
                        if (result.getResult() == 1) {
                            // Success handling matches the single-argument overload: pl_id is
                            // stored, logged with the parsed source, and then published with that
                            // source.
                            currentPlId = result.getData().getPl_id();
                            new MeModel().clickAdLog(Integer.valueOf(source), currentPlId);
                            rewardGoldLiveData.setValue(new Pair<>(source,result.getData()));
                        }
                        ToastUtils.showLong(result.getMessage());
                    }
                }, e -> {
                    Log.d("GoldReward", "rewardGold: " + e.getLocalizedMessage());
                }));
    }

}
