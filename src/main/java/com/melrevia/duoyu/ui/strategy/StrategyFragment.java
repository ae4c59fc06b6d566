/*
 * Builds the strategy screen: it asks the view model for the "strategy" tab categories and the PK
 * entrance data, then fills a pager with one child page per category and shows a scrolling list of
 * winners. The entrance observer writes the answer count to SPUtils under "answer_allow_num", and
 * InitPK_Btn reads it back to choose between a pulsing, clickable challenge button and a greyed,
 * inert one. A click on the active button either opens Dialog_pk or posts RxBus event 603, and the
 * 603 subscription shows a reward video from one of two ad providers. getData must run before
 * onObserveViewModel, and both depend on bindingView and viewModel being ready in
 * onActivityCreated.
 */
package com.melrevia.duoyu.ui.strategy;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.PK_EntrtanceBean;
import com.melrevia.duoyu.bean.welfare.TabTitleBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentStrategyHomeBinding;
import com.melrevia.duoyu.ui.strategy.child.StrategyChildFragment;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SignUtils;
import com.melrevia.duoyu.view.MyFragmentPagerAdapter;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.Dialog_pk;
import com.melrevia.duoyu.view.dialog.RuleDialog;
import com.melrevia.duoyu.viewmodel.welfare.WelfareViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

public class StrategyFragment extends BaseFragment<WelfareViewModel, FragmentStrategyHomeBinding>{


    /**
     * Kept index-aligned with mFragments, so the title at position i labels the child page at
     * position i.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Copy of the latest winner list given to the scrolling text view; it is cleared and refilled
     * on each non-empty update.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Rule text for the rules dialog; until entrance data arrives, a tap on tvGuize shows this
     * initial value.
     */
    private String text="";

    /**
     * Captured in onAttach so the ad loaders, dialogs and RxBus handlers all use the host
     * activity.
     */
    private FragmentActivity activity;

