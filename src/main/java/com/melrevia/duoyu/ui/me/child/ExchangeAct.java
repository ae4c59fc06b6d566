/*
 * Lists exchange records with pull-to-refresh and paged load-more. The page number lives in
 * MeViewModel: refresh sets it to 1, load-more adds 1, and both then call getExchangeList. One
 * observer on getExchange decides, from the current page and whether the list is empty, whether to
 * replace, append, show an empty footer or end paging. The loading state set in onCreate lasts
 * until the first result arrives.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.me.ExchangeAdapter;
import com.melrevia.duoyu.bean.me.ExchangeBean;
import com.melrevia.duoyu.databinding.ActivityMeExchangeBinding;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.library.ByRecyclerView;
import me.jingbin.library.decoration.SpacesItemDecoration;

/**
 * 兑换记录
 */
public class ExchangeAct extends BaseActivityStatusBar<MeViewModel, ActivityMeExchangeBinding> {
    private ExchangeAdapter adapter;
    /**
     * Guards against inflating the empty-state footer more than once; after the first time, the
     * existing footer is only re-enabled.
     */
    private boolean isAddFooter = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_exchange);
        getIntentData();
        showLoading();
        initView();
        // initRefreshView also registers the observer, so this happens before the first getData
        // request.
        initRefreshView();
        getData();
    }

    private void getIntentData() {
        getIntent().getExtras();
    }

    private void initView() {
        setTitle("兑换记录");
    }

    private void getData() {
        viewModel.getExchangeList();
    }

    private void initRefreshView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        bindingView.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ExchangeAdapter(this);
        bindingView.recyclerView.addItemDecoration(new SpacesItemDecoration(this,1));
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.setOnLoadMoreListener(new ByRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so the observer sees the new number; for
                // example, page 1 becomes 2 and a non-empty answer is appended rather than
                // replacing the list.
                int page = viewModel.getPage();
                viewModel.setPage(page + 1);
                getData();
            }
        }, 300);
        bindingView.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.setPage(1);
                getData();
            }
        }, 300);
        onObserveViewModel();
    }

    private void onObserveViewModel() {
        viewModel.getExchange().observe(this, new Observer<ExchangeBean>() {
            @Override
            public void onChanged(ExchangeBean exchangeBean) {
                showContentView();
                // A null bean and an empty list are treated the same, as no data.
                if (null != exchangeBean&& exchangeBean.getList().size()>0) {
                    // First page with data: paging and refresh are switched back on, the empty
                    // footer is hidden, and the list is replaced and scrolled to the top.
                    if (viewModel.getPage() == 1) {
                        bindingView.recyclerView.setLoadMoreEnabled(true);
                        bindingView.recyclerView.setRefreshEnabled(true);
                        bindingView.recyclerView.setFootViewEnabled(false);
                        adapter.setNewData(exchangeBean.getList());
                        bindingView.recyclerView.getLayoutManager().scrollToPosition(0);
                    } else {
                        adapter.addData(exchangeBean.getList());
                        bindingView.recyclerView.loadMoreComplete();
                    }
                } else {
                    // An empty first page disables load-more and refresh and shows the empty
                    // footer. An empty later page only signals the end; for example, page 3
                    // returning no items calls loadMoreEnd, and the page stays 3 until the next
                    // refresh.
                    if (viewModel.getPage() == 1) {
                        bindingView.recyclerView.setLoadMoreEnabled(false);
                        bindingView.recyclerView.setRefreshEnabled(false);
                        if (!isAddFooter) {
                            bindingView.recyclerView.addFooterView(LayoutInflater.from(ExchangeAct.this).inflate(R.layout.layout_loading_empty, bindingView.recyclerView, false));
                            isAddFooter = true;
                        } else {
                            bindingView.recyclerView.setFootViewEnabled(true);
                        }
                        // Clears any rows left from an earlier load.
                        adapter.setNewData(null);
                    } else {
                        bindingView.recyclerView.loadMoreEnd();
                    }
                }
            }
        });
    }

    /**
     * Override of the base class hook; it resets to page 1 the same way the pull-to-refresh
     * listener does.
     */
    @Override
    protected void onRefresh() {
        viewModel.setPage(1);
        getData();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
