/*
 * Declares the typed view fields of the activity_header_base layout and the static ways to get
 * them. The inflate overloads build the view tree and its binding together through
 * inflateInternal. bind attaches a binding to a view already inflated from that layout. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, which do the actual work. Every field is assigned once in the constructor.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.MyNestedScrollView;

public abstract class ActivityHeaderBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final MyNestedScrollView mnsBase;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Wraps a ViewStub whose layout is not inflated until requested. After inflation, the proxy
   * exposes the inflated root and any binding for it.
   */
  @NonNull
  public final ViewStubProxy vsErrorRefresh;

  @NonNull
  public final ViewStubProxy vsLoading;

  /**
   * Subclasses call this with views already found in the inflated tree. _localFieldCount sizes the
   * base class's tracking of observed fields.
   */
  protected ActivityHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout headerContainer, MyNestedScrollView mnsBase,
      FrameLayout rlRoot, RelativeLayout titleContainer, ViewStubProxy vsErrorRefresh,
      ViewStubProxy vsLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headerContainer = headerContainer;
    this.mnsBase = mnsBase;
    this.rlRoot = rlRoot;
    this.titleContainer = titleContainer;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With it false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHeaderBaseBinding>inflateInternal(inflater, R.layout.activity_header_base, root, attachToRoot, bindingComponent);
  }

  /**
   * Passes no parent and false, so the layout root's layout attributes are not resolved against
   * any container and the tree stays detached.
   */
  @NonNull
  public static ActivityHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityHeaderBaseBinding>inflateInternal(inflater, R.layout.activity_header_base, null, false, bindingComponent);
  }

  public static ActivityHeaderBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHeaderBaseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityHeaderBaseBinding)bind(bindingComponent, view, R.layout.activity_header_base);
  }
}
