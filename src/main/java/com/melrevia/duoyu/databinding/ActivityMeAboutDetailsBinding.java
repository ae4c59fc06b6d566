/*
 * Exposes the single WebView of the activity_me_about_details layout through a typed field, with
 * static inflate and bind helpers. The helpers without a component argument supply
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those call
 * inflateInternal or bind with this layout id and cast the result to this type.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeAboutDetailsBinding extends ViewDataBinding {
  @NonNull
  public final WebView webviewDetail;

  protected ActivityMeAboutDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webviewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webviewDetail = webviewDetail;
  }

  /**
   * When attachToRoot is false, root is used only for layout parameters and the new tree is not
   * added to it.
   */
  @NonNull
  public static ActivityMeAboutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeAboutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMeAboutDetailsBinding>inflateInternal(inflater, R.layout.activity_me_about_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeAboutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the tree is created detached from any container.
   */
  @NonNull
  @Deprecated
  public static ActivityMeAboutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMeAboutDetailsBinding>inflateInternal(inflater, R.layout.activity_me_about_details, null, false, bindingComponent);
  }

  public static ActivityMeAboutDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only meaningful for a view inflated from this layout, since the result is cast to this binding
   * type.
   */
  @Deprecated
  public static ActivityMeAboutDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityMeAboutDetailsBinding)bind(bindingComponent, view, R.layout.activity_me_about_details);
  }
}
