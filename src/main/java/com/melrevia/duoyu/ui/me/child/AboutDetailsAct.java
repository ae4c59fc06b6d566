/*
 * Shows one of two fixed web documents in a WebView under a caller-supplied title. start packs an
 * int type and a title into the intent, and onCreate reads them back and sets the title. It then
 * configures the WebView, and only after that loads the page that getData picks from type.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeAboutDetailsBinding;
import com.melrevia.duoyu.view.ImageClickInterface;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.base.NoViewModel;

public class AboutDetailsAct extends BaseActivityStatusBar<NoViewModel, ActivityMeAboutDetailsBinding> {
    private WebView webView;

    /**
     * Stays empty when the intent carries no extras.
     */
    private String title = "";
    /**
     * Selects the page in getData, where 0 and 1 map to the two documents. 0 also results when the
     * extras or the "type" key are absent, since Bundle.getInt falls back to 0.
     */
    private int type = 0;

    private String mUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_about_details);
        // Must run before initView, which reads title and type.
        getIntentData();
        showLoading();
        initView();
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            title = extras.getString("title");
            type = extras.getInt("type");
        }
    }

    private void initView() {
        setTitle(title);
        webView = bindingView.webviewDetail;
        // Settings and clients are installed before getData calls loadUrl, so the first load
        // already uses them.
        initWebView();
        showContentView();
        getData();
    }

    /**
     * Any type other than 0 or 1 leaves mUrl unchanged before loadUrl is called.
     */
    private void getData() {
        switch (type){
            case 0:
                mUrl = "https://docs.example/dy_yhxy.html";
                break;
            case 1:
                mUrl = "https://docs.example/dy_yszc.html";
                break;
            default:
                break;
        }
        webView.loadUrl(mUrl);
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // setMixedContentMode only exists from API 21, hence the version check; the mode set here
        // blocks insecure resources on secure pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setTextZoom(100);
        webView.setWebChromeClient(new WebChromeClient() {
        });
        // Page scripts can reach the ImageClickInterface instance under the name "injectedObject";
        // this relies on JavaScript being enabled above.
        webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    /**
     * Callers pass 0 or 1 for type; AboutUsAct uses 0 for the user agreement and 1 for the privacy
     * policy.
     */
    public static void start(Context context, int type, String title) {
        Intent intent = new Intent(context, AboutDetailsAct.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
