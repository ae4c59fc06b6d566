package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

import me.jingbin.library.ByRecyclerView;

public abstract class FragmentWelfareChildBinding extends ViewDataBinding {
  @NonNull
  public final ByRecyclerView recyclerView;

  protected FragmentWelfareChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ByRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWelfareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welfare_child, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareChildBinding>inflateInternal(inflater, R.layout.fragment_welfare_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welfare_child, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareChildBinding>inflateInternal(inflater, R.layout.fragment_welfare_child, null, false, component);
  }

  @NonNull
  public static FragmentWelfareChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfareChildBinding)bind(component, view, R.layout.fragment_welfare_child);
  }
}
