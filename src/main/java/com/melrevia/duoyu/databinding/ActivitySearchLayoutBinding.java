/*
 * Gives typed access to the activity_search_layout views and holds the SearchViewModel the layout
 * binds to. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * creates the concrete subclass. The subclass fills the four view fields through the protected
 * constructor and implements setViewModel. getViewModel reads mViewModel, so it only returns what
 * that subclass wrote there. The short inflate and bind forms add DataBindingUtil's default
 * component and call the deprecated Object-typed forms.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.viewmodel.welfare.SearchViewModel;

public abstract class ActivitySearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  /**
   * expressContainer is a plain FrameLayout that code can add child views to at run time.
   */
  @NonNull
  public final FrameLayout expressContainer;

  /**
   * This field is the androidx RecyclerView, unlike the ByRecyclerView used in other bindings of
   * this package.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * The view model is not a constructor argument; it can only arrive later through setViewModel.
   */
  protected ActivitySearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, FrameLayout expressContainer, RecyclerView recyclerView,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.expressContainer = expressContainer;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  /**
   * Callers set the model after inflating. Nothing in this class assigns mViewModel itself.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns null if no view model has been stored yet.
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed on unchanged; the overload below accepts it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_search_layout and returns the binding for its root,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchLayoutBinding>inflateInternal(inflater, R.layout.activity_search_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The result has no parent, so the caller must place the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top element's layout width and height stay unresolved until it is
    // added to a container.
    return ViewDataBinding.<ActivitySearchLayoutBinding>inflateInternal(inflater, R.layout.activity_search_layout, null, false, component);
  }

  @NonNull
  public static ActivitySearchLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_search_layout, such as one set with
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the base bind looks up the binding class for this exact
    // layout id.
    return (ActivitySearchLayoutBinding)bind(component, view, R.layout.activity_search_layout);
  }
}
