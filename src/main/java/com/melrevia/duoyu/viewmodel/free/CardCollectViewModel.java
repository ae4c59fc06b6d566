/*
 * Backs the card-collection screens. Each public method sends one request through HttpClient's
 * service, passing a literal action name first and the current session id where the call takes
 * one, and publishes the answer into its own LiveData. getUserCardInfo, getCardGoods,
 * joinCardCollection, getUserCardDetail, cancelCollectCard and getCollectTaskAward each feed
 * exactly one holder exposed by a matching getter. userSign stores the returned pl_id in
 * currentPlId and advances App.isSignNum. Requests run on the IO scheduler and report on the main
 * thread, every subscription goes to addDisposable, and on request errors each card holder is set
 * to null or false.
 */
package com.melrevia.duoyu.viewmodel.free;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.free.CardDetailBean;
import com.melrevia.duoyu.bean.free.CardGoodsBean;
import com.melrevia.duoyu.bean.free.CardInfoBean;
import com.melrevia.duoyu.bean.free.CardJoinBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jingbin.bymvvm.base.BaseListViewModel;

/**
 * 集卡
 */
public class CardCollectViewModel extends BaseListViewModel {
    public Disposable signDisposable;
    /**
     * Card hall info; null means the request failed or returned no data.
     */
    private final MutableLiveData<CardInfoBean> mResult = new MutableLiveData<>();
    /**
     * Exchange goods list; null on failure, otherwise whatever list the server returned, which may
     * be empty.
     */
    private final MutableLiveData<List<CardGoodsBean>> mGoodsList = new MutableLiveData<>();
    /**
     * Join result; null means the join was refused or failed.
     */
    private final MutableLiveData<CardJoinBean> mJoin = new MutableLiveData<>();
    private final MutableLiveData<CardDetailBean> mCardDetail = new MutableLiveData<>();
    /**
     * true only when the server result code is 1; false for a rejection, a null response or an
     * error.
     */
    private final MutableLiveData<Boolean> mIsFinishCollect = new MutableLiveData<>();/*兑换*/
    /**
     * Holds the task reward only when both data is present and the result code is 1; null
     * otherwise.
     */
    private final MutableLiveData<CardJoinBean> mIsGetTask = new MutableLiveData<>();/*领取*/
    public MutableLiveData<UserSignBean> singLiveData = new MutableLiveData<>();
    /**
     * pl_id from the last successful userSign in this view model.
     */
    public int currentPlId;

    public CardCollectViewModel(@NonNull Application application) {
        super(application);

        // Paging starts at page 1; mPage comes from BaseListViewModel.
        mPage = 1;
    }

    public MutableLiveData<CardInfoBean> getResult() {
        return mResult;
    }

    public MutableLiveData<List<CardGoodsBean>> getGoodsList() {
        return mGoodsList;
    }

    public MutableLiveData<CardJoinBean> getJoin() {
        return mJoin;
    }

    public MutableLiveData<CardDetailBean> getCardDetail() {
        return mCardDetail;
    }

    public MutableLiveData<Boolean> getIsFinishCollect() {
        return mIsFinishCollect;
    }

    public MutableLiveData<CardJoinBean> getIsGetTask() {
        return mIsGetTask;
    }

