/*
 * Builds the welfare home screen: a search entry, a banner carousel and a tab strip with one child
 * article fragment per category. onActivityCreated wires the search click, requests the titles and
 * the banner, observes both results, then subscribes to RxBus events for reward dialogs and for
 * switching tabs from a banner ad. The title result fills mTabBean and rebuilds the pager, and the
 * tab-switch event looks up categories in that stored result. Refresh repeats both requests; the
 * banner is configured on its first non-empty result and only updated after that.
 */
package com.melrevia.duoyu.ui.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.MeHomeBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.welfare.BannerBean;
import com.melrevia.duoyu.bean.welfare.TabTitleBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentWelfareHomeBinding;
import com.melrevia.duoyu.ui.MainActivity;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;
import com.melrevia.duoyu.ui.welfare.child.WelfareChildFragment;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.PerfectClickListener;
import com.melrevia.duoyu.view.MyFragmentPagerAdapter;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.GoldDoubleDialog;
import com.melrevia.duoyu.viewmodel.welfare.WelfareViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.sbanner.config.ScaleRightTransformer;
import me.jingbin.sbanner.holder.SBannerViewHolder;

/**
 * describe: 福利主页面
 */
public class WelfareFragment extends BaseFragment<WelfareViewModel, FragmentWelfareHomeBinding> {

    /**
     * Tab titles and child fragments are kept in matching order, so index i in each list comes
     * from the same category.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Holds the last non-empty title result; it is null until that result arrives, and the
     * tab-switch event is ignored until then.
     */
    private TabTitleBean mTabBean;

    public static WelfareFragment newInstance() {
        return new WelfareFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getData();
        onObserveViewModel();
        initRxBus();
    }

    private void initView() {
        bindingView.llSearch.setOnClickListener(v -> startActivity(new Intent(getActivity(), WelfareSearchActivity.class)));
    }

    private void getData() {
        showLoading();
        // Both requests go out together under one loading view, which the title observer clears.
        viewModel.getTitleList("index");
        viewModel.getBannerList("getBanner", "3");
    }

