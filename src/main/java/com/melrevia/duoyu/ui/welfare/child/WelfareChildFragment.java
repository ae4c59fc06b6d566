/*
 * Shows a paged article list for the id passed in the fragment's arguments, fetching the first
 * page once the views exist and the fragment is visible, and later pages on pull-to-refresh or
 * load-more. Fetches go through the view model, and its LiveData drives the screen: article pages
 * replace or append adapter data, snap-up data fills an optional header and starts a one-second
 * countdown thread, and reward data opens gold dialogs. Tapping an article compares the user's
 * points and activity with the item's requirements to pick a dialog, an ad-limit check or a detail
 * page. Rewarded video ads report back through onVideoComplete, which forwards them to the view
 * model's reward methods.
 */
package com.melrevia.duoyu.ui.welfare.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.welfare.ArticleAdapter;
import com.melrevia.duoyu.bean.SnapUpBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentWelfareChildBinding;
import com.melrevia.duoyu.databinding.LayoutMiaoshaBinding;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.TimeUtil;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.GoldDialog;
import com.melrevia.duoyu.view.dialog.WelfareGoldDialog;
import com.melrevia.duoyu.viewmodel.welfare.WelfareViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * Also acts as the VideoCallBack handed to both ad managers and to the gold dialogs.
 */
public class WelfareChildFragment extends BaseFragment<WelfareViewModel, FragmentWelfareChildBinding> implements VideoCallBack{

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ID = "Id";
    private static final String POSITION = "position";
    private String mId;
    /**
     * Cleared as soon as the first fetch is scheduled, so visibility changes after that never
     * trigger another initial load.
     */
    private boolean mIsFirst = true;
    private ArticleAdapter articleAdapter;
    private FragmentActivity activity;
    /**
     * The empty-state footer is inflated and added only once; later empty first pages just
     * re-enable it.
     */
    private boolean isAddFooter = false;
    /**
     * Defaults to -1, so without arguments the snap-up header (which needs 0) is never added.
     */
    private int mPosition = -1;

