/*
 * Fetches one article's detail over HTTP and hands the result to a navigator callback. The request
 * runs on the RxJava io scheduler, and results come back on the Android main thread. The returned
 * Disposable lets the caller cancel the request before it completes.
 */
package com.melrevia.duoyu.data.model;

import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.welfare.ArticleDetailBean;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.viewmodel.welfare.WelfareNavigator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ArticleModel {

    public Disposable getArticleDetail(String id, WelfareNavigator.ArticleModelNavigator navigator){
        return HttpClient.Builder
                .getService().getArticleDetail("articleDetail", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean<ArticleDetailBean>>() {
                    @Override
                    public void accept(BaseHttpBean<ArticleDetailBean> bean) throws Exception {
                        // A null wrapper counts as failure. A non-null wrapper always goes to
                        // loadSuccess with getData(), so loadSuccess may receive null data.
                        if (bean != null) {
                            ArticleDetailBean articleDetailBean = bean.getData();
                            navigator.loadSuccess(articleDetailBean);
                        } else {
                            navigator.loadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every error from the request stream lands here. Because this error
                        // consumer exists, RxJava does not rethrow errors as unhandled.
                        navigator.loadFailed();
                    }
                });
    }
}
