/*
 * Exposes eight views of the fragment_welfare_home layout: a banner, a search row, a tab layout
 * and a ViewPager, among others. A concrete subclass passes these views into the protected
 * constructor. Every static inflate and bind overload passes R.layout.fragment_welfare_home to
 * ViewDataBinding.inflateInternal or bind. Each form without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and calls the overload that takes the component as Object.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.R;
import com.androidkun.xtablayout.XTabLayout;

import me.jingbin.sbanner.SBannerView;

public abstract class FragmentWelfareHomeBinding extends ViewDataBinding {
  @NonNull
  public final SBannerView banner;

  @NonNull
  public final TextView editSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XTabLayout tablayout;

  @NonNull
  public final RelativeLayout topview;

  @NonNull
  public final TextView tv;

  @NonNull
  public final ViewPager vp;

  /**
   * The arguments are assigned in this order. editSearch and tv are both TextView, so swapping
   * them would compile but bind the wrong view.
   */
  protected FragmentWelfareHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBannerView banner, TextView editSearch, ImageView imgSearch, LinearLayout llSearch,
      XTabLayout tablayout, RelativeLayout topview, TextView tv, ViewPager vp) {
    // The superclass records the root view and the count of observed local fields before the final
    // view fields are set. Those fields can be set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.llSearch = llSearch;
    this.tablayout = tablayout;
    this.topview = topview;
    this.tv = tv;
    this.vp = vp;
  }

  @NonNull
  public static FragmentWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, a non-null root
    // still provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welfare_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_welfare_home and returns its binding, which the type
    // argument treats as this class.
    return ViewDataBinding.<FragmentWelfareHomeBinding>inflateInternal(inflater, R.layout.fragment_welfare_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelfareHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: it forwards null as root and false as attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_welfare_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the inflated view has no layout parameters until it is added to a
    // parent.
    return ViewDataBinding.<FragmentWelfareHomeBinding>inflateInternal(inflater, R.layout.fragment_welfare_home, null, false, component);
  }

  @NonNull
  public static FragmentWelfareHomeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWelfareHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from fragment_welfare_home. Otherwise the binding
    // returned for that layout id would not be this type.
    return (FragmentWelfareHomeBinding)bind(component, view, R.layout.fragment_welfare_home);
  }
}
