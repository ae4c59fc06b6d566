/*
 * Binds activity_main by mapping ten id'd views into an 11-slot array, with the DrawerLayout root
 * in slot 0. The private constructor casts each slot into the base class fields, records this
 * binding on the root and requests the first rebind. The layout has no variables or observed
 * fields, so the rebind pass only clears the single dirty bit.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.viewpager.NoScrollViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the indexes read in the private constructor. For example,
    // radio_mianfei is slot 8 and radio_me is slot 9, which the constructor passes in
    // base-parameter order as 9 then 8.
    sViewsWithIds.put(R.id.view_status, 1);
    sViewsWithIds.put(R.id.vp_content, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.radio, 4);
    sViewsWithIds.put(R.id.radio_fuli, 5);
    sViewsWithIds.put(R.id.radio_gonglue, 6);
    sViewsWithIds.put(R.id.radio_libao, 7);
    sViewsWithIds.put(R.id.radio_mianfei, 8);
    sViewsWithIds.put(R.id.radio_me, 9);
    sViewsWithIds.put(R.id.img_gift, 10);
  }

  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 covers the ten mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (DrawerLayout) bindings[0]
        , (ImageView) bindings[10]
        , (RadioGroup) bindings[4]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[9]
        , (RadioButton) bindings[8]
        , (Toolbar) bindings[3]
        , (View) bindings[1]
        , (NoScrollViewPager) bindings[2]
        );
    // The root is also the public drawerLayout field, so its tag is cleared through that field.
    this.drawerLayout.setTag(null);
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

  /**
   * No variables exist, so the value is dropped and the result is true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing to evaluate; clearing the flag is what makes hasPendingBindings return false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
