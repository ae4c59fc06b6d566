/*
 * Gives typed access to the views of the activity_me_my_freind layout. Each static inflate and
 * bind method hands that layout resource to ViewDataBinding, which builds the concrete subclass.
 * The subclass then passes each view it located up through the protected constructor into the
 * final fields here. The three-argument inflate, the one-argument inflate and the one-argument
 * bind only add DataBindingUtil's default component and forward to their deprecated Object-typed
 * siblings, so every entry point ends in inflateInternal or the inherited bind. The fields are
 * final and assigned once, so callers can hold them for the life of the binding.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMeMyFreindBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout rlTabActivation;

  @NonNull
  public final RelativeLayout rlTabNo;

  @NonNull
  public final TextView tvFriendActivation;

  @NonNull
  public final TextView tvFriendNum;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTabActivation;

  @NonNull
  public final TextView tvTabNo;

  @NonNull
  public final View viewTabActivation;

  @NonNull
  public final View viewTabNo;

  /**
   * The list view comes from me.jingbin.library; in the Impl its slot is 10, next to llNoData in
   * slot 11.
   */
  @NonNull
  public final ByRecyclerView xrv;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityMeMyFreindBindingImpl passes 0. The views arrive in field order, not layout order:
   * llNoData comes from bindings slot 11 while tvFriendNum comes from slot 1.
   */
  protected ActivityMeMyFreindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, RelativeLayout rlTabActivation, RelativeLayout rlTabNo,
      TextView tvFriendActivation, TextView tvFriendNum, TextView tvShare, TextView tvTabActivation,
      TextView tvTabNo, View viewTabActivation, View viewTabNo, ByRecyclerView xrv) {
    // The superclass must receive the root and component before any field is set, because the base
    // class keeps the root view that getRoot later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.rlTabActivation = rlTabActivation;
    this.rlTabNo = rlTabNo;
    this.tvFriendActivation = tvFriendActivation;
    this.tvFriendNum = tvFriendNum;
    this.tvShare = tvShare;
    this.tvTabActivation = tvTabActivation;
    this.tvTabNo = tvTabNo;
    this.viewTabActivation = viewTabActivation;
    this.viewTabNo = viewTabNo;
    this.xrv = xrv;
  }

  @NonNull
  public static ActivityMeMyFreindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was registered with
    // DataBindingUtil.setDefaultComponent, or null if nothing was. Null is accepted by the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_me_my_freind, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeMyFreindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new tree is added to root. With attachToRoot
    // false, root only supplies layout parameters for the layout's top element.
    return ViewDataBinding.<ActivityMeMyFreindBinding>inflateInternal(inflater, R.layout.activity_me_my_freind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeMyFreindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_me_my_freind, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeMyFreindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the top element without parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<ActivityMeMyFreindBinding>inflateInternal(inflater, R.layout.activity_me_my_freind, null, false, component);
  }

  @NonNull
  public static ActivityMeMyFreindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMeMyFreindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated activity_me_my_freind layout,
    // because the base bind resolves the binding class from that layout id.
    return (ActivityMeMyFreindBinding)bind(component, view, R.layout.activity_me_my_freind);
  }
}
