/*
 * Loads the welfare screen's data and grants gold rewards for a ViewModel's observers. Five
 * fetches (tab titles, PK entrance, banners, an article page, snap-up items) each run on the IO
 * scheduler, switch to the main thread, and publish the response's data to their own LiveData, or
 * null when the body or data is missing or the call fails. rewardGold and doubledReward sign their
 * parameters with an MD5 over the session id, a seconds timestamp and the app key, then publish to
 * public LiveData pairs. A successful rewardGold stores the server's flow id in currentPlId, which
 * is the value a caller later passes to doubledReward. Every subscription is handed to
 * addDisposable.
 */
package com.melrevia.duoyu.viewmodel.welfare;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.bean.PK_EntrtanceBean;
import com.melrevia.duoyu.bean.SnapUpBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.bean.welfare.BannerBean;
import com.melrevia.duoyu.bean.welfare.TabTitleBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.MD5Util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jingbin.bymvvm.base.BaseListViewModel;

/**
 * mPage starts at 1 and is only read here, by getArticleList; nothing in this class advances it.
 */
public class WelfareViewModel extends BaseListViewModel {

    /**
     * Each holder keeps the latest result of one fetch or null, so observers must treat null as
     * "no data", whether the server sent nothing or the request threw.
     */
    private final MutableLiveData<TabTitleBean> mResultList = new MutableLiveData<>();
    private final MutableLiveData<PK_EntrtanceBean> mPK_EntrtanceList = new MutableLiveData<>();
    private final MutableLiveData<BannerBean> mBannerList = new MutableLiveData<>();
    private final MutableLiveData<ArticleBean> mArticleList = new MutableLiveData<>();
    private final MutableLiveData<SnapUpBean> mSnapUpList = new MutableLiveData<>();

    /**
     * Pairs the source string given to rewardGold with the returned reward; set only on result 1,
     * so failures leave the old value in place.
     */
    public MutableLiveData<Pair<String, RewardGoldBean>> rewardGoldLiveData = new MutableLiveData<>();
    /**
     * Pairs the caller's source code with the doubled reward; unlike rewardGoldLiveData, it is set
     * to null on any non-1 result, empty body or error.
     */
    public MutableLiveData<Pair<Integer, RewardGoldBean>> doubledLiveData = new MutableLiveData<>();
    /**
     * Written only by a successful rewardGold; doubledReward takes its id as a parameter rather
     * than reading this field.
     */
    public int currentPlId;//当前获取的金币的流水ID

    public WelfareViewModel(Application application) {
        super(application);
        mPage = 1;
    }

    public MutableLiveData<TabTitleBean> getResultList() {
        return mResultList;
    }

    public MutableLiveData<PK_EntrtanceBean> getPK_EntrtanceList() {
        return mPK_EntrtanceList;
    }

    public MutableLiveData<BannerBean> getBannerList() {
        return mBannerList;
    }

    public MutableLiveData<ArticleBean> getArticleList() {
        return mArticleList;
    }

   public MutableLiveData<SnapUpBean> getSnapUpList() {
        return mSnapUpList;
    }