    public static StrategyFragment newInstance() {
        return new StrategyFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_strategy_home;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Requests are sent first, and their results reach the screen through the observers
        // registered on the next line.
        getData();
        onObserveViewModel();
        new MeModel().getUserInfo();


        // Both reward video providers are set up here because the 603 handler may pick either one
        // at random.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);


        bindingView.tvGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog(text);
            }
        });
        initRxBus();


        // Only a stored value of exactly 1 shows rl; any other value, including the default 0 when
        // the key is missing, hides it.
        if (SPUtils.getInt("pk_answer", 0) == 1) {
            bindingView.rl.setVisibility(View.VISIBLE);
        } else {
            bindingView.rl.setVisibility(View.GONE);

        }
    }


    private void getData() {
        showLoading();
        viewModel.getTitleList("strategy");
        viewModel.getPK_Entrance();
    }


    private void onObserveViewModel() {
        viewModel.getResultList().observe(getViewLifecycleOwner(), new Observer<TabTitleBean>() {
            @Override
            public void onChanged(TabTitleBean bean) {
                // The loading state is cleared before the check, so an empty result swaps it for
                // the error view instead.
                showContentView();
                if (bean == null || bean.getCateArr() == null || bean.getCateArr().size() == 0) {
                    showError();
                } else {
                    initFragmentList(bean);
                }
            }
        });

        viewModel.getPK_EntrtanceList().observe(getViewLifecycleOwner(), new Observer<PK_EntrtanceBean>() {
            @Override
            public void onChanged(PK_EntrtanceBean bean) {
                if (bean == null ) {
                    showError();
                } else {
                    // Kept for the rules dialog opened from tvGuize.
                    text = bean.getRule_txt();

                    // The count is stored rather than held in a field so that InitPK_Btn, also
                    // called from onResume, rebuilds the button from the last server value.
                    SPUtils.putInt("answer_allow_num",bean.getAnswer_allow_num());
                    // 挑战状态
                    InitPK_Btn();

                    // 最新动态

                    List<String> winner_list = bean.getWinner_list();
                    // A null or empty winner list leaves whatever text is already scrolling in
                    // place.
                    if (winner_list!=null && winner_list.size()>0){
                        titleList.clear();
                        titleList.addAll(winner_list);

                        bindingView.text.setTextList(titleList);
                        bindingView.text.setText(11, 10, Color.WHITE);//设置属性
                        bindingView.text.setTextStillTime(3000);//设置停留时长间隔
                        bindingView.text.setAnimTime(300);//设置进入和退出的时间间隔
                        bindingView.text.startAutoScroll();
                    }

                }
            }
        });
    }








    /**
     * Null means no pulse is running; animChest only builds a new set when this is null, so
     * repeated InitPK_Btn calls do not stack animations.
     */
    private AnimatorSet animatorSet;

    /**
     * 可答题次数大于 0 时：按钮显示 pk_on，播放缩放动画，可点击；
     * 否则：按钮显示 pk_no，停止动画，不可点击
     */
    public void InitPK_Btn() {
        // For example, a stored count of 2 gives pk_on with the pulse, while 0 or a missing key
        // gives pk_no.
        if (SPUtils.getInt("answer_allow_num", 0) > 0) {
            bindingView.imgOn.setImageResource(R.mipmap.pk_on);
            bindingView.imgOn.setClickable(true);

            animChest(bindingView.imgOn);

            // Each call replaces the previous listener, so there is never more than one click
            // handler.
            bindingView.imgOn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 19 is both logged and stored under "pk_num_type" before the branch
                    // below runs.
                    new MeModel().clickLogType(19);
                    SPUtils.putInt("pk_num_type", 19);
                    //  在当前三个视频内 弹窗
                    if (SignUtils.INSTANCE.isCurrentThree2("answer_one", "answer_one_long")) {
                        new Dialog_pk(activity).show();
                    } else {
                        // Handled by the 603 subscription in initRxBus, which shows a reward
                        // video.
                        RxBus.getDefault().post(603, new RxBusBaseMessage(0, ""));
                    }
                }
            });
        } else {
            bindingView.imgOn.setImageResource(R.mipmap.pk_no);
            bindingView.imgOn.setClickable(false);
            // The reference is dropped after stopping, so the next positive count builds a fresh
            // animation.
            if (animatorSet != null) {
                animatorSet.end();
                animatorSet.cancel();
                animatorSet = null;
            }
        }
    }


    /**
     * Pulses the view between 90% and 110% scale every 2000 ms; both axes repeat without end, and
     * the set duration overrides each child's own.
     */
    private void animChest(View imgOn) {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(imgOn, "scaleX", 0.9f, 1.1f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(imgOn, "scaleY", 0.9f, 1.1f, 0.9f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);

            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(scaleX).with(scaleY);
            animatorSet.start();
        }
    }



    @Override
    protected void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // InitPK_Btn is re-run on every resume so the button reflects the stored count, which may
        // have changed while the screen was hidden.
        if (bindingView.imgOn != null) {
            InitPK_Btn();
        }
    }



    private void initFragmentList(TabTitleBean bean) {
        // Both lists are cleared first so a refresh replaces the pages instead of appending to the
        // old ones.
        mTitleList.clear();
        mFragments.clear();
        for (TabTitleBean.CateArrBean cateBean : bean.getCateArr()) {
            mTitleList.add(cateBean.getCate_name());
            mFragments.add(StrategyChildFragment.newInstance(cateBean.getCate_id()));
        }

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        bindingView.vp.setAdapter(adapter);
        // The limit equals the page count, so every page stays alive; with 5 categories the limit
        // is 5.
        bindingView.vp.setOffscreenPageLimit(bean.getCateArr().size());
        adapter.notifyDataSetChanged();

        // 设置tablayout 显示多少个菜单
        bindingView.tablayout.setxTabDisplayNum(7);
        bindingView.tablayout.setupWithViewPager(bindingView.vp);
    }

    /**
     * Subscriptions go through addSubscription so the base fragment holds them together with its
     * other subscriptions.
     */
    private void initRxBus() {
        // 收到事件 4 时弹出 PK 弹窗
        addSubscription(RxBus.getDefault().toObservable(4, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(@NonNull RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        // Event 4 opens the same Dialog_pk that a click on the active button can
                        // open.
                        new Dialog_pk(activity).show();
                    }
                }));


        //点击竞答广告位
        addSubscription(RxBus.getDefault().toObservable(603, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(@NonNull RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        // The ad location 5 is stored before either provider is called, and both
                        // receive the same argument 20.
                        SPUtils.putInt("AD_LOCATION", 5);

                        // randomShowAd chooses the provider, so a given click may show an ad from
                        // either one.
                        if (ShowAdUtils.randomShowAd()) {
                            TTVideoAd.showVideoAd(activity, 20);
                        } else {
                            GDTRewardVideo.showRewardAd(activity, 20);
                        }
                    }
                }));
    }



    /**
     * The argument is the rule text, not a heading; it is handed to RuleDialog, which pops up
     * centered with a vertical offset of 100.
     */
    private void showRuleDialog(String title) {
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new RuleDialog(activity, title))
                .show();
    }

}
