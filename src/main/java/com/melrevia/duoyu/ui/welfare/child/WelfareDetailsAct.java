/*
 * Shows an article fetched by id. loadId puts the id and title into the intent, and onCreate
 * configures the WebView, shows the loading state and asks ArticleModel for the detail with this
 * activity as the callback. loadSuccess renders the returned HTML in the WebView. A null bean or
 * loadFailed switches to the error state, and from there onRefresh repeats the same request. The
 * request is handed to addSubscription.
 */
package com.melrevia.duoyu.ui.welfare.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.welfare.ArticleDetailBean;
import com.melrevia.duoyu.data.model.ArticleModel;
import com.melrevia.duoyu.databinding.ActivityWebViewWelfareBinding;
import com.melrevia.duoyu.viewmodel.welfare.WelfareNavigator;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.base.NoViewModel;

/**
 * 文章详情：没有链接的文章按 id 取内容（html）显示
 */
public class WelfareDetailsAct extends BaseActivityStatusBar<NoViewModel, ActivityWebViewWelfareBinding> implements WelfareNavigator.ArticleModelNavigator {
    private WebView webView;

    private String mId = "";
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_welfare);
        getIntentData();
        setTitle(mTitle);
        webView = bindingView.webView;
        initWebView();
        // The loading view stays until loadSuccess or loadFailed replaces it with the content or
        // the error state.
        showLoading();
        getData();
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mId = extras.getString("id", "");
            mTitle = extras.getString("title", "");
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bindingView.progressBar.setProgress(newProgress);
                bindingView.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.setWebViewClient(new WebViewClient());
    }

    private void getData() {
        // A new ArticleModel is made on each call; the id is the one read from the intent in
        // onCreate.
        addSubscription(new ArticleModel().getArticleDetail(mId, this));
    }

    @Override
    public void loadSuccess(ArticleDetailBean bean) {
        // A null bean counts as a failure, so the content state is never shown without HTML to
        // render.
        if (bean == null) {
            showError();
            return;
        }
        showContentView();
        // The HTML string is loaded with no base URL, which makes relative addresses in it resolve
        // against about:blank; the text is treated as UTF-8.
        webView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void loadFailed() {
        showError();
    }

    @Override
    protected void onRefresh() {
        // Retries with the same id, since mId is only set in onCreate.
        getData();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * @param flag 调用方都传 true，未使用
     */
    public static void loadId(Context context, String articleId, String title, boolean flag) {
        Intent intent = new Intent(context, WelfareDetailsAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", articleId);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