    /**
     * The service yields a raw BaseHttpBean, so the data is cast; a cast failure inside the
     * consumer is routed by RxJava to the error consumer and also ends as null.
     */
    public void getTitleList(String plf) {

        addDisposable(HttpClient.Builder.getService().getIndex(plf)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        // A null body and a body without data are treated the same as a network
                        // error.
                        if (bean != null && bean.getData() != null) {
                            TabTitleBean data = (TabTitleBean) bean.getData();
                            mResultList.setValue(data);
                        } else {
                            mResultList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mResultList.setValue(null);
                    }
                }));
    }

     /**
      * Unlike the other fetches this sends the current session id, so the result depends on the
      * signed-in user.
      */
     public void getPK_Entrance() {
         String sessionId = UserUtil.getSessionId();
        addDisposable(HttpClient.Builder.getService().getPK_Entrance(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            PK_EntrtanceBean data = (PK_EntrtanceBean) bean.getData();
                            mPK_EntrtanceList.setValue(data);
                        } else {
                            mPK_EntrtanceList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mPK_EntrtanceList.setValue(null);
                    }
                }));
    }

    /**
     * plf and flag are passed through unchanged to the banner request.
     */
    public void getBannerList(String plf, String flag) {
        addDisposable(HttpClient.Builder.getService().getBanner(plf,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            BannerBean data = (BannerBean) bean.getData();
                            mBannerList.setValue(data);
                        } else {
                            mBannerList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mBannerList.setValue(null);
                    }
                }));
    }

    public void getArticleList(String plf, String flag) {
        // The config value is read on every call, so a change takes effect on the next page load.
        int OpenGG  = AppConfigUtil.getOpenGG();
        // Requests page mPage with a fixed size of 10; each response replaces the LiveData value
        // instead of appending, so combining pages is up to the observer.
        addDisposable(HttpClient.Builder.getService().getArticleList(plf,flag,mPage,OpenGG,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            ArticleBean data = (ArticleBean) bean.getData();
                            mArticleList.setValue(data);
                        } else {
                            mArticleList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mArticleList.setValue(null);
                    }
                }));
    }

    public void SnapUpList() {
        addDisposable(HttpClient.Builder.getService().getSnapUpList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {
                            SnapUpBean data = (SnapUpBean) bean.getData();
                            mSnapUpList.setValue(data);
                        } else {
                            mSnapUpList.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mSnapUpList.setValue(null);
                    }
                }));
    }

    /**
     * source is both sent to the server and echoed back in rewardGoldLiveData so observers can
     * tell which action earned the gold.
     */
    public  void rewardGold(String source){
        String sessionId = UserUtil.getSessionId();
        // Milliseconds are cut to whole seconds and turned into text, e.g. 12345678 ms becomes
        // "12345"; the same string is signed and sent.
        String time = (TimeUtils.getNowMills() / 1000) + "";
        String referer = "0";
        // Keys are signed in alphabetical order with the app key last; referer is signed as "0"
        // and the request passes the literal 0, so changing one without the other alters the
        // signature.
        String md5 = MD5Util.getMD5("referer=" + referer + "&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);

        addDisposable(HttpClient.Builder.getService().rewardGold(sessionId, source, 0, time, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rewardGoldBeanBaseHttpBean -> {
                    // A body whose result is not 1 publishes nothing, but its message is still
                    // shown as a toast.
                    if (rewardGoldBeanBaseHttpBean != null) {
                        if (rewardGoldBeanBaseHttpBean.getResult() == 1) {
                            // Kept so the caller can later pass this id to doubledReward.
                            currentPlId = rewardGoldBeanBaseHttpBean.getData().getPl_id();
                            // source must be a decimal integer string; otherwise Integer.valueOf
                            // throws and the error consumer below only logs it.
                            new MeModel().clickAdLog(Integer.valueOf(source),currentPlId);
                            new MeModel().getUserInfo();
                            rewardGoldLiveData.setValue(new Pair<String, RewardGoldBean>(source, rewardGoldBeanBaseHttpBean.getData()));
                        }
                        ToastUtils.showLong(rewardGoldBeanBaseHttpBean.getMessage());
                    }
                }, e -> {
                    // Errors are logged only; rewardGoldLiveData is not touched, so observers get
                    // no signal of the failure.
                    Log.d("welfaredev", "rewardGold: " + e.getLocalizedMessage());
                }));


    }

    /**
     * Holds only the latest doubling request so a new call can cancel one still in flight.
     */
    private Disposable disposable;

    public void doubledReward(int plId, int source) {
        // Cancelling first means rapid repeated calls yield only the last response.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        String sessionId = UserUtil.getSessionId();
        String time = (TimeUtils.getNowMills() / 1000) + "";
        // Signed keys are pl_id, session_id and time in alphabetical order plus the app key;
        // source is neither signed nor sent and only labels the local result.
        String md5 = MD5Util.getMD5("pl_id=" + plId + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD);
        disposable = HttpClient.Builder.getService().rewardDoubleGold(sessionId, plId, time, md5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rewardGoldDoubledBaseHttpBean -> {
                    if (rewardGoldDoubledBaseHttpBean != null) {
                        if (rewardGoldDoubledBaseHttpBean.getResult() == 1) {
                            // The ad log here always uses code 2, whatever source was given.
                            new MeModel().clickAdLog(2,  plId);
                            new MeModel().getUserInfo();
                            doubledLiveData.setValue(new Pair<>(source, rewardGoldDoubledBaseHttpBean.getData()));
                        } else {
                            doubledLiveData.setValue(null);
                        }
                        ToastUtils.showLong(rewardGoldDoubledBaseHttpBean.getMessage());
                    } else {
                        doubledLiveData.setValue(null);
                    }
                }, e -> {
                    doubledLiveData.setValue(null);
                });
        // The same subscription is also registered with addDisposable, so it is tracked there as
        // well as in the field.
        addDisposable(disposable);
    }
}
