/*
 * Runs a three-reel slot-machine draw screen with a banner, a task list and reward-video payouts.
 * onActivityCreated builds the UI, requests banner and draw-info data, and registers LiveData
 * observers in getInfo; each observer redraws part of the screen when its data arrives. A draw
 * click asks the view model for a result, and the result observer starts CountThread. CountThread
 * posts runnableUi to the main thread every 100 ms, and runnableUi counts Count_Num down from 50
 * and stops the reels one by one. The non-null handler field marks a spin in progress and blocks
 * new draws until the last reel stops. A winning result offers a reward video whose completion
 * returns through onVideoComplete with code 17, which claims the reward for the draw's record id.
 */
package com.melrevia.duoyu.ui.giftbag;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.TasksAdapter;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.DrawBean;
import com.melrevia.duoyu.bean.GiftInfoBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.welfare.BannerBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentGiftBinding;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.PerfectClickListener;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.Dialog_SharingImg1;
import com.melrevia.duoyu.view.dialog.Dialog_SharingImg2;
import com.melrevia.duoyu.view.dialog.Dialog_SharingImg3;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.RuleDialog;
import com.melrevia.duoyu.viewmodel.gift.GiftViewModel;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.sbanner.config.ScaleRightTransformer;
import me.jingbin.sbanner.holder.SBannerViewHolder;

public class GiftFragment extends BaseFragment<GiftViewModel, FragmentGiftBinding> implements VideoCallBack {

    /**
     * Set on every onAttach and used for dialogs, ads and the task adapter.
     */
    private FragmentActivity activity;
    public static GiftFragment newInstance() {
        return new GiftFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initUI();

        viewModel.getBannerList("getBanner", "4");
        viewModel.getGiftInfo();
        getInfo();
        // Both reward-video providers are prepared up front because myDianji picks one of them at
        // random.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
    }

    /**
     * True once the banner has been configured and started; later data only updates its pages, and
     * onResume and onPause toggle autoplay only when it is set.
     */
    private boolean isLoadBanner = false;

    private AnimatorSet animatorSet;

    /**
     * The nine reel icons, indexed by Count_Num % 9 while the reels spin.
     */
    private List<Integer> mData = new ArrayList<>();
    /**
     * Latest draw info; it stays null until the first response arrives, which keeps the draw
     * button inert until then.
     */
    private GiftInfoBean mBeanInfo = null;
    /**
     * Latest draw result: runnableUi reads its three prize images, the result dialog reads its
     * point string and the code-17 video callback reads its record id.
     */
    private DrawBean mBean = null;
    private CountThread countThread = null;
    /**
     * Non-null only while a spin runs: created when a draw result starts the reels and cleared
     * when the last reel stops.
     */
    private Handler handler = null;
    /**
     * Volatile because runnableUi decrements it on the main thread while CountThread reads it in
     * its loop condition.
     */
    private volatile int Count_Num = 50;

