/*
 * Gives typed access to the eighteen views of the fragment_gift layout, including a banner view
 * from me.jingbin.sbanner and a list view and vertical text view from this project's view package.
 * The static inflate and bind methods pass the layout id to ViewDataBinding, which creates the
 * concrete subclass. That subclass then fills every field through the protected constructor. The
 * non-deprecated forms only add DataBindingUtil's default component and delegate to the deprecated
 * forms, so inflateInternal and the inherited bind do the work. The fields are final and hold the
 * same views for the binding's lifetime.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.MyListView;
import com.melrevia.duoyu.view.textview.VerticalTextview;

import me.jingbin.sbanner.SBannerView;

public abstract class FragmentGiftBinding extends ViewDataBinding {
  /**
   * SBannerView from me.jingbin.sbanner; any adapter or pages it shows are supplied by the code
   * that uses this binding.
   */
  @NonNull
  public final SBannerView banner;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView imgGuang;

  @NonNull
  public final ImageView imgGuize;

  @NonNull
  public final ImageView imgL;

  /**
   * Despite its prefix, imgNum is a TextView, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView imgNum;

  @NonNull
  public final ImageView imgR;

  @NonNull
  public final ImageView imgYindao;

  @NonNull
  public final ImageView imgYindaoGift;

  /**
   * MyListView is a type from this project's view package, not a platform ListView field type.
   */
  @NonNull
  public final MyListView listViewNew;

  /**
   * listview1, listview2 and listview3 are ImageViews, not list views.
   */
  @NonNull
  public final ImageView listview1;

  @NonNull
  public final ImageView listview2;

  @NonNull
  public final ImageView listview3;

  /**
   * progressBar and tvPb are separate views, so updating one does not change the other.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlTip;

  /**
   * VerticalTextview is a type from this project's view package.
   */
  @NonNull
  public final VerticalTextview tvBanner;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvPb;

  /**
   * The eighteen views arrive in parameter order and are copied one-for-one into the same-named
   * fields. A subclass that passes them in the wrong order would give, for example, imgL the view
   * meant for imgR with no compile error, since both are ImageViews.
   */
  protected FragmentGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SBannerView banner, ImageView imgBtn, ImageView imgGuang, ImageView imgGuize, ImageView imgL,
      TextView imgNum, ImageView imgR, ImageView imgYindao, ImageView imgYindaoGift,
      MyListView listViewNew, ImageView listview1, ImageView listview2, ImageView listview3,
      ProgressBar progressBar, RelativeLayout rlTip, VerticalTextview tvBanner, TextView tvBtn,
      TextView tvPb) {
    // The base constructor must run first and receive the root before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.imgBtn = imgBtn;
    this.imgGuang = imgGuang;
    this.imgGuize = imgGuize;
    this.imgL = imgL;
    this.imgNum = imgNum;
    this.imgR = imgR;
    this.imgYindao = imgYindao;
    this.imgYindaoGift = imgYindaoGift;
    this.listViewNew = listViewNew;
    this.listview1 = listview1;
    this.listview2 = listview2;
    this.listview3 = listview3;
    this.progressBar = progressBar;
    this.rlTip = rlTip;
    this.tvBanner = tvBanner;
    this.tvBtn = tvBtn;
    this.tvPb = tvPb;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is allowed; the overload below takes a nullable Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gift, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_gift. In a fragment's view creation, passing the container
    // with attachToRoot false lets the container supply layout parameters while the fragment
    // attaches the view itself.
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gift, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates a standalone tree and returns its binding.
    return ViewDataBinding.<FragmentGiftBinding>inflateInternal(inflater, R.layout.fragment_gift, null, false, component);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View view) {
    // Used when the fragment_gift root was inflated without data binding; the view passed in must
    // be that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base bind resolves this layout id to a subclass of
    // FragmentGiftBinding.
    return (FragmentGiftBinding)bind(component, view, R.layout.fragment_gift);
  }
}
