/*
 * Exposes fifteen views of the layout_miaosha layout, handed in by a concrete subclass. Twelve of
 * them form three parallel groups of img, tvTitle, tvPoint and tvCost with suffixes 1 to 3. The
 * others are the tvSession and tvSessionTime labels and the rlMiaosha container. Every static
 * inflate and bind overload passes R.layout.layout_miaosha to ViewDataBinding.inflateInternal or
 * bind. Each form without a component argument supplies DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutMiaoshaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final RelativeLayout rlMiaosha;

  @NonNull
  public final TextView tvCost1;

  @NonNull
  public final TextView tvCost2;

  @NonNull
  public final TextView tvCost3;

  @NonNull
  public final TextView tvPoint1;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPoint3;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvSessionTime;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Eleven of the fifteen parameters are TextView and three are ImageView. A subclass that passes
   * them out of order, for example tvCost2 in tvPoint2's place, would compile but bind the wrong
   * views. The order must match the assignments below.
   */
  protected LayoutMiaoshaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img1, ImageView img2, ImageView img3, RelativeLayout rlMiaosha, TextView tvCost1,
      TextView tvCost2, TextView tvCost3, TextView tvPoint1, TextView tvPoint2, TextView tvPoint3,
      TextView tvSession, TextView tvSessionTime, TextView tvTitle1, TextView tvTitle2,
      TextView tvTitle3) {
    // The superclass records the root view and the count of observed local fields before the final
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    // The three image views keep the same suffix numbering as the title, point and cost views.
    // Code that fills group 2 should use img2, tvTitle2, tvPoint2 and tvCost2 together.
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.rlMiaosha = rlMiaosha;
    this.tvCost1 = tvCost1;
    this.tvCost2 = tvCost2;
    this.tvCost3 = tvCost3;
    this.tvPoint1 = tvPoint1;
    this.tvPoint2 = tvPoint2;
    this.tvPoint3 = tvPoint3;
    this.tvSession = tvSession;
    this.tvSessionTime = tvSessionTime;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @NonNull
  public static LayoutMiaoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root. If it is false, a non-null root
    // still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_miaosha, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMiaoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_miaosha and returns its binding, which the type argument
    // treats as this class.
    return ViewDataBinding.<LayoutMiaoshaBinding>inflateInternal(inflater, R.layout.layout_miaosha, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMiaoshaBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so it forwards a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_miaosha, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMiaoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because root is null, the inflated view has no layout parameters until a parent adds it.
    return ViewDataBinding.<LayoutMiaoshaBinding>inflateInternal(inflater, R.layout.layout_miaosha, null, false, component);
  }

  @NonNull
  public static LayoutMiaoshaBinding bind(@NonNull View view) {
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
  public static LayoutMiaoshaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from layout_miaosha.
    return (LayoutMiaoshaBinding)bind(component, view, R.layout.layout_miaosha);
  }
}
