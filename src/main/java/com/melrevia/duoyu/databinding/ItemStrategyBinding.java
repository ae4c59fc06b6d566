package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

/**
 * Base type for the item_strategy layout. It holds an article image and three text views as
 * public, non-null fields.
 */
public abstract class ItemStrategyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The local field count is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ItemStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArticle, TextView tvDesc, TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArticle = ivArticle;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater take layout params from it, even when attachToRoot is false.
    // The default component is used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_strategy, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStrategyBinding>inflateInternal(inflater, R.layout.item_strategy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_strategy, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<ItemStrategyBinding>inflateInternal(inflater, R.layout.item_strategy, null, false, component);
  }

  @NonNull
  public static ItemStrategyBinding bind(@NonNull View view) {
    // Uses the default component, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_strategy.
    return (ItemStrategyBinding)bind(component, view, R.layout.item_strategy);
  }
}
