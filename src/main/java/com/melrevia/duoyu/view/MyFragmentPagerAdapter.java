/*
 * Supplies pager pages from a fragment list: either the five home tabs built by the first
 * constructor, or fragments and titles given by the caller. The page count depends on the fragment
 * list alone, and a page without a title gets an empty string.
 */
package com.melrevia.duoyu.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melrevia.duoyu.ui.free.FreeFragment;
import com.melrevia.duoyu.ui.giftbag.GiftFragment;
import com.melrevia.duoyu.ui.me.MeFragment;
import com.melrevia.duoyu.ui.strategy.StrategyFragment;
import com.melrevia.duoyu.ui.welfare.WelfareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment 页面适配器。沿用 setUserVisibleHint 的旧行为：各页在可见时才懒加载数据。
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragment;
    private final List<String> mTitleList;

    /**
     * 首页五个 tab：福利、攻略、礼包、免费、我的
     */
    public MyFragmentPagerAdapter(FragmentManager fm) {
        // With this behaviour, off-screen pages still reach the resumed state, and visibility is
        // reported only through setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragment = new ArrayList<>();
        mFragment.add(WelfareFragment.newInstance());
        mFragment.add(StrategyFragment.newInstance());
        mFragment.add(GiftFragment.newInstance());
        mFragment.add(FreeFragment.newInstance());
        mFragment.add(MeFragment.newInstance());
        mTitleList = null;
    }

    /**
     * 带标题的页面（配合 tab 栏 setupWithViewPager）
     */
    public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> mFragment, ArrayList<String> mTitleList) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        // The caller's lists are stored, not copied, so later changes to them show through this
        // adapter.
        this.mFragment = mFragment;
        this.mTitleList = mTitleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a page the FragmentManager does not already
        // hold, so a restored page can be a different instance from the one in this list.
        return mFragment.get(position);
    }

    @Override
    public int getCount() {
        return mFragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitleList != null && position < mTitleList.size()) {
            return mTitleList.get(position);
        }
        return "";
    }
}
