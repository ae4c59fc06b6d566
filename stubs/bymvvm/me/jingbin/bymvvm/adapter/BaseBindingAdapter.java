// Replacement of me.jingbin.bymvvm's BaseBindingAdapter, written from the app's callers: a ByRecyclerView adapter
// whose items use one data binding layout; subclasses fill the binding in bindView().
package me.jingbin.bymvvm.adapter;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;
import me.jingbin.library.adapter.BaseByViewHolder;

public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BaseBindingHolder<T, B>> {

    private final int mLayoutId;

    public BaseBindingAdapter(@LayoutRes int layoutId) {
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseBindingHolder<T, B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingHolder<T, B>(parent, mLayoutId) {
            @Override
            protected void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position) {
                bindView(this, bean, binding, position);
                binding.executePendingBindings();
            }
        };
    }

    /**
     * 填充一项的数据
     */
    @SuppressWarnings("rawtypes")
    protected abstract void bindView(BaseBindingHolder holder, T bean, B binding, int position);
}
