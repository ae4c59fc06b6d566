/*
 * Drives the personal-center screen: it builds a list whose header holds the profile, a banner and
 * two nested task lists, fills them from MeViewModel home data and the locally stored user info,
 * and routes header, task and banner taps to other screens, sign-in, sharing, WEIXIN binding or
 * rewarded videos. Rewards run in a loop: a tap opens a dialog or video, then onVideoComplete or
 * an activity result asks the view model for coins. The view model's LiveData then drives a result
 * dialog, and a bus post on code 50001 reloads user info. Banner auto-play follows the
 * isLoadBanner flag, which onResume, onPause, onInvisible and onDestroy all check. initRefreshView
 * must run before setOnClick, because setOnClick wires views of headerBinding.
 */
package com.melrevia.duoyu.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.me.MeHomeAdapter;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.UserInfoBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.me.MeHomeBean;
import com.melrevia.duoyu.bean.me.QQGroupBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentMeBinding;
import com.melrevia.duoyu.databinding.HeaderItemMeBinding;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;
import com.melrevia.duoyu.ui.me.child.AboutUsAct;
import com.melrevia.duoyu.ui.me.child.BindPhoneCodeAct;
import com.melrevia.duoyu.ui.me.child.CodeScanAct;
import com.melrevia.duoyu.ui.me.child.ExchangeAct;
import com.melrevia.duoyu.ui.me.child.FeedbackAct;
import com.melrevia.duoyu.ui.me.child.InviteAct;
import com.melrevia.duoyu.ui.me.child.UserInfoAct;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.PerfectClickListener;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.CommonGoldDialog;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.QQTipDialog;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.library.ByRecyclerView;
import me.jingbin.sbanner.config.ScaleRightTransformer;
import me.jingbin.sbanner.holder.SBannerViewHolder;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Passes itself as the VideoCallBack to the dialogs and video managers it opens with this, so
 * their outcomes come back through onVideoComplete keyed by pId.
 */
public class MeFragment extends BaseFragment<MeViewModel, FragmentMeBinding> implements VideoCallBack {
    /**
     * Set true only at the end of onActivityCreated; loadData and onInvisible act only when it is
     * true, so they never reach views before they exist.
     */
    private boolean mIsPrepared;
    /**
     * Lets loadData fetch the home data on the first visible pass only; later fetches come from
     * onRefresh, onResume and the bus.
     */
    private boolean mIsFirst = true;
    /**
     * True once the banner has been configured and started; it decides between first setup and
     * update in showBannerView and guards each auto-play start, stop and release.
     */
    private boolean isLoadBanner = false;
    /**
     * Adapter of the outer list; it is given no data here and only hosts the header view that
     * carries the content.
     */
    private MeHomeAdapter mAdapter;
    private MeHomeAdapter mAdapterNew;
    private MeHomeAdapter mAdapterDay;
    /**
     * Rebuilt on each home response by setListData: module "1" tasks go to mListNew, module "2"
     * tasks to mListDay.
     */
    private List<MeHomeBean.TaskListBean> mListNew = new ArrayList<>();
    private List<MeHomeBean.TaskListBean> mListDay = new ArrayList<>();
    /**
     * Holds the header views; it is created in initRefreshView, so each method that touches it
     * assumes that has run.
     */
    private HeaderItemMeBinding headerBinding;
    /**
     * 请求CAMERA权限码
     */
    public static final int RC_CAMERA = 1;

    /**
     * Host activity captured in onAttach and used as the Context for adapters, dialogs and ads.
     */
    private FragmentActivity activity;

    /**
     * Request code for the scan screen; onActivityResult reads SCAN_RESULT under this code.
     */
    public static final int REQUEST_CODE_SCAN = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the header must be inflated before setOnClick wires its views, and
        // mIsPrepared is raised only after both.
        showContentView();
        initRefreshView();
        setOnClick();

