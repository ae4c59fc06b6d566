// Plain stand-in for the Umeng (友盟) SDK, written from the app's callers: sign-in. getPlatformInfo() stands
// for the platform's sign-in: the profile is the one in system properties duoyu.wx.openid, duoyu.wx.name,
// duoyu.wx.iconurl, duoyu.wx.gender (under the keys openid, name, iconurl, sex), reported by onStart then
// onComplete; with no duoyu.wx.openid set, by onStart then onError. Callbacks are posted to the main looper.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * The activity is never used here; the real SDK opens the platform's app from it to sign in.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onStart(platform));
        String openid = System.getProperty("duoyu.wx.openid");
        if (TextUtils.isEmpty(openid)) {
            handler.post(() -> listener.onError(platform, 0, new IllegalStateException("not signed in on " + platform)));
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("name", System.getProperty("duoyu.wx.name", ""));
        data.put("iconurl", System.getProperty("duoyu.wx.iconurl", ""));
        data.put("sex", System.getProperty("duoyu.wx.gender", ""));
        handler.post(() -> listener.onComplete(platform, 0, data));
    }

    /** 没有第三方应用返回的结果要处理 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
