/*
 * Concrete binding for header_item_me. mapBindings walks the inflated tree into a 27-slot array,
 * and the private constructor casts slots 1 to 26 into the typed fields of HeaderItemMeBinding.
 * The layout declares no variables, includes or observed fields. The dirty flags therefore hold a
 * single bit, which invalidateAll sets and executeBindings clears, and a binding pass updates no
 * views.
 */
package com.melrevia.duoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevia.duoyu.R;

public class HeaderItemMeBindingImpl extends HeaderItemMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 through 26; slot 0 is the root LinearLayout, so the array size passed
        // to mapBindings is 27.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_setting, 1);
        sViewsWithIds.put(R.id.img_msg, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.iv_scan_code, 4);
        sViewsWithIds.put(R.id.tv_username, 5);
        sViewsWithIds.put(R.id.ll_active, 6);
        sViewsWithIds.put(R.id.tv_active, 7);
        sViewsWithIds.put(R.id.ll_gold, 8);
        sViewsWithIds.put(R.id.tv_gold, 9);
        sViewsWithIds.put(R.id.iv_photo, 10);
        sViewsWithIds.put(R.id.ll_invitation, 11);
        sViewsWithIds.put(R.id.iv_1, 12);
        sViewsWithIds.put(R.id.iv_red_invitation, 13);
        sViewsWithIds.put(R.id.ll_sign, 14);
        sViewsWithIds.put(R.id.iv_2, 15);
        sViewsWithIds.put(R.id.iv_red_sign, 16);
        sViewsWithIds.put(R.id.ll_exchange, 17);
        sViewsWithIds.put(R.id.ll_service, 18);
        sViewsWithIds.put(R.id.ll_feedback, 19);
        sViewsWithIds.put(R.id.banner, 20);
        sViewsWithIds.put(R.id.rl_new_people, 21);
        sViewsWithIds.put(R.id.tv_new_people, 22);
        sViewsWithIds.put(R.id.xrv, 23);
        sViewsWithIds.put(R.id.rl_daily, 24);
        sViewsWithIds.put(R.id.tv_daily, 25);
        sViewsWithIds.put(R.id.xrv_daily, 26);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderItemMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private HeaderItemMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which matches onFieldChange returning
        // false for every input.
        super(bindingComponent, root, 0
            , (me.jingbin.sbanner.SBannerView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (me.jingbin.library.ByRecyclerView) bindings[23]
            , (me.jingbin.library.ByRecyclerView) bindings[26]
            );
        // The root is kept as its own field because no public field names it; its tag is cleared
        // after mapBindings has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // this instance.
        setRootTag(root);
        // Sets the one flag and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the pass to a later frame rather than running it now, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a pass is due; after construction this stays true until
                // executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as accepted while storing nothing, because this class has
            // no variable fields.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all a pass does here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
