/*
 * Runs a countdown on a TextView: the view shows the remaining seconds and is disabled while
 * counting, then shows the retry text and is re-enabled when the timer finishes.
 */
package com.melrevia.duoyu.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数且不可点击，结束后恢复
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms shows 60s and 1000 ms shows 1s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取");
        textView.setEnabled(true);
    }
}
