// Replacement of me.jingbin.bymvvm's BaseActivity, written from the app's callers: setContentView(layout) puts the
// page's data binding layout under a toolbar (base_activity_layout), shows loading / content / error states, creates
// the view model through the overridable createViewModel() and keeps Rx subscriptions until onDestroy.
package me.jingbin.bymvvm.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import me.jingbin.bymvvm.R;
import me.jingbin.bymvvm.databinding.BaseActivityLayoutBinding;
import me.jingbin.bymvvm.utils.StatusBarUtil;

public class BaseActivity<VM extends AndroidViewModel, SV extends ViewDataBinding> extends AppCompatActivity {

    // ViewModel
    protected VM viewModel;
    // 页面的 data binding 布局
    protected SV bindingView;
    // 外层布局：标题栏 + 内容容器
    protected BaseActivityLayoutBinding mBaseBinding;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.base_activity_layout, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);

        // 内容放在加载中 / 加载失败的下面
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(params);
        mBaseBinding.container.addView(bindingView.getRoot(), 0);
        super.setContentView(mBaseBinding.getRoot());

        initStatusBar();
        setToolBar();
        // 点击加载失败的布局重新加载
        mBaseBinding.llErrorRefresh.setOnClickListener(v -> {
            showLoading();
            onRefresh();
        });
        showLoading();
        viewModel = createViewModel();
    }

    /**
     * 创建ViewModel：默认取类型参数中的 VM（NoViewModel 时为 null），需要参数的 ViewModel 重写此方法
     */
    protected VM createViewModel() {
        return TypeArguments.viewModel(this, BaseActivity.class);
    }

    /**
     * 沉浸式状态栏：内容延伸到透明的状态栏下，标题栏加上状态栏的高度
     */
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.TRANSPARENT, 0);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        mBaseBinding.toolBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    /**
     * 标题栏作为 ActionBar（setTitle 显示在它上面），左侧返回键关闭页面
     */
    private void setToolBar() {
        setSupportActionBar(mBaseBinding.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mBaseBinding.toolBar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 标题栏右侧的文字（点击事件由页面设置在 mBaseBinding.toolbarRight 上）
     */
    public void setTitleRight(String text) {
        mBaseBinding.toolbarRight.setText(text);
        mBaseBinding.toolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * 不显示标题栏
     */
    public void setNoTitle() {
        mBaseBinding.toolBar.setVisibility(View.GONE);
    }

    protected void showLoading() {
        mBaseBinding.llProgressBar.setVisibility(View.VISIBLE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    protected void showContentView() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.GONE);
        bindingView.getRoot().setVisibility(View.VISIBLE);
    }

    protected void showError() {
        mBaseBinding.llProgressBar.setVisibility(View.GONE);
        mBaseBinding.llErrorRefresh.setVisibility(View.VISIBLE);
        bindingView.getRoot().setVisibility(View.GONE);
    }

    /**
     * 点击加载失败的布局后重新加载
     */
    protected void onRefresh() {
    }

    public void addSubscription(Disposable s) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
