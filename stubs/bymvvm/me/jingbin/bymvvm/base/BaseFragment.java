// Replacement of me.jingbin.bymvvm's BaseFragment, written from the app's callers: the page's data binding layout
// (setContent()) in a container with loading / content / error states, the view model created in
// onActivityCreated, lazy loading through setUserVisibleHint (mIsVisible, loadData(), onInvisible()) and Rx
// subscriptions kept until onDestroy.
package me.jingbin.bymvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.jingbin.bymvvm.R;

public abstract class BaseFragment<VM extends AndroidViewModel, SV extends ViewDataBinding> extends Fragment {

    // ViewModel
    protected VM viewModel;
    // 页面的 data binding 布局
    protected SV bindingView;
    // 是否对用户可见（setUserVisibleHint）
    protected boolean mIsVisible = false;
    // 加载中
    private View mLoadingView;
    // 加载失败
    private View mRefresh;
    private CompositeDisposable mCompositeDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ll = inflater.inflate(R.layout.base_fragment_layout, container, false);
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        RelativeLayout contentContainer = ll.findViewById(R.id.container);
        contentContainer.addView(bindingView.getRoot(), 0);
        mLoadingView = ll.findViewById(R.id.ll_progress_bar);
        mRefresh = ll.findViewById(R.id.ll_error_refresh);
        mRefresh.setOnClickListener(v -> {
            showLoading();
            onRefresh();
        });
        showLoading();
        return ll;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = TypeArguments.viewModel(this, BaseFragment.class);
    }

    /**
     * 页面的 data binding 布局
     */
    public abstract int setContent();

    /**
     * 在 ViewPager 中切换到本页（或离开本页）时调用：可见时 loadData()，不可见时 onInvisible()
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            mIsVisible = true;
            loadData();
        } else {
            mIsVisible = false;
            onInvisible();
        }
    }

    protected void onInvisible() {
    }

    /**
     * 页面可见时加载数据；可能早于 onActivityCreated 调用，子类自己判断是否已准备好
     */
    protected void loadData() {
    }

    /**
     * 点击加载失败的布局后重新加载
     */
    protected void onRefresh() {
    }

    protected void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    protected void showContentView() {
        mLoadingView.setVisibility(View.GONE);
        mRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    protected void showError() {
        mLoadingView.setVisibility(View.GONE);
        mRefresh.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    public void addSubscription(Disposable s) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(s);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
