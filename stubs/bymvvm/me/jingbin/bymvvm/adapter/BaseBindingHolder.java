// Replacement of me.jingbin.bymvvm's BaseBindingHolder, written from the app's callers: a ByRecyclerView view holder
// that inflates an item's data binding layout and keeps its binding.
package me.jingbin.bymvvm.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

public abstract class BaseBindingHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {

    public final B binding;

    public BaseBindingHolder(ViewGroup viewGroup, @LayoutRes int layoutId) {
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false));
    }

    private BaseBindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