    /**
     * 获取集卡大厅卡片信息
     */
    public void getUserCardInfo() {
        String sessionId = UserUtil.getSessionId();
        // The action name is sent as a literal string alongside the session id.
        addDisposable(HttpClient.Builder.getService().getUserCardInfo("getUserCardInfo", sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<CardInfoBean>>() {
                    @Override
                    public void accept(BaseHttpBean<CardInfoBean> bean) throws Exception {
                        // A response counts as usable only if it carries data; otherwise null is
                        // published and the server message is toasted.
                        if (bean != null && (bean.getData() != null)) {
                            CardInfoBean data = bean.getData();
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
     * 获取集卡商品信息接口(兑换章列表)
     */
    public void getCardGoods() {
        addDisposable(HttpClient.Builder.getService().getCardGoods("getCardGoods")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<List<CardGoodsBean>>>() {
                    @Override
                    public void accept(BaseHttpBean<List<CardGoodsBean>> bean) throws Exception {
                        // The result code is not checked here; any non-null data is published as
                        // it stands.
                        if (bean != null && (bean.getData() != null)) {
                            List<CardGoodsBean> data = bean.getData();
                            mGoodsList.setValue(data);
                        } else {
                            mGoodsList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mGoodsList.setValue(null);
                    }
                }));
    }

    /**
     * 参加集卡活动接口
     */
    public void joinCardCollection(int cardId) {
        String sessionId = UserUtil.getSessionId();
        // Unlike the other card calls, cardId is passed here as an int.
        addDisposable(HttpClient.Builder.getService().joinCardCollection("joinCardCollection", sessionId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<CardJoinBean>>() {
                    @Override
                    public void accept(BaseHttpBean<CardJoinBean> bean) throws Exception {
                        // Only the presence of data decides success, and the result code is not
                        // consulted; on a rejection, the message is toasted and null is published.
                        if (bean != null && (bean.getData() != null)) {
                            CardJoinBean data = bean.getData();
                            mJoin.setValue(data);
                        } else {
                            ToastUtils.showShort(bean.getMessage());
                            mJoin.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mJoin.setValue(null);
                    }
                }));
    }

    /**
     * 获取卡片详情信息
     */
    public void getUserCardDetail(String cardId) {
        String sessionId = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getUserCardDetail("getUserCardDetail", sessionId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<CardDetailBean>>() {
                    @Override
                    public void accept(BaseHttpBean<CardDetailBean> bean) throws Exception {
                        // Null or missing detail publishes null, with no toast, so the view
                        // decides how to show the empty state.
                        if (bean != null && (bean.getData() != null)) {
                            CardDetailBean data = bean.getData();
                            mCardDetail.setValue(data);
                        } else {
                            mCardDetail.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mCardDetail.setValue(null);
                    }
                }));
    }

    /**
     * 兑换集齐奖励接口
     */
    public void cancelCollectCard(String cardId) {
        String sessionId = UserUtil.getSessionId();
        // The outcome is reduced to a Boolean for mIsFinishCollect; no payload is read from the
        // response.
        addDisposable(HttpClient.Builder.getService().cancelCollectCard("cancelCollectCard", sessionId, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            // Result 1 gives true, and any other code gives false; the message is
                            // toasted in both cases.
                            if (bean.getResult() == 1) {
                                mIsFinishCollect.setValue(true);
                            } else {
                                mIsFinishCollect.setValue(false);
                            }
                            ToastUtils.showShort(bean.getMessage());
                        } else {
                            mIsFinishCollect.setValue(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mIsFinishCollect.setValue(false);
                    }
                }));
    }

    /**
     * 获取额外集卡任务奖励接口
     */
    public void getCollectTaskAward(String cardId, int taskId) {
        String sessionId = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getCollectTaskAward("getCollectTaskAward", sessionId, cardId, taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<CardJoinBean>>() {
                    @Override
                    public void accept(BaseHttpBean<CardJoinBean> bean) throws Exception {
                        // Both checks must pass: for example, a response with data but result 0
                        // publishes null, yet still toasts the server message.
                        if (bean != null && (bean.getData() != null)) {
                            if (bean.getResult() == 1) {
                                CardJoinBean data = bean.getData();
                                mIsGetTask.setValue(data);
                            } else {
                                mIsGetTask.setValue(null);
                            }
                            // Toasted after either branch, so the user sees the server's text for
                            // both success and rejection.
                            ToastUtils.showShort(bean.getMessage());
                        } else {
                            mIsGetTask.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mIsGetTask.setValue(null);
                    }
                }));
    }

    /**
     * Signs the user in; on result 1, it publishes the sign-in data, keeps its pl_id in
     * currentPlId and advances the shared counter, otherwise it toasts the server message or a
     * fixed failure text.
     */
    public void userSign() {
        addDisposable(
                HttpClient.Builder.getService()
                        .userSign(UserUtil.getSessionId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                bean -> {
                                    if (bean != null) {
                                        if (bean.getResult() == 1) {
                                            singLiveData.setValue(bean.getData());
                                            // Read through getData().getPl_id(), so a result of 1
                                            // is expected to carry both objects.
                                            currentPlId = bean.getData().getPl_id().getPl_id();
                                            // Counter wraps after 7: 6 becomes 7, and 7 or higher
                                            // resets to 1.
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
}
