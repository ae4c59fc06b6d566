/*
 * Cycles through a list of strings in a TextSwitcher, one entry at a time, each sliding in from
 * below. A main-thread Handler runs scrollTask, which advances currentId, parses the entry as
 * HTML, writes it to the hidden child TextView and switches to it, then reposts itself after
 * stillTime. startAutoScroll starts the loop. Leaving the window stops it, and returning to the
 * window restarts it.
 */
package com.melrevia.duoyu.view.textview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 上下滚动轮播的文字（中奖名单等），文字可带 html 标签
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 11;
    private int mPadding = 5;
    private int textColor = 0xff000000;
    /** 每条文字停留的时长 */
    private long stillTime = 3000;

    private final ArrayList<String> textList = new ArrayList<>();
    /**
     * Starts at -1 so the first tick shows entry 0.
     */
    private int currentId = -1;
    /** 当前显示的是第几个子 TextView（0 或 1） */
    private int showIndex = 0;
    /** 是否在自动滚动（离开窗口时暂停，回到窗口时继续） */
    private boolean autoScroll;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With an empty list the task still reposts itself, so a later setTextList is picked
            // up without a restart.
            if (textList.size() > 0) {
                // Example: with 3 entries and currentId 2, (2+1)%3 = 0 wraps back to the first
                // entry.
                currentId = (currentId + 1) % textList.size();
                showText(Html.fromHtml(textList.get(currentId)));
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewSwitcher.setFactory builds the two child TextViews that showText alternates between.
        setFactory(this);
    }

    /**
     * 设置文字属性
     *
     * @param textSize  文字大小(sp)
     * @param padding   内边距(px)
     * @param textColor 文字颜色
     */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            // Restyles the children already made by makeView; any made later get the style inside
            // makeView.
            applyStyle((TextView) getChildAt(i));
        }
    }

    /**
     * 设置进入和退出动画的时长
     */
    public void setAnimTime(long animDuration) {
        // The new text moves from one own height below up to its place, while the old text moves
        // from its place to one height above, which gives the upward roll.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        setInAnimation(in);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setOutAnimation(out);
    }

    /**
     * 设置每条文字的停留时长
     */
    public void setTextStillTime(long time) {
        // Takes effect from the next repost; a delay that is already scheduled keeps the old time.
        stillTime = time;
    }

    /**
     * 设置要滚动的文字，替换原来的列表
     */
    public void setTextList(ArrayList<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        // The next tick starts again from the first entry.
        currentId = -1;
    }

    /**
     * 开始滚动（重复调用只保留一个滚动任务）
     */
    public void startAutoScroll() {
        autoScroll = true;
        // Posted immediately, so the first entry appears without waiting for stillTime.
        handler.removeCallbacks(scrollTask);
        handler.post(scrollTask);
    }

    /**
     * 文字放到另一个子 TextView 上，再切换过去（带进入、退出动画）。不用 TextSwitcher.setText：
     * 在 Robolectric 里用它时每隔一次显示的是空行（启动命令打印的轮播文字因此缺失）
     */
    private void showText(CharSequence text) {
        // Toggles between 0 and 1 so the text lands on the child that is not on screen.
        showIndex = 1 - showIndex;
        ((TextView) getChildAt(showIndex)).setText(text);
        setDisplayedChild(showIndex);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            startAutoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending task is removed. autoScroll stays true, so onAttachedToWindow resumes
        // scrolling.
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        applyStyle(t);
        return t;
    }

    private void applyStyle(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
        // setTextSize(float) takes sp, which matches the unit given in the setText doc.
        t.setTextSize(mTextSize);
    }
}
