/*
 * Typed data-binding handle for activity_free_answer_result: each view of the answer-result screen
 * that has an id is a final field, and there is one AnswerResultViewModel variable. The
 * constructor receives views the binding machinery has already found and stores each of them once,
 * so the fields do not change during the binding's lifetime. The inflate overloads build the
 * layout with or without a parent, and bind wraps a view already inflated from the same layout.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.viewmodel.free.AnswerResultViewModel;

public abstract class ActivityFreeAnswerResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout freeAnswerAd;

  @NonNull
  public final TextView freeAnswerBtnLingqu;

  @NonNull
  public final ImageView freeAnswerResultIvGold;

  @NonNull
  public final ImageView freeAnswerResultIvHead;

  @NonNull
  public final ImageView freeAnswerResultIvSuccess;

  @NonNull
  public final TextView freeAnswerResultTvAdd;

  @NonNull
  public final TextView freeAnswerResultTvPoint;

  @NonNull
  public final TextView freeAnswerResultTvTitle;

  /**
   * A Space draws nothing, so it only takes up or marks room in the layout.
   */
  @NonNull
  public final Space headCenter;

  /**
   * Null until a view model is set; getViewModel returns it as stored.
   */
  @Bindable
  protected AnswerResultViewModel mViewModel;

  /**
   * Views arrive in the same order as the fields above; swapping two arguments of the same type,
   * such as two of the TextViews, would still compile but would wire the wrong views.
   */
  protected ActivityFreeAnswerResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adLayout, ConstraintLayout contentLayout,
      FrameLayout freeAnswerAd, TextView freeAnswerBtnLingqu, ImageView freeAnswerResultIvGold,
      ImageView freeAnswerResultIvHead, ImageView freeAnswerResultIvSuccess,
      TextView freeAnswerResultTvAdd, TextView freeAnswerResultTvPoint,
      TextView freeAnswerResultTvTitle, Space headCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.freeAnswerAd = freeAnswerAd;
    this.freeAnswerBtnLingqu = freeAnswerBtnLingqu;
    this.freeAnswerResultIvGold = freeAnswerResultIvGold;
    this.freeAnswerResultIvHead = freeAnswerResultIvHead;
    this.freeAnswerResultIvSuccess = freeAnswerResultIvSuccess;
    this.freeAnswerResultTvAdd = freeAnswerResultTvAdd;
    this.freeAnswerResultTvPoint = freeAnswerResultTvPoint;
    this.freeAnswerResultTvTitle = freeAnswerResultTvTitle;
    this.headCenter = headCenter;
  }

  public abstract void setViewModel(@Nullable AnswerResultViewModel viewModel);

  @Nullable
  public AnswerResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, which is null unless set app-wide through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_result, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params and
    // leaves attaching to the caller.
    return ViewDataBinding.<ActivityFreeAnswerResultBinding>inflateInternal(inflater, R.layout.activity_free_answer_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeAnswerResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is detached, and its root layout params are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_result, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreeAnswerResultBinding>inflateInternal(inflater, R.layout.activity_free_answer_result, null, false, component);
  }

  @NonNull
  public static ActivityFreeAnswerResultBinding bind(@NonNull View view) {
    // For a view already inflated from activity_free_answer_result, e.g. one set as an activity's
    // content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is found by layout id, so the cast holds only when view's layout is
    // activity_free_answer_result.
    return (ActivityFreeAnswerResultBinding)bind(component, view, R.layout.activity_free_answer_result);
  }
}
