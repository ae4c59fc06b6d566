/*
 * Declares the view fields of the snap-up fragment item layout and the factory methods that
 * produce them. Each inflate or bind overload without a component fetches
 * DataBindingUtil.getDefaultComponent(). It then forwards to its Object-typed twin, which calls
 * inflateInternal or bind with R.layout.snapup_fragment_item. SnapupFragmentItemBindingImpl fills
 * the five final fields through the protected constructor.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.MyListView;

public abstract class SnapupFragmentItemBinding extends ViewDataBinding {
  /**
   * This is the custom list view from the layout. The other four fields are its title and three
   * time labels.
   */
  @NonNull
  public final MyListView listview;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are taken in the order listed. A subclass must pass each view in its matching
   * position, because the four text views share one type and a swap would still compile.
   */
  protected SnapupFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyListView listview, TextView tvTime1, TextView tvTime2, TextView tvTime3, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listview = listview;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.snapup_fragment_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root only supplies layout parameters, and
    // the inflated view is not added to it.
    return ViewDataBinding.<SnapupFragmentItemBinding>inflateInternal(inflater, R.layout.snapup_fragment_item, root, attachToRoot, component);
  }

  @NonNull
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.snapup_fragment_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SnapupFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the inflated view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<SnapupFragmentItemBinding>inflateInternal(inflater, R.layout.snapup_fragment_item, null, false, component);
  }

  @NonNull
  public static SnapupFragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static SnapupFragmentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from snapup_fragment_item, and the result is cast to this type.
    return (SnapupFragmentItemBinding)bind(component, view, R.layout.snapup_fragment_item);
  }
}
