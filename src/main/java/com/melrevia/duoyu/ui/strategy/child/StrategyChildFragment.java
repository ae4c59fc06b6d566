/*
 * Shows one category's article list in a pull-to-refresh, load-more list, and loads the first page
 * only once the fragment is both prepared and visible. The category id comes from the arguments
 * set by newInstance. Every fetch goes through getData, and the view model's page number decides
 * in the observer whether a result replaces the list or extends it. Tapping an item either opens
 * the article directly or, for reward-type items, may first show a gold dialog and open the
 * article only when a reward event arrives on the RxBus.
 */
package com.melrevia.duoyu.ui.strategy.child;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.strategy.StrategyAdapter;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentWelfareChildBinding;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.welfare.child.WelfareDetailsAct;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.dialog.BandPhoneDialog;
import com.melrevia.duoyu.view.dialog.GoldDialog;
import com.melrevia.duoyu.viewmodel.welfare.WelfareViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

public class StrategyChildFragment extends BaseFragment<WelfareViewModel, FragmentWelfareChildBinding> {
    /**
     * Bundle key under which newInstance stores the category id that onCreate reads back into mId.
     */
    private static final String ID = "Id";
    /**
     * Cleared by loadData once the first fetch is scheduled, so later visibility changes do not
     * reload the list.
     */
    private boolean mIsFirst = true;
    private String mId;
    /**
     * Set only after the list is built in onActivityCreated, so loadData cannot post a fetch
     * before bindingView and the adapter exist.
     */
    private boolean mIsPrepared;
    private StrategyAdapter articleAdapter;
    private FragmentActivity activity;
    private static Disposable rewardDisposable;//各分类共用：只让最后一次点击的文章响应奖励

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dialogs, navigation and the adapter, and assigned here so it is set before
        // onActivityCreated builds the list.
        activity = getActivity();
    }

    public static StrategyChildFragment newInstance(String mId) {
        StrategyChildFragment fragment = new StrategyChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, mId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mId stays null and is passed unchanged to every article request.
            mId = getArguments().getString(ID);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRefreshView();
        // Marked prepared before calling loadData, so a visible instance fetches right away and an
        // invisible one waits for a later loadData call.
        mIsPrepared = true;
        loadData();
    }

    @Override
    protected void loadData() {
        if (mIsPrepared && mIsVisible && mIsFirst) {
            showLoading();
            // The fetch is posted 150 ms later on the list view instead of running at once, and
            // the loading view stays up until the observer calls showContentView.
            bindingView.recyclerView.postDelayed(this::getData, 150);
            mIsFirst = false;
        }
    }

    private void getData() {
        viewModel.getArticleList("articleList", mId);
    }

    private boolean isAddFooter = false;

    private void initRefreshView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        //间隔线
        bindingView.recyclerView.addItemDecoration(new SpacesItemDecoration(activity, 1));
        articleAdapter = new StrategyAdapter(activity);
        bindingView.recyclerView.setAdapter(articleAdapter);
        bindingView.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced in the view model before fetching (for example, page 2
                // becomes 3) because the observer reads the same page to choose between appending
                // and replacing.
                int page = viewModel.getPage();
                viewModel.setPage(++page);
                getData();
            }
        }, 300);
        bindingView.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the observer replace the list and re-enable load more.
                viewModel.setPage(1);
                getData();
            }
        }, 300);
        bindingView.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                ArticleBean.ArticleArrBean itemData = articleAdapter.getItemData(position);
                // Tag 1 opens the article immediately, tags 2 and 3 go through the reward flow,
                // and any other tag opens nothing; the click is logged in every case.
                switch (itemData.getTag()) {
                    case 1:
                        //文章
                        if (!TextUtils.isEmpty(itemData.getUrl())) {
                            WebViewActivity.loadUrl(activity, itemData.getUrl(), itemData.getTitle());
                        } else {
                            WelfareDetailsAct.loadId(activity, itemData.getArticle_id(), itemData.getTitle(), true);
                        }
                        break;
                    case 2:
                    case 3:
                        setItemClick(itemData);
                        break;
                }
                MeModel meModel = new MeModel();
                meModel.clickLogType_new(8, 1, position);
            }
        });
        onObserveViewModel();
    }

    private void setItemClick(ArticleBean.ArticleArrBean articleArrBean) {
        // When getOpenGG returns 1, the gold dialog is shown and navigation waits for the event;
        // any other value opens the article straight away.
        if (AppConfigUtil.getOpenGG() == 1) {
            GoldDialog goldDialog = new GoldDialog(activity, 1, 3, articleArrBean);
            new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).offsetY(100).asCustom(goldDialog).show();
            // The previous tap's listener is disposed first, so its article does not also open
            // when the next reward event arrives.
            if (rewardDisposable != null && !rewardDisposable.isDisposed()) {
                rewardDisposable.dispose();
            }
            rewardDisposable = RxBus.getDefault().toObservable(50004, RxBusBaseMessage.class)
                    .subscribe(new Consumer<RxBusBaseMessage>() {
                        @Override
                        public void accept(RxBusBaseMessage entity) throws Exception {
                            // Events without an object are ignored, and the listener stays active
                            // for a later event.
                            if (entity.getObject() != null) {
                                RewardGoldBean rewardGoldBean = (RewardGoldBean) entity.getObject();
                                ToastUtil.showToastLong("恭喜您获得" + rewardGoldBean.getAward_point() + "金币");
                                if (!TextUtils.isEmpty(articleArrBean.getUrl())) {
                                    WebViewActivity.loadUrl(activity, articleArrBean.getUrl(), articleArrBean.getTitle());
                                } else {
                                    WelfareDetailsAct.loadId(activity, articleArrBean.getArticle_id(), articleArrBean.getTitle(), true);
                                }
                            }
                        }
                    });
            // Also passed to addSubscription along with the fragment's other subscriptions.
            addSubscription(rewardDisposable);
        } else {
            if (!TextUtils.isEmpty(articleArrBean.getUrl())) {
                WebViewActivity.loadUrl(activity, articleArrBean.getUrl(), articleArrBean.getTitle());
            } else {
                WelfareDetailsAct.loadId(activity, articleArrBean.getArticle_id(), articleArrBean.getTitle(), true);
            }
        }
    }

    private void showBandPhoneDialog() {
        new XPopup.Builder(activity).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).isCenterHorizontal(true).offsetY(100).asCustom(new BandPhoneDialog(activity)).show();
    }

    private void onObserveViewModel() {
        viewModel.getArticleList().observe(getViewLifecycleOwner(), new Observer<ArticleBean>() {
            @Override
            public void onChanged(ArticleBean articleBean) {
                showContentView();
                // A null bean or an empty article array counts as no data; a non-empty first page
                // resets the list, while later pages append and finish the load-more state.
                if (articleBean != null && articleBean.getArticleArr().size() > 0) {
                    if (viewModel.getPage() == 1) {
                        bindingView.recyclerView.setLoadMoreEnabled(true);
                        bindingView.recyclerView.setRefreshEnabled(true);
                        bindingView.recyclerView.setFootViewEnabled(false);
                        articleAdapter.setNewData(articleBean.getArticleArr());
                        // Scrolls back to the top so a refreshed list starts at its first item.
                        bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                    } else {
                        articleAdapter.addData(articleBean.getArticleArr());
                        bindingView.recyclerView.loadMoreComplete();
                    }
                } else if (viewModel.getPage() == 1) {
                    // An empty first page disables refresh and load more and shows the
                    // empty-layout footer; isAddFooter makes sure the footer is inflated only once
                    // and afterwards just re-enabled.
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
                    // An empty later page, for example page 4 after three full pages, marks the
                    // end of load more.
                    bindingView.recyclerView.loadMoreEnd();
                }
            }
        });
    }

    @Override
    protected void onRefresh() {
        // Same reset as pull-to-refresh: go back to page 1, then fetch again.
        viewModel.setPage(1);
        getData();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_welfare_child;
    }

}
