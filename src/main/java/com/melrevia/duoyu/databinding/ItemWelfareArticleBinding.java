/*
 * Exposes four views of the item_welfare_article layout, handed in by a concrete subclass: one
 * ImageView and three TextViews. Every static inflate and bind overload passes
 * R.layout.item_welfare_article to ViewDataBinding.inflateInternal or bind. Each overload without
 * a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the overload
 * that takes the component as Object.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ItemWelfareArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArticle;

  @NonNull
  public final TextView tvNeedActive;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextView parameters share a type. Passing tvPoint where tvTitle belongs would
   * compile but bind the wrong view, so a subclass must keep this order.
   */
  protected ItemWelfareArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArticle, TextView tvNeedActive, TextView tvPoint, TextView tvTitle) {
    // The superclass stores the root view and the count of observed local fields before the final
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArticle = ivArticle;
    this.tvNeedActive = tvNeedActive;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemWelfareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the item view is added to root. If it is false, a non-null root
    // still supplies layout parameters, which list rows usually need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_welfare_article, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemWelfareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_welfare_article and returns its binding, which the type
    // argument treats as this class.
    return ViewDataBinding.<ItemWelfareArticleBinding>inflateInternal(inflater, R.layout.item_welfare_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWelfareArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent: it forwards with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_welfare_article, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemWelfareArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the row has no layout parameters until a parent adds it.
    return ViewDataBinding.<ItemWelfareArticleBinding>inflateInternal(inflater, R.layout.item_welfare_article, null, false, component);
  }

  @NonNull
  public static ItemWelfareArticleBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ItemWelfareArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from item_welfare_article.
    return (ItemWelfareArticleBinding)bind(component, view, R.layout.item_welfare_article);
  }
}
