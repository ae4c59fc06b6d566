/*
 * Binds item_search_result_layout to one SearchResultItemViewModel variable and declares no view
 * fields. A concrete subclass implements setViewModel, and the getter here only reads the
 * protected mViewModel field. Every static inflate and bind overload passes
 * R.layout.item_search_result_layout to ViewDataBinding.inflateInternal or bind. Each form without
 * a component argument fills in DataBindingUtil.getDefaultComponent().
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
import com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel;

public abstract class ItemSearchResultLayoutBinding extends ViewDataBinding {
  @Bindable
  protected SearchResultItemViewModel mViewModel;

  protected ItemSearchResultLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No view fields are assigned after this call, because the layout exposes none here.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable SearchResultItemViewModel viewModel);

  @Nullable
  public SearchResultItemViewModel getViewModel() {
    // Returns null until setViewModel has assigned a model.
    return mViewModel;
  }

  @NonNull
  public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the row view is added to root. If it is false, a non-null root
    // still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, which the type argument treats
    // as this class.
    return ViewDataBinding.<ItemSearchResultLayoutBinding>inflateInternal(inflater, R.layout.item_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it forwards null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_search_result_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchResultLayoutBinding>inflateInternal(inflater, R.layout.item_search_result_layout, null, false, component);
  }

  @NonNull
  public static ItemSearchResultLayoutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemSearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_search_result_layout.
    return (ItemSearchResultLayoutBinding)bind(component, view, R.layout.item_search_result_layout);
  }
}
