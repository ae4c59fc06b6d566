/*
 * Binds the free-card collection layout to typed view references and tracks one dirty bit for
 * rebinding. The static id table gives each view a fixed slot. The public constructor has
 * mapBindings walk the inflated tree once into a 60-slot array, which the private constructor
 * casts slot by slot into the base class fields. Construction then records this binding on the
 * root and calls invalidateAll. The layout has no variables or expressions, so executeBindings
 * only clears the flag, and hasPendingBindings turns false after that first pass.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.SimpleSnapUpCountDownTimerView;
import com.melrevia.duoyu.view.image.AutoHeightImage;
import com.melrevia.duoyu.view.textview.VerticalTextview;

public class ActivityFreeCardCollectBindingImpl extends ActivityFreeCardCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
     * slots run from 1 to 59 with no gaps, which is why 60 is passed to mapBindings. A new view
     * needs the next free slot, a larger count and a matching cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tv_select, 5);
        sViewsWithIds.put(R.id.ll_detail, 6);
        sViewsWithIds.put(R.id.iv_ad, 7);
        sViewsWithIds.put(R.id.text, 8);
        sViewsWithIds.put(R.id.iv_mine, 9);
        sViewsWithIds.put(R.id.iv_ct, 10);
        sViewsWithIds.put(R.id.img_btn, 11);
        // Example: this view lands in bindings[12], which the private constructor casts to
        // SimpleSnapUpCountDownTimerView and passes as the first view argument.
        sViewsWithIds.put(R.id.RushBuyCountDownTimerView, 12);
        sViewsWithIds.put(R.id.tv_finish, 13);
        sViewsWithIds.put(R.id.rl_logo, 14);
        sViewsWithIds.put(R.id.iv_logo_2, 15);
        sViewsWithIds.put(R.id.tv_logo_2, 16);
        sViewsWithIds.put(R.id.iv_logo_1, 17);
        sViewsWithIds.put(R.id.tv_logo_1, 18);
        sViewsWithIds.put(R.id.iv_logo_3, 19);
        sViewsWithIds.put(R.id.tv_logo_3, 20);
        sViewsWithIds.put(R.id.iv_logo_5, 21);
        sViewsWithIds.put(R.id.tv_logo_5, 22);
        sViewsWithIds.put(R.id.iv_logo_4, 23);
        sViewsWithIds.put(R.id.tv_logo_4, 24);
        sViewsWithIds.put(R.id.iv_logo_6, 25);
        sViewsWithIds.put(R.id.tv_logo_6, 26);
        sViewsWithIds.put(R.id.iv_logo_8, 27);
        sViewsWithIds.put(R.id.tv_logo_8, 28);
        sViewsWithIds.put(R.id.iv_logo_7, 29);
        sViewsWithIds.put(R.id.tv_logo_7, 30);
        sViewsWithIds.put(R.id.iv_logo_9, 31);
        sViewsWithIds.put(R.id.tv_logo_9, 32);
        sViewsWithIds.put(R.id.tv_tip, 33);
        sViewsWithIds.put(R.id.tv_compose, 34);
        sViewsWithIds.put(R.id.ll_share, 35);
        sViewsWithIds.put(R.id.iv_task_share, 36);
        sViewsWithIds.put(R.id.tv_title_share, 37);
        sViewsWithIds.put(R.id.tv_desc_share, 38);
        sViewsWithIds.put(R.id.tv_goto_share, 39);
        sViewsWithIds.put(R.id.ll_video, 40);
        sViewsWithIds.put(R.id.iv_task_video, 41);
        sViewsWithIds.put(R.id.tv_title_video, 42);
        sViewsWithIds.put(R.id.tv_desc_video, 43);
        sViewsWithIds.put(R.id.tv_goto_video, 44);
        sViewsWithIds.put(R.id.ll_sign, 45);
        sViewsWithIds.put(R.id.iv_task_sign, 46);
        sViewsWithIds.put(R.id.tv_title_sign, 47);
        sViewsWithIds.put(R.id.tv_desc_sign, 48);
        sViewsWithIds.put(R.id.tv_goto_sign, 49);
        sViewsWithIds.put(R.id.iv_power, 50);
        sViewsWithIds.put(R.id.tv_power_sum, 51);
        sViewsWithIds.put(R.id.progressBar, 52);
        sViewsWithIds.put(R.id.iv_charging, 53);
        sViewsWithIds.put(R.id.tv_my_card, 54);
        sViewsWithIds.put(R.id.rl_tip, 55);
        sViewsWithIds.put(R.id.iv_tip_1, 56);
        sViewsWithIds.put(R.id.iv_tip_2, 57);
        sViewsWithIds.put(R.id.iv_tip_3, 58);
        sViewsWithIds.put(R.id.iv_tip_4, 59);
    }
    /**
     * The root FrameLayout from slot 0 has no entry in the id table, so this field is the only
     * typed handle to it.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * Starts with every bit set (-1), so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to the single bit this layout uses.
     */
    private long mDirtyFlags = -1L;

    public ActivityFreeCardCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order must follow the base constructor's parameter order, and each cast must match
     * the view's real class, or construction fails with a ClassCastException. The 0 is the count
     * of observed local fields. Slots 1 and 6 are cast to ScrollView, and slots 9 and 50 to
     * AutoHeightImage.
     */
    private ActivityFreeCardCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleSnapUpCountDownTimerView) bindings[12]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[53]
            , (ImageView) bindings[10]
            , (ImageView) bindings[17]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (ImageView) bindings[23]
            , (ImageView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[29]
            , (ImageView) bindings[27]
            , (ImageView) bindings[31]
            , (AutoHeightImage) bindings[9]
            , (AutoHeightImage) bindings[50]
            , (ImageView) bindings[36]
            , (ImageView) bindings[46]
            , (ImageView) bindings[41]
            , (ImageView) bindings[56]
            , (ImageView) bindings[57]
            , (ImageView) bindings[58]
            , (ImageView) bindings[59]
            , (ScrollView) bindings[6]
            , (ScrollView) bindings[1]
            , (RelativeLayout) bindings[35]
            , (RelativeLayout) bindings[45]
            , (RelativeLayout) bindings[40]
            , (ProgressBar) bindings[52]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[55]
            , (VerticalTextview) bindings[8]
            , (TextView) bindings[34]
            , (TextView) bindings[38]
            , (TextView) bindings[48]
            , (TextView) bindings[43]
            , (TextView) bindings[13]
            , (TextView) bindings[39]
            , (TextView) bindings[49]
            , (TextView) bindings[44]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (TextView) bindings[30]
            , (TextView) bindings[28]
            , (TextView) bindings[32]
            , (TextView) bindings[54]
            , (TextView) bindings[51]
            , (TextView) bindings[5]
            , (TextView) bindings[33]
            , (TextView) bindings[37]
            , (TextView) bindings[47]
            , (TextView) bindings[42]
            );
        // Clears the root's tag, then setRootTag records this binding on the root view.
        // invalidateAll runs last, so the first rebind is requested only after every field is set.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the binding's own lock, then asks for executeBindings to run
     * through requestRebind.
     */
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
     * The layout declares no variables, so nothing is stored and every call returns true, whatever
     * the id or value.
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
     * Only resets the dirty flags; with no expressions to evaluate, the views keep whatever state
     * the layout and callers give them.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
