package com.melrevia.duoyu.view;

import android.content.Context;

/**
 * 网页的 js 接口对象，以 "injectedObject" 注入 WebView
 */
public class ImageClickInterface {

    /**
     * The context is accepted but not kept, and the object exposes no methods to the page.
     */
    public ImageClickInterface(Context context) {
    }
}
