/*
 * Converts display sizes to dp for ad requests by dividing pixels by density, so 1080 px at
 * density 3 gives 360.
 */
package com.melrevia.duoyu.utils.ad;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 穿山甲模板广告的尺寸（单位dp）
 */
public class UIUtils {

    /**
     * 屏幕宽度
     */
    public static float getScreenWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels / dm.density;
    }

    /**
     * 全屏高度（含状态栏与导航栏）
     */
    public static float getHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the whole display, including the system bars, unlike the resource
        // metrics used for the width.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels / dm.density;
    }
}
