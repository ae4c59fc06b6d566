/*
 * A click listener that forwards to onNoDoubleClick at most once per second, with the timing kept
 * per listener instance.
 */
package com.melrevia.duoyu.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止连续点击：一秒内只响应一次
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;
    private boolean clicked;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // clicked lets the first click through whatever lastClickTime holds. After a click at 5000
        // ms, a click at 5600 ms is dropped and one at 6000 ms passes.
        if (!clicked || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clicked = true;
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
