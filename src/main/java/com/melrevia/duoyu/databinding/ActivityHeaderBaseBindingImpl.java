/*
 * Binds the header base layout from a 7-slot array that mapBindings builds from the id table, with
 * the root in slot 0. The two ViewStub slots are wrapped in ViewStubProxy objects and linked to
 * this binding. This lets executeBindings carry a rebind down to whatever layout each stub later
 * inflates. Construction sets one dirty bit and requests a rebind. executeBindings clears that
 * bit, then runs any inflated stub's own binding.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.MyNestedScrollView;

public class ActivityHeaderBaseBindingImpl extends ActivityHeaderBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Six mapped ids plus the root slot give the array size of 7 used in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mns_base, 1);
    sViewsWithIds.put(R.id.header_container, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.vs_error_refresh, 4);
    sViewsWithIds.put(R.id.vs_loading, 5);
    sViewsWithIds.put(R.id.title_container, 6);
  }

  private long mDirtyFlags = -1L;

  public ActivityHeaderBaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityHeaderBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root FrameLayout in slot 0 is exposed publicly as rlRoot rather than kept in a private
    // field.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[2]
        , (MyNestedScrollView) bindings[1]
        , (FrameLayout) bindings[0]
        , (RelativeLayout) bindings[6]
        , new ViewStubProxy((ViewStub) bindings[4])
        , new ViewStubProxy((ViewStub) bindings[5])
        );
    this.rlRoot.setTag(null);
    // Links each proxy back to this binding in the constructor, before any caller can ask a stub
    // to inflate.
    this.vsErrorRefresh.setContainingBinding(this);
    this.vsLoading.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // inflated stubs are rebound along with this binding
    if (vsErrorRefresh.getBinding() != null) {
      executeBindingsOn(vsErrorRefresh.getBinding());
    }
    if (vsLoading.getBinding() != null) {
      executeBindingsOn(vsLoading.getBinding());
    }
  }
}
