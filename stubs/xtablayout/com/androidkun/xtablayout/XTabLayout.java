// Replacement of com.androidkun.xtablayout.XTabLayout, written from the app's callers: a row of tabs made from
// a ViewPager's page titles; a tab tap or select() turns the pager, a page change marks its tab.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's XTabLayout, this stub reads no xTab styling attributes from attrs and draws
 * no indicator: selection only recolors tab text with two fixed colors, and it does not watch the
 * adapter for changes or drop an earlier pager listener.
 */
public class XTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private int displayNum;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** 一屏显示多少个菜单 */
    public void setxTabDisplayNum(int num) {
        displayNum = num;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mark(position);
            }
        });
        strip.removeAllViews();
        tabs.clear();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int width = displayNum > 0 ? getResources().getDisplayMetrics().widthPixels / Math.min(displayNum, Math.max(count, 1)) : LayoutParams.WRAP_CONTENT;
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            strip.addView(tab.view, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
        }
        mark(pager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void mark(int position) {
        for (Tab tab : tabs) {
            tab.view.setSelected(tab.position == position);
            tab.view.setTextColor(tab.position == position ? Color.parseColor("#FF5A3C") : Color.parseColor("#666666"));
        }
    }

    public class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, CharSequence text) {
            this.position = position;
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(20, 0, 20, 0);
            view.setText(text);
            view.setOnClickListener(v -> select());
        }

        public void select() {
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
            mark(position);
        }
    }
}
