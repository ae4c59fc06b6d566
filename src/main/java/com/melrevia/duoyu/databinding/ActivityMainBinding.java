/*
 * Declares typed references to the main screen's views and the static factories that produce them.
 * The inflate overloads build a new tree from activity_main, while bind wraps an existing one.
 * Overloads without a component argument delegate to the deprecated ones using
 * DataBindingUtil.getDefaultComponent(). A concrete subclass resolves each view and passes it to
 * the protected constructor, which stores it in a final field.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.viewpager.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgGift;

  /**
   * The RadioGroup whose five RadioButton children are exposed as the separate radio fields below.
   */
  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioFuli;

  @NonNull
  public final RadioButton radioGonglue;

  @NonNull
  public final RadioButton radioLibao;

  @NonNull
  public final RadioButton radioMe;

  @NonNull
  public final RadioButton radioMianfei;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatus;

  @NonNull
  public final NoScrollViewPager vpContent;

  /**
   * Parameter order fixes which view each field gets. Swapping two same-typed arguments, such as
   * two radio buttons, would compile and bind the wrong button, because the types still match.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ImageView imgGift, RadioGroup radio, RadioButton radioFuli,
      RadioButton radioGonglue, RadioButton radioLibao, RadioButton radioMe,
      RadioButton radioMianfei, Toolbar toolbar, View viewStatus, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.imgGift = imgGift;
    this.radio = radio;
    this.radioFuli = radioFuli;
    this.radioGonglue = radioGonglue;
    this.radioLibao = radioLibao;
    this.radioMe = radioMe;
    this.radioMianfei = radioMianfei;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
    this.vpContent = vpContent;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  /**
   * Creates a detached tree with no parent, using the default binding component.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from activity_main; the result is cast to this type.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
