// Replacement of me.jingbin.bymvvm's base activity binding, written from the app's callers
// (mBaseBinding.toolBar, mBaseBinding.toolbarRight); hand-written in the generated form, layout base_activity_layout.
package me.jingbin.bymvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.bymvvm.R;

public abstract class BaseActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout llErrorRefresh;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarRight;

  protected BaseActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LinearLayout llErrorRefresh, LinearLayout llProgressBar,
      Toolbar toolBar, TextView toolbarRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llErrorRefresh = llErrorRefresh;
    this.llProgressBar = llProgressBar;
    this.toolBar = toolBar;
    this.toolbarRight = toolbarRight;
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BaseActivityLayoutBinding>inflateInternal(inflater, R.layout.base_activity_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BaseActivityLayoutBinding>inflateInternal(inflater, R.layout.base_activity_layout, null, false, bindingComponent);
  }

  public static BaseActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BaseActivityLayoutBinding)bind(bindingComponent, view, R.layout.base_activity_layout);
  }
}
