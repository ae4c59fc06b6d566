/*
 * Typed view holder for the activity_free_answer layout: public final fields for the views the
 * screen uses, a bindable AnswerHomeViewModel slot, and static factories that either inflate the
 * layout or bind an already-inflated view. The shared constructor only stores views that a
 * subclass has already found, and the subclass implements setViewModel. Each factory without a
 * component argument passes DataBindingUtil's default component to the matching Object-typed
 * overload. That overload then calls ViewDataBinding with this layout's id.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.image.AutoHeightImage;
import com.melrevia.duoyu.viewmodel.free.AnswerHomeViewModel;

public abstract class ActivityFreeAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView freeAnswerBtnBrainGames;

  @NonNull
  public final ImageView freeAnswerBtnMobileGames;

  @NonNull
  public final ImageView freeAnswerIvGold;

  @NonNull
  public final ImageView freeAnswerIvHead;

  @NonNull
  public final AutoHeightImage freeAnswerIvLogo;

  @NonNull
  public final TextView freeAnswerTvGameRule;

  @NonNull
  public final TextView freeAnswerTvGold;

  @NonNull
  public final TextView tvActive;

  /**
   * Read by the subclass when it binds and returned unchanged by getViewModel. It stays null until
   * setViewModel is called.
   */
  @Bindable
  protected AnswerHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * view arguments must be in this exact order, and they are stored without null checks.
   */
  protected ActivityFreeAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView freeAnswerBtnBrainGames, ImageView freeAnswerBtnMobileGames,
      ImageView freeAnswerIvGold, ImageView freeAnswerIvHead, AutoHeightImage freeAnswerIvLogo,
      TextView freeAnswerTvGameRule, TextView freeAnswerTvGold, TextView tvActive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeAnswerBtnBrainGames = freeAnswerBtnBrainGames;
    this.freeAnswerBtnMobileGames = freeAnswerBtnMobileGames;
    this.freeAnswerIvGold = freeAnswerIvGold;
    this.freeAnswerIvHead = freeAnswerIvHead;
    this.freeAnswerIvLogo = freeAnswerIvLogo;
    this.freeAnswerTvGameRule = freeAnswerTvGameRule;
    this.freeAnswerTvGold = freeAnswerTvGold;
    this.tvActive = tvActive;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable AnswerHomeViewModel viewModel);

  /**
   * Returns whatever was last passed to setViewModel, which may be null.
   */
  @Nullable
  public AnswerHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. In that case the layout is inflated standalone and attachToRoot has
    // nothing to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeAnswerBinding>inflateInternal(inflater, R.layout.activity_free_answer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller adds
    // the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeAnswerBinding>inflateInternal(inflater, R.layout.activity_free_answer, null, false, component);
  }

  @NonNull
  public static ActivityFreeAnswerBinding bind(@NonNull View view) {
    // Binds a view tree that already holds this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the base class creates for the view, and that is
    // why the result can be cast to this type.
    return (ActivityFreeAnswerBinding)bind(component, view, R.layout.activity_free_answer);
  }
}
