/*
 * Typed view holder for the activity_free_answer_detail layout. It exposes the ad containers, the
 * question index and text, the gold and head images, and other views the screen refers to, along
 * with a bindable AnswerDetailViewModel slot. The constructor only stores views that a subclass
 * has already found in the inflated tree, and the subclass implements setViewModel. Static
 * factories either inflate this layout or bind an existing view. Each overload without a component
 * passes DataBindingUtil's default component to the Object-typed overload, which calls
 * ViewDataBinding with this layout's id.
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
import com.melrevia.duoyu.viewmodel.free.AnswerDetailViewModel;

public abstract class ActivityFreeAnswerDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final TextView answerTvTitleIndex;

  @NonNull
  public final TextView answerTvTitleQuestion;

  @NonNull
  public final FrameLayout freeAnswerAd;

  @NonNull
  public final ImageView freeAnswerDetailIvDaojishi;

  @NonNull
  public final Space freeAnswerDetailIvDaojishiCenter;

  @NonNull
  public final ImageView freeAnswerIvGold;

  @NonNull
  public final ImageView freeAnswerIvHead;

  @NonNull
  public final ConstraintLayout freeAnswerQuestionLayout;

  @NonNull
  public final TextView freeAnswerTvGold;

  /**
   * Set through the subclass's setViewModel and returned unchanged by getViewModel. It stays null
   * until set.
   */
  @Bindable
  protected AnswerDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored in the given order with no null checks, so a subclass must pass them in exactly
   * this order.
   */
  protected ActivityFreeAnswerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout adLayout, TextView answerTvTitleIndex,
      TextView answerTvTitleQuestion, FrameLayout freeAnswerAd, ImageView freeAnswerDetailIvDaojishi,
      Space freeAnswerDetailIvDaojishiCenter, ImageView freeAnswerIvGold,
      ImageView freeAnswerIvHead, ConstraintLayout freeAnswerQuestionLayout,
      TextView freeAnswerTvGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.answerTvTitleIndex = answerTvTitleIndex;
    this.answerTvTitleQuestion = answerTvTitleQuestion;
    this.freeAnswerAd = freeAnswerAd;
    this.freeAnswerDetailIvDaojishi = freeAnswerDetailIvDaojishi;
    this.freeAnswerDetailIvDaojishiCenter = freeAnswerDetailIvDaojishiCenter;
    this.freeAnswerIvGold = freeAnswerIvGold;
    this.freeAnswerIvHead = freeAnswerIvHead;
    this.freeAnswerQuestionLayout = freeAnswerQuestionLayout;
    this.freeAnswerTvGold = freeAnswerTvGold;
  }

  /**
   * The subclass stores the model and schedules a rebind, so views change on the next binding pass
   * rather than at once.
   */
  public abstract void setViewModel(@Nullable AnswerDetailViewModel viewModel);

  @Nullable
  public AnswerDetailViewModel getViewModel() {
    // May be null, either before any model is set or after null is passed to setViewModel.
    return mViewModel;
  }

  @NonNull
  public static ActivityFreeAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and then attachToRoot has nothing to attach to. With a root and
    // attachToRoot true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build. The generic type argument
    // fixes the return type, so no cast is needed.
    return ViewDataBinding.<ActivityFreeAnswerDetailBinding>inflateInternal(inflater, R.layout.activity_free_answer_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFreeAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument form with a null root and attachToRoot false, so the caller must
    // add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_free_answer_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the inflated tree is never attached to a parent here.
    return ViewDataBinding.<ActivityFreeAnswerDetailBinding>inflateInternal(inflater, R.layout.activity_free_answer_detail, null, false, component);
  }

  @NonNull
  public static ActivityFreeAnswerDetailBinding bind(@NonNull View view) {
    // Binds a view tree that already contains this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFreeAnswerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class from the layout id, and that makes the cast to this
    // type valid for a view of this layout.
    return (ActivityFreeAnswerDetailBinding)bind(component, view, R.layout.activity_free_answer_detail);
  }
}
