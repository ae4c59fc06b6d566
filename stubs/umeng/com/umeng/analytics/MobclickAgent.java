// Plain stand-in for the Umeng (友盟) SDK, written from the app's callers: analytics. Events and page
// times are recorded nowhere (the real SDK sends them to Umeng's servers).
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    /**
     * Empty here, unlike the Umeng SDK, which records the event.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
