/*
 * Helpers for outside apps: reading the analytics channel, reading and writing the clipboard
 * through ClipboardUtils, and opening QQ chats, QQ groups or links. The three openers build a URI
 * and share startView, which sends an ACTION_VIEW intent and turns a missing handler into a toast
 * instead of a crash.
 */
package com.melrevia.duoyu.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ClipboardUtils;
import com.umeng.analytics.AnalyticsConfig;

public class BaseTools {

    /**
     * 友盟渠道名（清单 meta-data UMENG_CHANNEL）
     */
    public static String getChannelName(Context context) {
        String channel = AnalyticsConfig.getChannel(context);
        // Null becomes an empty string, so callers can concatenate the result without a check.
        return channel == null ? "" : channel;
    }

    /**
     * 剪贴板里的文字，没有时返回 ""
     */
    public static String getClipContent() {
        return ClipboardUtils.getText().toString();
    }

    /**
     * 复制到剪贴板
     */
    public static void copy(String content) {
        ClipboardUtils.copyText(content);
    }

    /**
     * 打开与某个 QQ 号的会话
     */
    public static void joinQQChat(Context context, String qq) {
        startView(context, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq, "未安装手机QQ或安装的版本不支持");
    }

    /**
     * 用加群 key 加入 QQ 群
     */
    public static void joinQQGroup(Context context, String key) {
        // The key is appended as-is to a url parameter that is already percent-encoded.
        startView(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key,
                "未安装手机QQ或安装的版本不支持");
    }

    /**
     * 用浏览器打开链接
     */
    public static void openLink(Context context, String url) {
        startView(context, url, "没有可以打开链接的应用");
    }

    private static void startView(Context context, String uri, String failTip) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A non-Activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK is required
        // there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(failTip);
        }
    }
}
