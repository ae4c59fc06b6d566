/*
 * Opens a web page in a WebView. loadUrl packs the url and title into the intent, and onCreate
 * reads them back, titles the screen, configures the WebView and then loads the url. The
 * WebChromeClient drives the progress bar from page progress, and onDestroy releases the WebView.
 */
package com.melrevia.duoyu.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityWebViewWelfareBinding;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.base.NoViewModel;

/**
 * 网页：文章链接、活动链接
 */
public class WebViewActivity extends BaseActivityStatusBar<NoViewModel, ActivityWebViewWelfareBinding> {
    private WebView webView;

    private String mUrl = "";
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_welfare);
        getIntentData();
        setTitle(mTitle);
        webView = bindingView.webView;
        initWebView();
        showContentView();
        // Loaded last, after both clients are set, so progress updates from this load reach the
        // progress bar.
        webView.loadUrl(mUrl);
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            mUrl = extras.getString("url", "");
            mTitle = extras.getString("title", "");
        }
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode scales pages laid out for a wider screen to fit the
        // view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // An https page's http subresources are blocked rather than loaded.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Fixes text zoom at 100% so the system font size setting does not rescale the page.
        webSettings.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                bindingView.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next load
                // reports lower progress.
                bindingView.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public static void loadUrl(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
