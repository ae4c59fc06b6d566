/*
 * A countdown view that builds its own day, hour, minute and second fields and counts down from
 * leftSeconds. setTime loads the total and redraws, start posts tick on the main looper once a
 * second, and stop removes it. tick decrements, redraws and reposts itself until the count reaches
 * zero.
 */
package com.melrevia.duoyu.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时控件：天 时:分:秒，每秒减一，到 0 停止
 */
public class SimpleSnapUpCountDownTimerView extends LinearLayout {

    private final TextView tvDay;
    private final TextView tvHour;
    private final TextView tvMin;
    private final TextView tvSec;

    /** 剩余秒数 */
    private long leftSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposting only while time is left ends the loop at zero without a separate stop.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (leftSeconds <= 0) {
                return;
            }
            leftSeconds--;
            showTime();
            if (leftSeconds > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public SimpleSnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvDay = addNumber();
        addLabel("天");
        tvHour = addNumber();
        addLabel(":");
        tvMin = addNumber();
        addLabel(":");
        tvSec = addNumber();
        showTime();
    }

    private TextView addNumber() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        addView(tv);
        return tv;
    }

    private void addLabel(String label) {
        TextView tv = new TextView(getContext());
        tv.setText(label);
        addView(tv);
    }

    /**
     * 设置倒计时时间
     */
    public void setTime(int day, int hour, int min, int sec) {
        // Long arithmetic keeps large inputs from overflowing. Day 1, hour 2, min 3, sec 4 gives
        // 93784 seconds, and a negative total becomes 0.
        leftSeconds = Math.max(0L, ((day * 24L + hour) * 60L + min) * 60L + sec);
        showTime();
    }

    /**
     * 开始倒计时
     */
    public void start() {
        // Removing pending callbacks first means that calling start twice still leaves one pending
        // tick, not two running at double speed.
        handler.removeCallbacks(tick);
        if (leftSeconds > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        handler.removeCallbacks(tick);
    }

    /**
     * 93784 seconds split into 01 day, 02 hours, 03 minutes and 04 seconds. Day counts above 99
     * print with more digits.
     */
    private void showTime() {
        long s = leftSeconds;
        tvDay.setText(String.format(Locale.CHINA, "%02d", s / 86400));
        tvHour.setText(String.format(Locale.CHINA, "%02d", s / 3600 % 24));
        tvMin.setText(String.format(Locale.CHINA, "%02d", s / 60 % 60));
        tvSec.setText(String.format(Locale.CHINA, "%02d", s % 60));
    }
}