    private void onObserveViewModel() {
        viewModel.getResultList().observe(getViewLifecycleOwner(), new Observer<TabTitleBean>() {
            @Override
            public void onChanged(TabTitleBean tabTitleBean) {
                showContentView();
                // Only a non-empty category list builds tabs; a null bean, a null list or an empty
                // list shows the error view instead.
                if (tabTitleBean != null && tabTitleBean.getCateArr() != null && tabTitleBean.getCateArr().size() > 0) {
                    mTabBean = tabTitleBean;
                    initFragmentList(tabTitleBean);
                } else {
                    showError();
                }
            }
        });

        viewModel.getBannerList().observe(getViewLifecycleOwner(), new Observer<BannerBean>() {
            @Override
            public void onChanged(BannerBean bannerBean) {
                // A null banner result shows the error view, while a result with no ads only hides
                // the banner in setBannerData.
                if (bannerBean != null) {
                    setBannerData(bannerBean);
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        getData();
    }

    private void initFragmentList(TabTitleBean tabBean) {
        // Both lists are cleared first, so a refresh rebuilds the tabs instead of appending
        // duplicates.
        mTitleList.clear();
        mFragments.clear();
        for (int i = 0; i < tabBean.getCateArr().size(); i++) {
            TabTitleBean.CateArrBean cateArrBean = tabBean.getCateArr().get(i);
            mTitleList.add(cateArrBean.getCate_name());
            // Each child fragment gets its category id and its tab index.
            mFragments.add(WelfareChildFragment.newInstance(cateArrBean.getCate_id(), i));
        }

        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        bindingView.vp.setAdapter(myFragmentPagerAdapter);
        // The offscreen limit equals the category count (for example, 5 for five categories), so
        // every child fragment stays alive while switching tabs.
        bindingView.vp.setOffscreenPageLimit(tabBean.getCateArr().size());
        myFragmentPagerAdapter.notifyDataSetChanged();
        bindingView.tablayout.setxTabDisplayNum(7);
        bindingView.tablayout.setupWithViewPager(bindingView.vp);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_welfare_home;
    }

    /**
     * showGold
     */
    private void initRxBus() {
        // Reward events are handled only while MainActivity.isShow is true and the message carries
        // an object, which is cast to RewardGoldBean.
        addSubscription(RxBus.getDefault().toObservable(6, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage entity) throws Exception {
                        if (entity.getObject() != null) {
                            if (MainActivity.isShow) {
                                RewardGoldBean rewardGoldBean = (RewardGoldBean) entity.getObject();
                                showDoublingDialog(rewardGoldBean);
                            }
                        }
                    }
                }));
        // 金币翻倍
        addSubscription(RxBus.getDefault().toObservable(6001, RxBusBaseMessage.class)
                .subscribe(entity -> {
                    if (entity.getObject() != null) {
                        if (MainActivity.isShow) {
                            RewardGoldBean rewardGoldBean = (RewardGoldBean) entity.getObject();
                            // Shows a reward of twice the awarded points; for example, 50 becomes
                            // 100.
                            DialogManager.INSTANCE.showCommonRewardDialog(getActivity(), rewardGoldBean.getAward_point() * 2);
                        }
                    }
                }));

        //横幅切换tab
        addSubscription(RxBus.getDefault().toObservable(6002, RxBusBaseMessage.class)
                .subscribe(entity -> {
                    if (entity.getObject() != null) {
                        if (MainActivity.isShow) {
                            if (mTabBean != null) {
                                // The ad link is compared with each category id and the first
                                // matching tab is selected; with no match, nothing changes.
                                String id = ((MeHomeBean.AdArrBean)entity.getObject()).getAd_link();
                                for (int i = 0; i < mTabBean.getCateArr().size(); i++) {
                                    String id1 = mTabBean.getCateArr().get(i).getCate_id();
                                    if (id1.equals(id)) {
                                        bindingView.tablayout.getTabAt(i).select();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }));
    }


    // 金币翻倍
    private void showDoublingDialog(RewardGoldBean rewardGoldBean) {
        GoldDoubleDialog goldDoubleDialog = new GoldDoubleDialog(getActivity(), rewardGoldBean, 2);
        new XPopup.Builder(getActivity())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100).asCustom(goldDoubleDialog)
                .show();
    }

    /**
     * False until the banner is first configured; it decides between a full setup and a data
     * update.
     */
    private boolean isLoadBanner = false;

    private void setBannerData(BannerBean bannerBean) {
        // A null, missing or empty ad list hides the banner; any ads make it visible again.
        if (bannerBean == null || bannerBean.getAdArr() == null || bannerBean.getAdArr().size() <= 0) {
            bindingView.banner.setVisibility(View.GONE);
            return;
        }
        bindingView.banner.setVisibility(View.VISIBLE);
        showBannerView(bannerBean.getAdArr());
    }

    private void showBannerView(List<BannerBean.AdArrBean> dataBeans) {
        // The first load sets the indicators, the transformer, a 5000 ms delay and the page
        // holder, then starts autoplay; later loads only replace the pages.
        if (!isLoadBanner) {
            bindingView.banner.setIndicatorRes(R.drawable.banner_red, R.drawable.banner_grey)
                    .setBannerAnimation(ScaleRightTransformer.class)
                    .setDelayTime(5000)
                    .setPages(dataBeans, () -> new CustomViewHolder())
                    .start();
            bindingView.banner.startAutoPlay();
            isLoadBanner = true;
        } else {
            bindingView.banner.update(dataBeans);
        }
    }

    /**
     * Banner page holder: createView inflates the page and keeps its image view, which onBind then
     * fills and makes clickable.
     */
    class CustomViewHolder implements SBannerViewHolder<BannerBean.AdArrBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_wanandroid, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.AdArrBean data) {
            // A null ad leaves the page without an image or a click action.
            if (data != null) {
                GlideUtil.displayCircle(imageView, data.getAd_img(), 20);
                imageView.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        // An is_type of "1" treats urlid as an in-app target, where "1" opens
                        // CardCollectAct, "2" opens AnswerAct and other values do nothing; any
                        // other type opens urlid as a web page titled with ad_name.
                        if ("1".equals(data.getIs_type())) {
                            String urlid = data.getUrlid();
                            if ("1".equals(urlid)) {
                                CardCollectAct.start(WelfareFragment.this.getActivity());
                            } else if ("2".equals(urlid)) {//答题
                                AnswerAct.start(WelfareFragment.this.getActivity());
                            }
                        } else {
                            WebViewActivity.loadUrl(getContext(), data.getUrlid(), data.getAd_name());
                        }
                        // Every click on a bound ad is logged with its banner position.
                        MeModel meModel = new MeModel();
                        meModel.clickLogType_new(5, 1, position); //福利页banner
                    }
                });
            }
        }
    }
}
