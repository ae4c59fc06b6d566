/*
 * Gives typed access to the activity_me_user_info layout's image views, rows and text views. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which creates the
 * concrete subclass. That subclass hands the located views to the protected constructor, which
 * stores them in final fields. The non-deprecated methods only fill in DataBindingUtil's default
 * component and delegate to the deprecated overloads, so inflateInternal and the inherited bind do
 * the work on every path.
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

import com.melrevia.duoyu.R;

public abstract class ActivityMeUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivUserPhone;

  @NonNull
  public final ImageView ivUserWechat;

  /**
   * rlAbout is located but has no matching text or image field here.
   */
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlUserName;

  @NonNull
  public final RelativeLayout rlUserPhone;

  @NonNull
  public final RelativeLayout rlUserWechat;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvUserWechat;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters follow field-name order, not layout order: ActivityMeUserInfoBindingImpl takes img
   * from slot 1, rlAbout from slot 10 and tvUsername from slot 3.
   */
  protected ActivityMeUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, ImageView ivUserPhone, ImageView ivUserWechat, RelativeLayout rlAbout,
      RelativeLayout rlUserName, RelativeLayout rlUserPhone, RelativeLayout rlUserWechat,
      TextView tvUserPhone, TextView tvUserWechat, TextView tvUsername) {
    // The base constructor runs first and keeps the root and component before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.ivUserPhone = ivUserPhone;
    this.ivUserWechat = ivUserWechat;
    this.rlAbout = rlAbout;
    this.rlUserName = rlUserName;
    this.rlUserPhone = rlUserPhone;
    this.rlUserWechat = rlUserWechat;
    this.tvUserPhone = tvUserPhone;
    this.tvUserWechat = tvUserWechat;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static ActivityMeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is accepted, because the overload below takes a nullable Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_me_user_info, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates activity_me_user_info and returns the binding created for its
    // root. attachToRoot decides whether the result is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.<ActivityMeUserInfoBinding>inflateInternal(inflater, R.layout.activity_me_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the result is a detached tree that the caller must add to a
    // container or set as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_me_user_info, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the top element's own layout width and height are not turned into
    // parent parameters at this point.
    return ViewDataBinding.<ActivityMeUserInfoBinding>inflateInternal(inflater, R.layout.activity_me_user_info, null, false, component);
  }

  @NonNull
  public static ActivityMeUserInfoBinding bind(@NonNull View view) {
    // Used when the view was inflated without data binding, for example by setContentView. The
    // view must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base bind finding the binding class registered for
    // activity_me_user_info; any other layout's root would yield a different class.
    return (ActivityMeUserInfoBinding)bind(component, view, R.layout.activity_me_user_info);
  }
}