    /**
     * Set only after initRefreshView has built the list, so loadData calls made earlier return
     * without touching views.
     */
    private boolean mIsPrepared;
    /**
     * Inflated only when the snap-up header is added; null otherwise.
     */
    private LayoutMiaoshaBinding viewDataBinding;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached as the context for the adapter, dialogs, pages and ads.
        activity = getActivity();
    }

    public static WelfareChildFragment newInstance(String id,int position) {
        WelfareChildFragment fragment = new WelfareChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        bundle.putInt(POSITION, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString(ID);
            mPosition = getArguments().getInt(POSITION);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before mIsPrepared is set and loadData runs, because it creates the adapter and
        // registers the LiveData observers that receive the first page.
        initRefreshView();
        mIsPrepared = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Needs all three: views prepared, fragment visible (mIsVisible comes from BaseFragment),
        // and no earlier load; e.g. a fragment made visible before onActivityCreated returns here
        // and is loaded from onActivityCreated instead.
        if (!mIsPrepared || !mIsVisible || !mIsFirst) {
            return;
        }
        showLoading();

        // The fetch runs 150 ms later on the list's message queue, after the loading state is
        // shown.
        bindingView.recyclerView.postDelayed(() -> {
            getData();
        }, 150);

        mIsFirst = false;
    }

    private void getData() {
        // The page number is held by the view model; results arrive through the getArticleList()
        // LiveData observed below.
        viewModel.getArticleList("articleList", mId);
    }

    private void initRefreshView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        bindingView.recyclerView.setLayoutManager(manager);
        articleAdapter = new ArticleAdapter(activity,viewModel);
        bindingView.recyclerView.addItemDecoration(new SpacesItemDecoration(activity, 1));
        bindingView.recyclerView.setAdapter(articleAdapter);

        // The stored flag must be exactly 1 and the fragment must be at position 0 for the header
        // to appear.
        int is_open = SPUtils.getInt("flash_sale", 0);

        if (mPosition == 0 && is_open == 1) {
            //推荐第一个首页加秒杀
            viewDataBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_miaosha, (ViewGroup) bindingView.recyclerView.getParent(), false);
            bindingView.recyclerView.addHeaderView(viewDataBinding.getRoot());
            // Result is delivered to the getSnapUpList observer, which fills this header.
            viewModel.SnapUpList();
        }


        bindingView.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before fetching, so the observer sees a page other than
                // 1 and appends instead of replacing.
                int i = viewModel.getPage();
                viewModel.setPage(++i);
                getData();
            }
        }, 300);

        bindingView.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the observer replace the list and scroll back to the
                // top.
                viewModel.setPage(1);
                getData();
            }
        }, 300);

        bindingView.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ArticleBean.ArticleArrBean itemData = articleAdapter.getItemData(position);
                setItemClick(itemData);
            }
        });
        // Observers are registered once here, tied to the view lifecycle.
        onObserveViewModel();
    }

    private void setItemClick(ArticleBean.ArticleArrBean item) {
        // With no logged-in user the tap is ignored.
        if (UserUtil.getUserInfo() == null) return;
        if (item != null) {
            // getPoint and getNeed_active must hold integer strings; Integer.valueOf throws
            // otherwise.
            int point = Integer.valueOf(item.getPoint());
            GoldDialog dialog;
            // Dialog mode: 0 for cost of 1000 or more, 4 for less than 1000, 2 when activity is
            // too low; e.g. cost 1500, user points 2000, need_active 10 with user active 12 gives
            // 0, cost 500 gives 4, user active 5 gives 2.
            int D_type = 0;
            //用户积分
            int points = UserUtil.getUserInfo().getPoints();
            if (point <= points) {//积分够
                if (Integer.valueOf(item.getNeed_active()) <= UserUtil.getUserInfo().getActive()) {
                    //活跃大于
                    if (Integer.valueOf(item.getPoint()) >= 1000) {
                        D_type = 0;//大于1000元  输现金卡号
                    }else {
                        D_type = 4;//小于1000元 输微信账号
                    }
                } else {
                    D_type = 2;//活跃不够
                }
                dialog = new GoldDialog(activity, D_type, item);
                new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).offsetY(100).asCustom(dialog).show();
            } else {
                //积分太少
                if (AppConfigUtil.getOpenGG() == 1) {
                    Limit_GG(2, 1);
                } else {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        WebViewActivity.loadUrl(activity, item.getUrl(),item.getTitle());
                    } else {
                        WelfareDetailsAct.loadId(activity, item.getArticle_id(), item.getTitle(), true);
                    }
                }
            }
        }
    }

    private void onObserveViewModel() {
        viewModel.getArticleList().observe(getViewLifecycleOwner(), new Observer<ArticleBean>() {
            @Override
            public void onChanged(ArticleBean articleBean) {
                showContentView();
                // An empty result on page 1 means nothing to show, so paging is disabled, the
                // empty footer shown and the adapter cleared; on a later page it only marks
                // load-more as finished.
                if (articleBean == null || articleBean.getArticleArr().size() <= 0) {
                    if (viewModel.getPage() == 1) {
                        bindingView.recyclerView.setLoadMoreEnabled(false);
                        bindingView.recyclerView.setRefreshEnabled(false);
                        if (!isAddFooter) {
                            bindingView.recyclerView.addFooterView(LayoutInflater.from(activity).inflate(R.layout.layout_loading_empty, bindingView.recyclerView, false));
                            isAddFooter = true;
                        } else {
                            bindingView.recyclerView.setFootViewEnabled(true);
                        }
                        articleAdapter.setNewData(null);
                    } else {
                        bindingView.recyclerView.loadMoreEnd();
                    }
                } else {
                    // A non-empty first page re-enables paging, hides the empty footer and
                    // replaces the data.
                    if (viewModel.getPage() == 1) {
                        bindingView.recyclerView.setLoadMoreEnabled(true);
                        bindingView.recyclerView.setRefreshEnabled(true);
                        bindingView.recyclerView.setFootViewEnabled(false);
                        articleAdapter.setNewData(articleBean.getArticleArr());
                        bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                    } else {
                        // Later pages are appended and the load-more spinner is released.
                        articleAdapter.addData(articleBean.getArticleArr());
                        bindingView.recyclerView.loadMoreComplete();
                    }
                }
            }

        });
        viewModel.getSnapUpList().observe(getViewLifecycleOwner(), new Observer<SnapUpBean>() {
            @Override
            public void onChanged(SnapUpBean snapUpBean) {
                if (snapUpBean != null) {
                    viewDataBinding.tvSession.setText(snapUpBean.getGame_time()+"场");
                    List<SnapUpBean.ItemBean> itemBeans = snapUpBean.getItem();
                    // At least three items are required: exactly the first three fill the fixed
                    // slots, extra items are ignored, and the countdown starts only in this case.
                    if (itemBeans!=null && itemBeans.size()>=3){
                        countdown = snapUpBean.getCountdown();
                        // 0 selects the "until start" label in the countdown, any other value
                        // "until end".
                        is_open = snapUpBean.getIs_open();
                        StartTime();
                        GlideUtil.displayCircle(viewDataBinding.img1,itemBeans.get(0).getImage_url(),10);
                        GlideUtil.displayCircle(viewDataBinding.img2,itemBeans.get(1).getImage_url(),10);
                        GlideUtil.displayCircle(viewDataBinding.img3,itemBeans.get(2).getImage_url(),10);
                        viewDataBinding.tvPoint1.setText(itemBeans.get(0).getExchange_point() );
                        viewDataBinding.tvPoint2.setText(itemBeans.get(1).getExchange_point() );
                        viewDataBinding.tvPoint3.setText(itemBeans.get(2).getExchange_point() );
                        viewDataBinding.tvTitle1.setText(itemBeans.get(0).getGoods_short_name());
                        viewDataBinding.tvTitle2.setText(itemBeans.get(1).getGoods_short_name());
                        viewDataBinding.tvTitle3.setText(itemBeans.get(2).getGoods_short_name());
                        viewDataBinding.tvCost1.setText(itemBeans.get(0).getCost_value());
                        viewDataBinding.tvCost2.setText(itemBeans.get(1).getCost_value());
                        viewDataBinding.tvCost3.setText(itemBeans.get(2).getCost_value());
                        // setFlags replaces the whole paint flag set with strike-through only,
                        // marking the crossed-out original price.
                        viewDataBinding.tvCost1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        viewDataBinding.tvCost2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        viewDataBinding.tvCost3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


                    }
                    // Set whenever data arrives, even with fewer than three items; the tap opens
                    // the snap-up screen and sends a click log.
                    viewDataBinding.rlMiaosha.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activity.startActivity(new Intent(activity, SnapUpActivity.class));
                            MeModel meModel = new MeModel();
                            meModel.clickLogType_new(1,1,"","","","","");
                        }
                    });
                }
            }
        });

        // Only the "2" key is handled: the ad count is refreshed (type 2 stores it), then a gold
        // dialog shows the awarded points with this fragment as callback.
        viewModel.rewardGoldLiveData.observe(getViewLifecycleOwner(), it -> {
            if (it == null) return;
            switch (it.first) {
                case "2":
                    Limit_GG(2, 2);
                    DialogManager.INSTANCE.showCommonGoldDialog(activity, "金币奖励", it.second.getAward_point(), 2, this);
                    break;
            }
        });

        // Only the -1 key is handled; the dialog shows twice the awarded points, e.g. 50 becomes
        // 100.
        viewModel.doubledLiveData.observe(getViewLifecycleOwner(), it -> {
            if (it == null) return;
            switch (it.first) {
                case -1:
                    Limit_GG(2, 2);
                    DialogManager.INSTANCE.showCommonDoubleGoldDialog(activity, it.second.getAward_point() * 2, 2, this);
                    break;
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Same reset as pull-to-refresh: page 1, then refetch.
        viewModel.setPage(1);
        getData();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_welfare_child;
    }


    /**
     * code  -1 二倍奖励   2正常奖励
     */
    @Override
    public void onVideoComplete(boolean isPlayComplete, int code) {
        // Code -1 requests the doubled reward for the view model's current id, code 2 the normal
        // reward; any other code does nothing.
        if (code == -1) {
            //播放结束调用奖励接口
            viewModel.doubledReward(viewModel.currentPlId, code);
        } else if (code == 2) {
            //播放结束调用奖励接口
            viewModel.rewardGold("2");
        }
    }

    /**
     * type = 1  表示正常逻辑  2表示  成功领取二次广告
     */
    public void Limit_GG(final int adType, final int type) {
        // Asks the server on an IO thread and handles the answer on the main thread; type 1 shows
        // the ad-offer dialog only when the result is 1, type 2 just stores the result under
        // "gg_num", and a null reply or any error shows the daily-limit toast.
        String sessionId = UserUtil.getSessionId();
        HttpClient.Builder.getService().Limit_GG(sessionId, adType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {

                        if (bean != null) {
                            if (type == 1) {
                                if (bean.getResult() == 1) {
                                    WelfareGoldDialog goldDialog = new WelfareGoldDialog(activity, new WelfareGoldDialog.GotoGG() {
                                        @Override
                                        public void Backlistener(View view) {
                                            Show_GG();
                                        }
                                    });
                                    goldDialog.show();
                                } else {
                                    ToastUtil.showToastLong("此处金币奖励已达今日上限，换个地方试试吧~");
                                }
                            } else {
                                SPUtils.putInt("gg_num", bean.getResult());
                            }
                        } else {
                            ToastUtil.showToastLong("此处金币奖励已达今日上限，换个地方试试吧~");
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showToastLong("此处金币奖励已达今日上限，换个地方试试吧~");
                    }
                });

    }

    public void Show_GG() {
        // Records ad location 2 before showing, then randomShowAd picks which ad manager plays;
        // both report back with code 2 to this fragment.
        SPUtils.putInt("AD_LOCATION", 2);
        if (ShowAdUtils.randomShowAd()) {
            TTVideoManager.INSTANCE.showVideoAd(activity, 2, this);
        } else {
            GDTVideoManager.INSTANCE.showVideoAd(activity, 2, this);
        }
    }

    /**
     * Created with the looper of the thread that builds the fragment; countdown ticks are posted
     * here so they can update the header views.
     */
    private Handler handler = new Handler();
    /**
     * Volatile because the countdown thread reads it while posted ticks write it.
     */
    public volatile boolean is_Start = true;
    public int countdown = 0;
    private int is_open = 0;
    /**
     * The thread keeps looping only while it is still the object stored here, so clearing or
     * replacing the field stops it.
     */
    private volatile CountThread countThread = null;

    public void StartTime() {
        // If a thread is already running it is not restarted; it simply keeps ticking from the
        // updated countdown.
        is_Start = true;
        if (countThread == null) {
            countThread = new CountThread();
            countThread.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field ends the thread's loop at its next check, and removing callbacks
        // drops ticks already posted.
        countThread = null; // 离开时停下倒计时
        handler.removeCallbacksAndMessages(null);
    }

    private class CountThread extends Thread {

        @Override
        public void run() {
            while (is_Start && countThread == this) { // 换了新线程或页面已销毁时退出
                // Each tick runs on the handler's thread, so countdown, is_Start and the views
                // change only there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        countdown--;
                        String timeStrBySecond = TimeUtil.formatTime(countdown);
                        if (is_open == 0) {
                            viewDataBinding.tvSessionTime.setText("距开始 " + timeStrBySecond);
                        } else {
                            viewDataBinding.tvSessionTime.setText("距结束 " + timeStrBySecond);
                        }
                        // At zero the thread stops and fresh snap-up data is requested; its
                        // observer sets a new countdown and StartTime starts a new thread. E.g.
                        // starting at 3, ticks show 2, 1, then 0 and refetch.
                        if (countdown <= 0) {
                            is_Start = false;
                            countThread = null;
                            viewModel.SnapUpList();
                        } else {
                            is_Start = true;
                        }


                    }
                });
                try {
                    // One tick per second; an interruption is only printed and the loop continues.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