    private void initUI() {

        // The flag defaults to true, so the tip appears on the first visit only; it is written
        // false before showing, and a tap on the tip hides it.
        if (SPUtils.getBoolean("laohujiTip",true)){
            SPUtils.putBoolean("laohujiTip",false);
            bindingView.rlTip.setVisibility(View.VISIBLE);
            bindingView.rlTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bindingView.rlTip.setVisibility(View.GONE);
                }
            });
        }else {
            bindingView.rlTip.setVisibility(View.GONE);
        }

        // imgL swings about its right edge from 15 to -15 degrees, and imgR swings about its left
        // edge from -15 to 15.
        Rotate(bindingView.imgL,2);
        Rotate(bindingView.imgR,1);

        animChest(bindingView.imgGuang);

        Translate_yindao(bindingView.imgYindaoGift);

        // Order matters: with Count_Num at 50 the first frame shows index 50 % 9 = 5, which is
        // icon_6.
        mData.add(R.mipmap.icon_1);
        mData.add(R.mipmap.icon_2);
        mData.add(R.mipmap.icon_3);
        mData.add(R.mipmap.icon_4);
        mData.add(R.mipmap.icon_5);
        mData.add(R.mipmap.icon_6);
        mData.add(R.mipmap.icon_7);
        mData.add(R.mipmap.icon_8);
        mData.add(R.mipmap.icon_9);

        bindingView.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts an RxBus message with code 0 and empty text, the same message a banner tap
                // sends.
                RxBus.getDefault().post(0,new RxBusBaseMessage(0,""));
            }
        });

        bindingView.imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeanInfo != null && handler == null) { // 转动中不再抽
                    // Once a tap is accepted, the guide arrow stays hidden for the rest of this
                    // view's life.
                    bindingView.imgYindaoGift.clearAnimation();
                    bindingView.imgYindaoGift.setVisibility(View.GONE);
                    // A remaining count above zero requests a draw; at zero or below, the
                    // out-of-chances dialog is shown with a no-op callback and nothing is
                    // requested.
                    if (mBeanInfo.getSlot_allow_num() > 0) {
                        viewModel.getDraw();
                    } else {
                        new Dialog_SharingImg3(getActivity(), new Dialog_SharingImg3.Share() {
                            @Override
                            public void Backlistener(View v) {
                            }
                        }).show();
                    }
                }
            }
        });

        bindingView.imgGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String note = "“老虎机”抽奖活动小规则：\n（1）每日登录即有3次免费抽奖机会哦~\n（2）当日完成每日任务还可再额外获得一次机会哦~\n" +
                        "（3）中奖后需观看一个小视频方能获得奖品哦~\n（4）若您抽中皮肤奖品，可在【我的】界面中【兑换记录】查看中奖的皮肤记录，" +
                        "并与客服联系兑换奖品哦~";
                showRuleDialog(note);
            }
        });
    }

    //播放广告回调
    @Override
    public void onVideoComplete(boolean isVideoComplete, int from) {
        // from is the request code passed when the video was started; myDianji uses 17, and
        // unknown codes do nothing.
        switch (from) {
            case -1:
                viewModel.doubledReward(viewModel.currentPlId, from);
                break;
            case 1:   //签到
                viewModel.userSign();
                viewModel.getGiftInfo();
                break;
            case 1001:       //签到双倍点券
                App.isDouble = false;
                viewModel.doubledReward(viewModel.currentPlId, from);
                break;
            case 17:      //抽奖中奖后的视频
                // Claims the reward for the record of the most recent draw, so mBean must already
                // be set; the result arrives in rewardGoldLiveData under key "17".
                viewModel.rewardGold("17", mBean.getRecord_id());
                break;
            default:
                break;
        }
    }
    /**
     * Shows a reward video after a winning draw, picking one of the two providers at random; code
     * 17 routes its completion to the draw-reward case of onVideoComplete.
     */
    public void myDianji(){
        SPUtils.putInt("AD_LOCATION", 19);
        if (ShowAdUtils.randomShowAd()) {
            TTVideoManager.INSTANCE.showVideoAd(activity, 17, this);
        } else {
            GDTVideoManager.INSTANCE.showVideoAd(activity, 17, this);
        }
    }

    private void showRuleDialog(String info) {
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new RuleDialog(activity, info))
                .show();

    }

    private ArrayList<String> titleList = new ArrayList<>();

    /**
     * The observers are bound to the view lifecycle, so each one gets the latest value when
     * registered and stops receiving values once the view is destroyed.
     */
    private void getInfo() {
        //banner广告的
        viewModel.getBannerList().observe(getViewLifecycleOwner(), new Observer<BannerBean>() {
            @Override
            public void onChanged(@Nullable BannerBean bannerBean) {
                if (bannerBean != null) {
                    setBannerData(bannerBean);
                } else {
                    showError();
                }
            }
        });

        viewModel.GetDraw().observe(getViewLifecycleOwner(), new Observer<DrawBean>() {  //点击Draw时返回的抽奖动画
            @Override
            public void onChanged(@Nullable DrawBean drawBean) {
                if (drawBean != null) {
                    mBean = drawBean;
                    // A result that arrives during a spin does not restart the reels, but it still
                    // replaces mBean, so the stopping reels show the newer prizes.
                    if(handler == null){
                        Count_Num = 50;
                        // Created on the main thread, where LiveData delivers, so runnableUi
                        // always runs there; the draw button treats a non-null handler as its busy
                        // flag.
                        handler = new Handler();
                        countThread = new CountThread();
                        countThread.start();
                    }
                    // The button nudge plays for every result, including one that arrives during a
                    // spin.
                    Translate(bindingView.imgBtn);
                } else {
                    showError();
                }
            }
        });

        //抽奖的
        viewModel.GetGiftInfo().observe(getViewLifecycleOwner(), new Observer<GiftInfoBean>() {
            @Override
            public void onChanged(@Nullable GiftInfoBean giftInfoBean) {
                // Runs before the null check so the loading state ends even when the request
                // failed.
                showContentView();
                if (giftInfoBean != null) {
                    mBeanInfo = giftInfoBean;
                    bindingView.progressBar.setProgress(giftInfoBean.getProcess_rate()) ;
                    bindingView.tvPb.setText(giftInfoBean.getProcess_rate() + "%");
                    // The bouncing guide arrow appears only when no draws remain.
                    if(giftInfoBean.getSlot_allow_num()==0){
                        bindingView.imgYindao.setVisibility(View.VISIBLE);
                        Translate_yindao(bindingView.imgYindao);
                    }else {
                        bindingView.imgYindao.clearAnimation();
                        bindingView.imgYindao.setVisibility(View.GONE);
                    }
                    // The label shows remaining over total chances, for example 2/4 when two of
                    // four are left.
                    bindingView.imgNum.setText("立即抽奖"+giftInfoBean.getSlot_allow_num()+"/"+giftInfoBean.getSlot_total_num());
                    // All three reels reset to the showcase prize image after each refresh.
                    GlideUtil.displayCircle(bindingView.listview1, giftInfoBean.getShow_prize(),20);
                    GlideUtil.displayCircle(bindingView.listview2, giftInfoBean.getShow_prize(),20);
                    GlideUtil.displayCircle(bindingView.listview3, giftInfoBean.getShow_prize(),20);

                    // The winner ticker is filled only once; later refreshes leave it alone unless
                    // the first winner list was empty.
                    if(titleList.size()==0){
                        titleList.addAll(giftInfoBean.getWinner_list());
                        bindingView.tvBanner.setTextList(titleList);
                        bindingView.tvBanner.setText(12, 10, 0xffffffff);
                        bindingView.tvBanner.setTextStillTime(3000);
                        bindingView.tvBanner.setAnimTime(300);
                        bindingView.tvBanner.startAutoScroll();
                    }

                    // A fresh adapter replaces the old one on every refresh, built with the view
                    // model as well as the task list.
                    TasksAdapter tasksAdapter = new TasksAdapter(activity, viewModel);
                    tasksAdapter.setData(giftInfoBean.getTask_list());
                    bindingView.listViewNew.setAdapter(tasksAdapter);

                } else {
                    showError();
                }
            }
        });

        //签到的
        viewModel.singLiveData.observe(getViewLifecycleOwner(), signBean -> {
            if (signBean != null) {
                // Sets both global flags; the double flag is cleared again in onVideoComplete case
                // 1001.
                App.isSigned = true;
                App.isDouble = true;
                showCommonDialog("签到成功", signBean.getAwardPoint());
                new MeModel().refresh();
            }
        });

        //看完广告视频后领取金币奖励的结果
        viewModel.rewardGoldLiveData.observe(getViewLifecycleOwner(), response -> {
            if (response == null) {
                return;
            }
            // Keys "11" and "17" show the same gold dialog; any other key shows nothing.
            switch (response.first) {
                case "11":
                    showCommonDialog("金币奖励", response.second.getAward_point());
                    break;
                case "17":     //点击抽奖成功，并看完广告
                    showCommonDialog("金币奖励", response.second.getAward_point());

                    break;
            }
            // Draw info is refreshed after every non-null result, whatever its key, so counts and
            // progress stay current.
            viewModel.getGiftInfo();
        });

        //翻倍领取的结果
        viewModel.doubledLiveData.observe(getViewLifecycleOwner(), pair -> {
            if (pair != null) {
                // The dialog shows twice the award held in the second element, for example 30
                // becomes 60; that element is cast to RewardGoldBean.
                DialogManager.INSTANCE.showCommonRewardDialog(activity, ((RewardGoldBean) pair.second).getAward_point() * 2);
            }
        });
    }

    private void setBannerData(BannerBean bean) {
        // A null bean, a null list or an empty list hides the banner instead of showing an empty
        // one.
        if (bean != null && bean.getAdArr() != null && bean.getAdArr().size() > 0) {
            bindingView.banner.setVisibility(View.VISIBLE);
            showBannerView(bean.getAdArr());
        } else {
            bindingView.banner.setVisibility(View.GONE);
        }
    }

    /**
     * 广告的
     */
    private void showBannerView(List<BannerBean.AdArrBean> list) {
        // The first non-empty list sets the indicators, the page transformer, a 5000 ms page delay
        // and the holders, then starts the banner; later lists only replace the pages.
        if (!isLoadBanner) {
            bindingView.banner.setIndicatorRes(R.drawable.banner_red, R.drawable.banner_grey)
                    .setBannerAnimation(ScaleRightTransformer.class)
                    .setDelayTime(5000)
                    .setPages(list, CustomViewHolder::new)
                    .start();
            bindingView.banner.startAutoPlay();
            isLoadBanner = true;
        } else {
            bindingView.banner.update(list);
        }
    }

    //自定义ViewHolder
    class CustomViewHolder implements SBannerViewHolder<BannerBean.AdArrBean> {
        /**
         * Set in createView and reused by onBind of the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_wanandroid, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean.AdArrBean data) {
            if (data != null) {
                // Each page loads its image with a corner radius of 20 and, when tapped, posts the
                // same code-0 RxBus message as the text button.
                GlideUtil.displayCircle(imageView, data.getAd_img(), 20);
                imageView.setOnClickListener(new PerfectClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        RxBus.getDefault().post(0, new RxBusBaseMessage(0, ""));
                    }
                });
            }
        }
    }

    /**
     * Time of the last draw-info refresh from onResume; because it starts at 0, the first resume
     * always refreshes.
     */
    private long mLastTime = 0;

    @Override
    public void onResume() {
        super.onResume();
        if (isLoadBanner) {
            bindingView.banner.startAutoPlay();
        }
        // A resume within 2000 ms of the last refresh skips the request; for example, a resume
        // 1500 ms after it only restarts the banner.
        if (System.currentTimeMillis() - mLastTime < 2000) {
            return;
        }
        mLastTime = System.currentTimeMillis();

        viewModel.getGiftInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLoadBanner) {
            bindingView.banner.stopAutoPlay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Count_Num = -1; // 停下转动：线程退出，已排队的刷新不再动界面
        if (isLoadBanner) {
            bindingView.banner.stopAutoPlay();
            bindingView.banner.releaseBanner();
            isLoadBanner = false;
        }
    }

    private void animChest(View view) {

        // The set is built once; a later call does nothing, even for a different view.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();

            // The scale pulses 0.9 to 1.1 to 0.9, each cycle lasting the set's 2000 ms, and each
            // animator repeats forever.
            ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.1f, 0.9f);
            ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.1f, 0.9f);

            animX.setRepeatCount(ObjectAnimator.INFINITE);
            animY.setRepeatCount(ObjectAnimator.INFINITE);

            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(animX).with(animY);
            animatorSet.start();
        }
    }

    /**
     * Press nudge: moves the view down by 4% of its parent's height in 500 ms, then back once in
     * reverse, about 1 s in all.
     */
    public void Translate(View view) {
        //偏移量按父布局尺寸的比例计算
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0.04f);

        translateAnimation.setDuration(500);
        translateAnimation.setRepeatCount(1);//动画的反复次数
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * Guide-arrow bob: shifts right by 3% of the parent's width and up by 3% of its height over
     * 600 ms, then back, forever.
     */
    public void Translate_yindao(View view) {
        //偏移量按父布局尺寸的比例计算
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,0.03f,
                Animation.RELATIVE_TO_PARENT,0,
                Animation.RELATIVE_TO_PARENT,-0.03f);

        translateAnimation.setDuration(600);
        translateAnimation.setRepeatCount(Animation.INFINITE);//动画的反复次数
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
    }

    /**
     * When a is 1 the view pivots on the middle of its left edge and swings from -15 to 15
     * degrees; any other value pivots on the middle of its right edge and swings from 15 to -15.
     * Each swing lasts 2000 ms and reverses forever.
     */
    public void Rotate(View view,int a){
        RotateAnimation rotate1;
        if(a==1){
            rotate1 = new RotateAnimation(-15, 15, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0.5f);
        }else {
            rotate1 = new RotateAnimation(15, -15, Animation.RELATIVE_TO_SELF,1, Animation.RELATIVE_TO_SELF,0.5f);
        }
        rotate1.setDuration(2000);
        rotate1.setRepeatCount(Animation.INFINITE);//动画的反复次数
        rotate1.setRepeatMode(Animation.REVERSE);
        view.startAnimation(rotate1);
    }

    /**
     * Timing thread only: it never touches views and just posts runnableUi, so the countdown
     * itself happens on the main thread.
     */
    private class CountThread extends Thread {
        @Override
        public void run() {
            Handler handler = GiftFragment.this.handler; // 转完时主线程会把字段置空
            // Runs until the count drops below zero; a post that lands after the count has passed
            // zero matches no branch in runnableUi and only decrements again.
            while ( Count_Num>= 0) {
                handler.post(runnableUi);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Draws one reel frame per call. From 50 down to 1 the third reel cycles icons, the second
     * also cycles above 10 and the first above 20, so the reels stop at 20, 10 and 0, roughly 3 s,
     * 4 s and 5 s after the first frame.
     */
    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {
            if(Count_Num>0){
                bindingView.listview3.setImageResource(mData.get(Count_Num%9));
                if(Count_Num>10){
                    bindingView.listview2.setImageResource(mData.get(Count_Num%9));
                }
                if(Count_Num>20){
                    bindingView.listview1.setImageResource(mData.get(Count_Num%9));
                }
            }
            // At each stop value the reel shows the real prize image; img_list needs at least
            // three entries, indexes 0 to 2 for reels one to three.
            if(Count_Num==20)
                GlideUtil.displayCircle(bindingView.listview1, mBean.getImg_list().get(0),20);
            if(Count_Num==10)
                GlideUtil.displayCircle(bindingView.listview2, mBean.getImg_list().get(1),20);
            if(Count_Num==0){
                GlideUtil.displayCircle(bindingView.listview3, mBean.getImg_list().get(2),20);
                // Clearing the field re-enables the draw button right away, before the result
                // dialog appears.
                handler = null;

                // The result dialog waits 1000 ms after the last reel stops.
                bindingView.listview3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) return; // 页面已关闭
                        String point = mBean.getPoint_num();
                        // A point string of "0" shows the no-prize dialog; any other value shows
                        // the prize dialog, whose callback starts the reward video.
                        if("0".equals(point)){
                            new Dialog_SharingImg2(getActivity(), new Dialog_SharingImg2.Share() {
                                @Override
                                public void Backlistener(View v) {
                                }
                            }).show();
                        }else {
                            new Dialog_SharingImg1(getActivity(), new Dialog_SharingImg1.Share() {
                                @Override
                                public void Backlistener(View v) {
                                    myDianji();
                                }
                            },point).show();
                        }
                        // Refreshes draw info so the remaining count and progress reflect the draw
                        // just made.
                        viewModel.getGiftInfo();
                    }
                }, 1000);
            }
            // The count is always decremented, so the call at 0 leaves -1 and ends CountThread's
            // loop.
            Count_Num--;
        }
    };

    /**
     * Passes 12 and this fragment, as the VideoCallBack, to the shared gold dialog.
     */
    private void showCommonDialog(String title, int point) {
        DialogManager.INSTANCE.showCommonGoldDialog(activity, title, point, 12, this);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_gift;
    }
}
