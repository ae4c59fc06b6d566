/*
 * Typed data-binding handle for the activity_free_answer_detail_item_layout layout, exposing its
 * FreeAnswerDetailItemViewModel variable. The static inflate overloads create the views and the
 * binding together, either under a parent or detached. bind wraps a root view that already exists.
 * Every path ends in a ViewDataBinding helper keyed by
 * R.layout.activity_free_answer_detail_item_layout, and the overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel;

public abstract class ActivityFreeAnswerDetailItemLayoutBinding extends ViewDataBinding {
  /**
   * Null until a view model is set; getViewModel returns it unchanged.
   */
  @Bindable
  protected FreeAnswerDetailItemViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable fields it tracks for this
   * layout.
   */
  protected ActivityFreeAnswerDetailItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable FreeAnswerDetailItemViewModel viewModel);

  @Nullable
  public FreeAnswerDetailItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeAnswerDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one has been set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_detail_item_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root view is added to root; with false, root only supplies
    // layout params and the caller attaches the view later, as list adapters require.
    return ViewDataBinding.<ActivityFreeAnswerDetailItemLayoutBinding>inflateInternal(inflater, R.layout.activity_free_answer_detail_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeAnswerDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached and its layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_detail_item_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeAnswerDetailItemLayoutBinding>inflateInternal(inflater, R.layout.activity_free_answer_detail_item_layout, null, false, component);
  }

  @NonNull
  public static ActivityFreeAnswerDetailItemLayoutBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; the view must be that layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup runs by layout id, so the cast holds only when view really is the root of
    // activity_free_answer_detail_item_layout.
    return (ActivityFreeAnswerDetailItemLayoutBinding)bind(component, view, R.layout.activity_free_answer_detail_item_layout);
  }
}
