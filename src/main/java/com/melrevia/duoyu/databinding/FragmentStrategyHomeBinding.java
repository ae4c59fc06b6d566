/*
 * Exposes six views of the fragment_strategy_home layout, handed in by a concrete subclass through
 * the protected constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_strategy_home.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes the component as Object.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.R;
import com.androidkun.xtablayout.XTabLayout;
import com.melrevia.duoyu.view.textview.VerticalTextview;

public abstract class FragmentStrategyHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOn;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final VerticalTextview text;

  @NonNull
  public final TextView tvGuize;

  @NonNull
  public final ViewPager vp;

  /**
   * Several parameters share a type, for example ImageView and TextView, so a subclass that swaps
   * two arguments still compiles but binds the wrong view. The order must match the field
   * assignments below.
   */
  protected FragmentStrategyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOn, RelativeLayout rl, XTabLayout tablayout, VerticalTextview text,
      TextView tvGuize, ViewPager vp) {
    // The superclass receives the root view and the count of observed local fields before the
    // final view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOn = imgOn;
    this.rl = rl;
    this.tablayout = tablayout;
    this.text = text;
    this.tvGuize = tvGuize;
    this.vp = vp;
  }

  @NonNull
  public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root still
    // supplies layout parameters if it is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_strategy_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, which the type argument treats
    // as this class.
    return ViewDataBinding.<FragmentStrategyHomeBinding>inflateInternal(inflater, R.layout.fragment_strategy_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it forwards with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_strategy_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStrategyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the inflated view gets no layout parameters until it is added to a parent.
    return ViewDataBinding.<FragmentStrategyHomeBinding>inflateInternal(inflater, R.layout.fragment_strategy_home, null, false, component);
  }

  @NonNull
  public static FragmentStrategyHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStrategyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_strategy_home.
    return (FragmentStrategyHomeBinding)bind(component, view, R.layout.fragment_strategy_home);
  }
}
