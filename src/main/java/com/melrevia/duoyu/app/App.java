/*
 * Holds the process-wide application instance and a daily app usage timer. onCreate restores
 * today's elapsed seconds from SharedPreferences when the saved date matches, then StartTime
 * schedules timeTask on a main-thread handler. Each tick adds one second and posts the running
 * total on RxBus code 600. Static fields carry sign-in state and the ad setting shared across
 * screens.
 */
package com.melrevia.duoyu.app;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melrevia.duoyu.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

public class App extends Application {

    /**
     * Set in onCreate, so getContext and getInstance return null before the Application has been
     * created.
     */
    private static App instance;
    /**
     * 本地广告开关
     */
    private static boolean showAd = true;
    /**
     * 设备 OAID（未接入移动安全联盟 SDK，为空）
     */
    private static String mOaid = "";

    public static boolean isSigned;
    public static boolean isDouble;
    public static int isSignNum;

    /**
     * 今日 app 使用时长（秒）
     */
    public int spp_start_time;
    /**
     * 使用时长是否在计时
     */
    public boolean is_Start_time;

    /**
     * Bound to the main looper, so every tick, and each change this class makes to spp_start_time,
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            // Setting is_Start_time to false ends the chain: the task returns without reposting
            // itself, and only StartTime starts it again.
            if (!is_Start_time) {
                return;
            }
            spp_start_time++;
            RxBus.getDefault().post(600, new RxBusBaseMessage(600, spp_start_time));
            // Reposting keeps one tick per second; e.g. a restored 120 becomes 121 after the first
            // second.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 同一天接着上次退出时的使用时长计时，新的一天从 0 开始
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Any mismatch with the stored "start_data" value, including no saved date at all,
        // restarts the count from 0.
        if (today.equals(SPUtils.getString("start_data", ""))) {
            spp_start_time = SPUtils.getInt("app_start_time", 0);
        } else {
            spp_start_time = 0;
        }
        StartTime();
    }

    public static Context getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public static String getmOaid() {
        return mOaid;
    }

    public static boolean isShowAd() {
        return showAd;
    }

    /**
     * 开始（重新开始）app 使用时长计时：每秒加 1 并发送 RxBus 600
     */
    public void StartTime() {
        is_Start_time = true;
        // Pending callbacks are removed first so that repeated calls cannot leave two timers
        // running and counting double.
        handler.removeCallbacks(timeTask);
        handler.postDelayed(timeTask, 1000);
    }
}