        mIsPrepared = true;
        // Preloads both ad sources so a video is ready when a task or dialog asks for one.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible it posts bus code 50001, whose subscriber in
            // initRxBus reloads user info through MeModel.
            RxBus.getDefault().post(50001, new RxBusBaseMessage(0, ""));
        }
    }

    /**
     * 为 RecyclerView 添加 header
     */
    private void initRefreshView() {
        // Inflated against the outer list's parent only to get layout params (attach is false);
        // addHeaderView then attaches it to the list.
        headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_item_me, (ViewGroup) bindingView.xrv.getParent(), false);

        // Each nested list gets its own adapter, and item animators are off so setNewData swaps
        // rows without animation.
        headerBinding.xrv.setLayoutManager(new LinearLayoutManager(activity));
        headerBinding.xrv.setItemAnimator(null);
        mAdapterNew = new MeHomeAdapter(activity);
        headerBinding.xrv.setAdapter(mAdapterNew);

        headerBinding.xrvDaily.setLayoutManager(new LinearLayoutManager(activity));
        headerBinding.xrvDaily.setItemAnimator(null);
        mAdapterDay = new MeHomeAdapter(activity);
        headerBinding.xrvDaily.setAdapter(mAdapterDay);

        // 添加头部
        bindingView.xrv.addHeaderView(headerBinding.getRoot());

        bindingView.xrv.setLayoutManager(new LinearLayoutManager(activity));
        bindingView.xrv.setItemAnimator(null);
        mAdapter = new MeHomeAdapter(activity);
        bindingView.xrv.setAdapter(mAdapter);

        headerBinding.xrvDaily.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position indexes the daily adapter's data; the tap is handled like any task and
                // also logged with type 9 and the position.
                MeHomeBean.TaskListBean headerBean = mAdapterDay.getItemData(position);
                setOnclick(headerBean);
                new MeModel().clickLogType_new(9, 1, position);
            }
        });

        headerBinding.xrv.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // New-user tasks use the same key dispatch without the extra position log;
                // setOnclick still logs type 8 for both lists.
                MeHomeBean.TaskListBean headerBean = mAdapterNew.getItemData(position);
                setOnclick(headerBean);
            }
        });

        // The red dot on the sign-in entry stays until App.isSigned records today's sign-in.
        if (App.isSigned) {
            headerBinding.ivRedSign.setVisibility(View.GONE);
        } else {
            headerBinding.ivRedSign.setVisibility(View.VISIBLE);
        }

        // Sign-in result: a non-null bean sets the signed and doubling flags, shows the award with
        // source 12, then asks MeModel to refresh.
        viewModel.singLiveData.observe(getViewLifecycleOwner(), userSignBean -> {
            if (userSignBean == null) {
                return;
            }
            App.isSigned = true;
            App.isDouble = true;
            showCommonDialog("签到成功", userSignBean.getAwardPoint(), 12);

            new MeModel().refresh();
        });

        // pair.first is the reward key that was passed to rewardGold and pair.second the granted
        // coins; a null pair is skipped before any lookup.
        viewModel.rewardGoldLiveData.observe(getViewLifecycleOwner(), pair -> {
            if (pair == null) {
                return;
            }
            switch (pair.first) {
                case "5":
                    showBindWxDialog(pair.second.getAward_point());
                    break;
                case "6":
                    showBindPhoneDialog(pair.second.getAward_point());
                    break;
                // Key 11 arrives after a video started by Show_GG; Limit_GG with type 2 re-reads
                // the remaining count into gg_num before the dialog opens.
                case "11":
                    Limit_GG(13,2);
                    showCommonDialog("金币奖励", pair.second.getAward_point(), 13);
                    break;
            }
            // Any non-null reward, including keys not matched above, posts 50001 so user info is
            // reloaded.
            RxBus.getDefault().post(50001, new RxBusBaseMessage(0, ""));
        });

        // pair.first is the pId given to doubledReward: -1 opens a further double-gold dialog and
        // 1001 a reward dialog. Both show twice the granted coins, so an award of 50 appears as
        // 100.
        viewModel.doubledLiveData.observe(getViewLifecycleOwner(), pair -> {
            if (pair == null) {
                return;
            }
            switch (pair.first) {
                case -1:
                    Limit_GG(13,2);
                    DialogManager.INSTANCE.showCommonDoubleGoldDialog(activity, pair.second.getAward_point() * 2, 11, this);
                    break;
                case 1001:
                    DialogManager.INSTANCE.showCommonRewardDialog(activity, pair.second.getAward_point() * 2);
                    break;
            }

            RxBus.getDefault().post(50001, new RxBusBaseMessage(0, ""));
        });

        getHome();
        initRxBus();
    }


    private void setOnClick() {
        //设置
        headerBinding.ivSetting.setOnClickListener(v -> AboutUsAct.start(getActivity()));
        // Scanning always goes through the camera permission check before the scanner opens.
        headerBinding.ivScanCode.setOnClickListener(v -> starCodeScanAct(getActivity()));
        // 头像
        headerBinding.ivPhoto.setOnClickListener(v -> UserInfoAct.start(getActivity()));
        headerBinding.tvUsername.setOnClickListener(v -> UserInfoAct.start(getActivity()));
        //邀请码
        headerBinding.llInvitation.setOnClickListener(v -> {
            // Opening the invite screen also hides its red dot and logs click type 9.
            InviteAct.start(getActivity());
            headerBinding.ivRedInvitation.setVisibility(View.GONE);
            new MeModel().clickLogType(9);
        });
        //兑换记录
        headerBinding.llExchange.setOnClickListener(v -> ExchangeAct.start(getActivity()));
        //意见反馈
        headerBinding.llFeedback.setOnClickListener(v -> FeedbackAct.start(getActivity()));
        // The message icon opens the same feedback screen as the feedback row.
        headerBinding.imgMsg.setOnClickListener(v -> FeedbackAct.start(getActivity()));
        //签到
        headerBinding.llSign.setOnClickListener(v -> {
            // The red dot is hidden as soon as the dialog opens, whatever the sign-in outcome.
            showSignDialog();
            headerBinding.ivRedSign.setVisibility(View.GONE);
        });
        //专属客服
        headerBinding.llService.setOnClickListener(v -> viewModel.getQQGroup());
    }

    /**
     * Dispatches a task by key; unlisted keys only reach the log, and each tap is logged with type
     * 8 after its action starts.
     */
    private void setOnclick(MeHomeBean.TaskListBean lis) {
        switch (lis.getKey()) {
            case 1:
                showSignDialog();
                break;
            case 2:
                // Key 2 records ad location 13 before the video and loads the next one right after
                // showing it, so a later tap has one ready.
                SPUtils.putInt("AD_LOCATION", 13);
                TTVideoAd.showVideoAd(activity, 2);
                TTVideoAd.loadVideoAd(activity);
                break;
            case 5:
                bandWX();
                break;
            case 6:
                // The result returns in onActivityResult, where RESULT_OK for this code claims
                // reward key 6.
                startActivityForResult(new Intent(activity, BindPhoneCodeAct.class), BindPhoneCodeAct.REQUEST_CODE);
                break;
            case 7:
                // Posts message 1 on bus code 0 for other screens; this fragment subscribes only
                // to codes 5, 50001 and 3001.
                RxBus.getDefault().post(0, new RxBusBaseMessage(1, ""));
                break;
            case 8:
                share();
                break;
            case 9:
                CardCollectAct.start(getActivity());
                break;
            case 10:
                AnswerAct.start(activity);
                break;
            case 11:
                // Key 11 first asks the server whether ad_id 13 may still be shown (type 1);
                // Show_GG runs only if the answer is 1.
                Limit_GG(13,1);
                break;
        }
        new MeModel().clickLogType(8);
    }

    /**
     * Queries the server limit for ad_id with the session id. For type 1, a user request, result 1
     * shows the video, while any other result, a null body or an error shows the
     * come-back-tomorrow toast. Any other type only stores the result in gg_num and stays silent
     * on errors.
     */
    public void Limit_GG(int ad_id,int type) {
        String sessionId = UserUtil.getSessionId();
        // The request runs on the io scheduler, its result is handled on the main thread, and the
        // subscription is handed to addSubscription.
        addSubscription(HttpClient.Builder.getService().Limit_GG(sessionId, ad_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean data) throws Exception {
                        if (data != null) {
                            if (type == 1){
                                if (data.getResult() == 1){
                                    Show_GG();
                                }else {
                                    ToastUtil.showToastLong("今日创意视频来不及上新啦，明日再来吧~");
                                }
                            }else {
                                SPUtils.putInt("gg_num",data.getResult());
                            }
                        }else if (type == 1) {
                            ToastUtil.showToastLong("今日创意视频来不及上新啦，明日再来吧~");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (type == 1) {
                            ToastUtil.showToastLong("今日创意视频来不及上新啦，明日再来吧~");
                        }
                    }
                }));
    }

    /**
     * Marks ad location 13, then picks one of two video managers by ShowAdUtils.randomShowAd; both
     * get pId 11, which onVideoComplete turns into rewardGold("11").
     */
    public void Show_GG(){
        SPUtils.putInt("AD_LOCATION", 13);
        if (ShowAdUtils.randomShowAd()){
            TTVideoManager.INSTANCE.showVideoAd(activity, 11, this);
        }else {
            GDTVideoManager.INSTANCE.showVideoAd(activity, 11, this);
        }
    }

    private void showSignDialog() {
        DialogManager.INSTANCE.showSignDialog(activity, this);
    }

    /**
     * from tells the dialog which flow it came from: 12 after sign-in, 13 for key 11 rewards.
     */
    private void showCommonDialog(String title, int rewardGold, int from) {
        DialogManager.INSTANCE.showCommonGoldDialog(activity, title, rewardGold, from, this);
    }

    private void showBindPhoneDialog(int rewardGold) {
        // Stores location 36 under AD_LOCATION_2 before showing; showBindWxDialog stores 37 there.
        SPUtils.putInt("AD_LOCATION_2", 36);

        // Confirm scrolls the outer list to the position equal to its item count, that is, toward
        // its end.
        new CommonGoldDialog.Builder(activity)
                .setTitle("绑定成功")
                .setMessage(Html.fromHtml("恭喜获得 <font color='#CA0010'>" + rewardGold + "</font> 金币"))
                .setDrawableStart(null)
                .setCancelText("知道了")
                .setConfirmText("更多奖励")
                .setConfirmClickListener(v -> bindingView.xrv.smoothScrollToPosition(bindingView.xrv.getAdapter().getItemCount()))
                .show();
    }

    /**
     * Also reused by showShareGoldDialog for share rewards; its cancel button is hidden, so only
     * the confirm button is shown.
     */
    private void showBindWxDialog(int rewardGold) {
        SPUtils.putInt("AD_LOCATION_2", 37);

        new CommonGoldDialog.Builder(activity)
                .setTitle("金币奖励")
                .setMessage(Html.fromHtml("恭喜获得 <font color='#CA0010'>" + rewardGold + "</font> 金币"))
                .setCancelVisibility(View.GONE)
                .setConfirmText("知道了")
                .setDrawableStart(null)
                .show();
    }


    /**
     * Registers two observers: home data fills the task lists and banner, and QQ group data opens
     * a centered popup shifted down by 100, or shows a toast when null.
     */
    private void getHome() {
        viewModel.getResult().observe(getViewLifecycleOwner(), new Observer<MeHomeBean>() {
            @Override
            public void onChanged(@Nullable MeHomeBean bean) {
                // The content view is shown first, so even a null result replaces the loading
                // state before showError.
                showContentView();
                if (bean == null) {
                    showError();
                    return;
                }
                setListData(bean);
                setBannerData(bean);
            }

        });

        viewModel.getQQ().observe(getViewLifecycleOwner(), new Observer<QQGroupBean>() {
            @Override
            public void onChanged(@Nullable QQGroupBean qqGroupBean) {
                if (qqGroupBean == null) {
                    ToastUtils.showShort("暂无数据");
                    return;
                }
                new XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                        .isCenterHorizontal(true)
                        .offsetY(100)
                        .asCustom(new QQTipDialog(activity, qqGroupBean))
                        .show();
            }
        });
    }

    /**
     * Called by the base class as visibility changes: it resumes the banner once it exists, and
     * fetches home data only on the first visible pass after preparation.
     */
    @Override
    protected void loadData() {
        if (mIsPrepared && isLoadBanner) {
            // Calls onResume directly to restart banner play and refresh the header.
            onResume();
        }

        if (mIsPrepared && mIsVisible && mIsFirst) {
            mIsFirst = false;
            viewModel.getMeData("userCenter");
        }
    }

    /**
     * Subscribes to three bus codes: 5 refreshes the header through showDataView, 50001 reloads
     * user info, and a Boolean on 3001 claims the WEIXIN bind reward key 5, whose result opens
     * showBindWxDialog.
     */
    private void initRxBus() {
        // 刷新列表接收器
        addSubscription(RxBus.getDefault().toObservable(5, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage eventBusBean) {
                        showDataView();
                    }
                })
        );

        // 用户数据接收器
        addSubscription(RxBus.getDefault().toObservable(50001, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage eventBusBean) {
                        new MeModel().getUserInfo();
                    }
                })
        );
        // 微信绑定接收器
        addSubscription(RxBus.getDefault().toObservable(3001, Boolean.class)
                .subscribe(aBoolean -> viewModel.rewardGold("5")));
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh refetches the same userCenter data.
        viewModel.getMeData("userCenter");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play restarts only once the banner has been built; before that, nothing is playing.
        if (isLoadBanner) {
            headerBinding.banner.startAutoPlay();
        }
        showDataView();
    }

    /**
     * Re-requests home data, then fills the header from UserUtil's stored info. Nothing is written
     * when no info or no user name is stored, and an empty picture string keeps the current
     * avatar.
     */
    private void showDataView() {
        if (headerBinding.tvUsername == null) {
            return;
        }

        if (viewModel == null) {
            return;
        }
        viewModel.getMeData("userCenter");
        UserInfoBean bean = UserUtil.getUserInfo();
        if (bean == null || TextUtils.isEmpty(bean.getUser_name())) {
            return;
        }
        headerBinding.tvUsername.setText(bean.getUser_name());
        headerBinding.tvGold.setText("" + bean.getPoints());
        headerBinding.tvActive.setText("" + bean.getActive() );
        if (!"".equals(bean.getUser_picture())) {
            GlideUtil.displayCircle(headerBinding.ivPhoto, bean.getUser_picture(), 30);
        }
    }

    @Override
    protected void onInvisible() {
        // Pauses banner play when the page is hidden, the counterpart of loadData's resume.
        if (mIsPrepared && isLoadBanner) {
            onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLoadBanner) {
            headerBinding.banner.stopAutoPlay();
        }
    }


    /**
     * Rebuilds both task lists from the response. For example, tasks (module 1, key 5), (module 2,
     * key 11) and (module 2, key 1) with getOpenGG() not 1 give mListNew [key 5] and mListDay [key
     * 1]; with 1, key 11 also stays in the daily list. Module values other than 1 and 2 are
     * dropped.
     */
    private void setListData(MeHomeBean dataBeans) {
        // A null or empty task list clears both adapters but leaves the new-user section's
        // visibility as it was.
        if (dataBeans.getTaskList() != null && dataBeans.getTaskList().size() > 0) {
            mListNew.removeAll(mListNew);
            mListDay.removeAll(mListDay);
            for (MeHomeBean.TaskListBean taskListBean : dataBeans.getTaskList()) {
                // equals is called on getTask_module, so each task must carry a module value.
                if (taskListBean.getTask_module().equals("1")) {
                    mListNew.add(taskListBean);
                } else if (taskListBean.getTask_module().equals("2")) {
                    if (taskListBean.getKey() == 11){
                        if (AppConfigUtil.getOpenGG() == 1){
                            mListDay.add(taskListBean);
                        }
                    }else {
                        mListDay.add(taskListBean);
                    }
                }
            }

            // The new-user block is hidden when no module 1 task arrives, while the daily list is
            // set even when empty.
            if (mListNew.size() > 0) {
                headerBinding.rlNewPeople.setVisibility(View.VISIBLE);
                mAdapterNew.setNewData(mListNew);
            } else {
                headerBinding.rlNewPeople.setVisibility(View.GONE);
            }
            mAdapterDay.setNewData(mListDay);

        } else {
            mAdapterNew.setNewData(null);
            mAdapterDay.setNewData(null);
        }
    }


    private void setBannerData(MeHomeBean bean) {
        // With no ads the banner is only hidden; isLoadBanner and the built pages stay as they
        // were.
        if (bean == null || bean.getAdArr() == null || bean.getAdArr().size() <= 0) {
            headerBinding.banner.setVisibility(View.GONE);
            return;
        }

        headerBinding.banner.setVisibility(View.VISIBLE);
        showBannerView(bean.getAdArr());
    }

    private void showBannerView(List<MeHomeBean.AdArrBean> urls) {
        // The first call sets the indicators, the scale transformer and a 5000 ms delay, builds
        // pages with CustomViewHolder and starts play; later calls only swap the data.
        if (!isLoadBanner) {
            headerBinding.banner.setIndicatorRes(R.drawable.banner_red, R.drawable.banner_grey)
                    .setBannerAnimation(ScaleRightTransformer.class)
                    .setDelayTime(5000)
                    .setPages(urls, CustomViewHolder::new)
                    .start();
            headerBinding.banner.startAutoPlay();
            isLoadBanner = true;
        } else {
            headerBinding.banner.update(urls);
        }
    }

    /**
     * Routes a finished video by pId: 1 claims sign-in, 11 claims reward key 11, and 1001 and -1
     * request a doubled reward for viewModel.currentPlId, with 1001 first clearing App.isDouble.
     * Other pIds do nothing.
     */
    @Override
    public void onVideoComplete(boolean isSuccess, int pId) {
        switch (pId) {
            case 1:
                viewModel.userSign();
                break;
            case 11:
                viewModel.rewardGold("11");
                break;
            case 1001:
                App.isDouble = false;
                viewModel.doubledReward(viewModel.currentPlId, pId);
                break;
            case -1:
                viewModel.doubledReward(viewModel.currentPlId, pId);
                break;
        }
    }

    /**
     * An inner, non-static class, so its click handler can call the fragment's getActivity and
     * getContext; each holder keeps the one ImageView it created.
     */
    class CustomViewHolder implements SBannerViewHolder<MeHomeBean.AdArrBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner_wanandroid, null);
            imageView = view.findViewById(R.id.iv_banner);
            return view;
        }

        @Override
        public void onBind(Context context, int position, MeHomeBean.AdArrBean data) {
            // A null entry keeps whatever image the view already had.
            if (data == null) {
                return;
            }
            GlideUtil.displayCircle(imageView, data.getAd_img(), 20);

            imageView.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // is_type "1" means an in-app target chosen by urlid: 1 opens card collection,
                    // 2 opens answers, and 3 posts to bus codes 0 and 6002 with the ad entry,
                    // while other urlid values do nothing. Any other type treats urlid as a web
                    // address and ad_name as the title.
                    if ("1".equals(data.getIs_type())) {
                        String urlid = data.getUrlid();
                        if ("1".equals(urlid)) {
                            CardCollectAct.start(getActivity());
                        } else if ("2".equals(urlid)) {
                            AnswerAct.start(getActivity());
                        } else if ("3".equals(urlid)) {
                            RxBus.getDefault().post(0, new RxBusBaseMessage(0, ""));
                            RxBus.getDefault().post(6002, new RxBusBaseMessage(0, data));
                        }
                    } else {
                        WebViewActivity.loadUrl(getContext(), data.getUrlid(), data.getAd_name());
                    }
                    // Each banner tap is logged with type 7 and the page position, including taps
                    // on unmatched urlid values.
                    new MeModel().clickLogType_new(7, 1, position);
                }
            });
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_me;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful phone binding claims reward key 6, whose result opens showBindPhoneDialog.
        if (requestCode == BindPhoneCodeAct.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            viewModel.rewardGold("6");
        }

        if (resultCode == Activity.RESULT_OK) {
            // Scanned text is read from the SCAN_RESULT extra and shown as a toast; a null intent
            // is skipped.
            if (data != null && requestCode == REQUEST_CODE_SCAN) {
                /**二维码或者条形码信息*/
                String scanResult = data.getStringExtra("SCAN_RESULT");
                ToastUtils.showLong(scanResult);
            }
        }
    }

    /**
     * 分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share claims reward key 8; the LiveData is observed with the activity
            // as its owner, and the result reuses the bind dialog.
            ToastUtils.showLong("分享成功");
            new MeModel().RewardGold("8", false, 0).observe(activity, result -> {

                showShareGoldDialog(result);

            });
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showLong("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showLong("取消");
        }
    };

    private void showShareGoldDialog(RewardGoldBean data) {
        // A null result or a zero award shows nothing.
        if (data == null || data.getAward_point() == 0) {
            return;
        }
        if (data != null) {
            showBindWxDialog(data.getAward_point());
        }
    }

    private void bandWX() {
        // Requests the user's WEIXIN profile, and authListener receives the result.
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desrription 授权开始的回调
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @desrption 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Reads openid, name, iconurl and sex from the profile map and hands them to
            // MeModel.bindWX; a missing key gives null.
            String openid = data.get("openid");
            String name = data.get("name");
            String photoUrl = data.get("iconurl");
            String sex = data.get("sex");
            new MeModel().bindWX(openid, name, photoUrl, sex);
        }

        /**
         * @desrption 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showLong("失败");
        }

        /**
         * @desrption 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showLong("取消了");
        }
    };

    private void share() {
        // The share image comes from a bundled mipmap, scaled down and kept as PNG.
        UMImage image = new UMImage(getActivity(), R.mipmap.bg_share_wx);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩

        image.compressFormat = Bitmap.CompressFormat.PNG;  //PNG 格式，保留透明背景

        // Opens the share board limited to WEIXIN and QQ, with text plus the image, and reports
        // through shareListener.
        new ShareAction(getActivity())
                .withText("多鱼：http://app.example/share.html?")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .open();
    }


    @Override
    public void onDestroy() {
        // Stops and releases the banner and clears the flag so no later call restarts it, then
        // empties and drops both task adapters; mAdapter is left as it is.
        super.onDestroy();
        if (isLoadBanner) {
            headerBinding.banner.stopAutoPlay();
            headerBinding.banner.releaseBanner();
            isLoadBanner = false;
        }

        if (mAdapterNew != null) {
            mAdapterNew.clear();
            mAdapterNew = null;
        }
        if (mAdapterDay != null) {
            mAdapterDay.clear();
            mAdapterDay = null;
        }
    }


    /**
     * 检测拍照的权限
     */
    @AfterPermissionGranted(RC_CAMERA)
    private void checkCameraPermissions() {
        // @AfterPermissionGranted makes EasyPermissions call this method again once CAMERA is
        // granted under RC_CAMERA, so the scan starts without a second tap.
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            startScan(activity, CodeScanAct.class);
        } else {
            // 没有权限，现在去申请
            EasyPermissions.requestPermissions(this, "App扫码需要用到拍摄权限",
                    RC_CAMERA, perms);
        }
    }

    private void startScan(Context mContext, Class<?> cls) {
        // Opens the scan screen with custom enter and exit animations and waits for a result under
        // REQUEST_CODE_SCAN.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(mContext, R.anim.in, R.anim.out);
        Intent intent = new Intent(mContext, cls);
        startActivityForResult(intent, REQUEST_CODE_SCAN, options.toBundle());
    }

    /* 启动二维码扫描*/
    private void starCodeScanAct(Context mContext) {
        checkCameraPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions, which is what re-runs checkCameraPermissions
        // after a grant.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
