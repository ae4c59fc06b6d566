/*
 * Concrete binding for header_item_free that locates 20 views with ids and one included sign
 * layout, then keeps the nested binding in step with its own refresh cycle. mapBindings fills a
 * 22-slot array, and the private constructor casts each slot into the base class fields. Two dirty
 * bits are tracked: 0x1 is raised when the included binding reports a whole change, and 0x2 is set
 * by invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the included binding, so it refreshes along with its parent.
 */
package com.melrevia.duoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class HeaderItemFreeBindingImpl extends HeaderItemFreeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_free_sign, whose binding lands in array slot 1; the
        // 22 is the array size, the same one later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_free_sign"},
            new int[] {1},
            new int[] {com.melrevia.duoyu.R.layout.include_free_sign});
        // Mapped ids take slots 2 to 21, after the root at slot 0 and the include at slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_bg_top, 2);
        sViewsWithIds.put(R.id.tv_rule, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.tv1, 5);
        sViewsWithIds.put(R.id.tv_coin, 6);
        sViewsWithIds.put(R.id.rl_act, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.tv_activity, 9);
        sViewsWithIds.put(R.id.tv_exchange, 10);
        sViewsWithIds.put(R.id.ll, 11);
        sViewsWithIds.put(R.id.text_banner, 12);
        sViewsWithIds.put(R.id.iv_chest, 13);
        sViewsWithIds.put(R.id.ll_task, 14);
        sViewsWithIds.put(R.id.rl_task_integral, 15);
        sViewsWithIds.put(R.id.tv_task_integral, 16);
        sViewsWithIds.put(R.id.tv_task_name, 17);
        sViewsWithIds.put(R.id.tv_chest, 18);
        sViewsWithIds.put(R.id.img_jifenbox, 19);
        sViewsWithIds.put(R.id.tv_active_num, 20);
        sViewsWithIds.put(R.id.active, 21);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HeaderItemFreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private HeaderItemFreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields: the include binding, watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.melrevia.duoyu.view.MarqueeTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means a full refresh also redoes the included sign
        // layout.
        includeSign.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (includeSign.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as its parent.
        includeSign.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSign((com.melrevia.duoyu.databinding.IncludeFreeSignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSign(com.melrevia.duoyu.databinding.IncludeFreeSignBinding IncludeSign, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0x1 and is reported as
        // handled; a change to any single property returns false and leaves the flags as they
        // were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the included binding runs its own pending pass; no view of
        // this layout itself is set here.
        executeBindingsOn(includeSign);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSign
        flag 1 (0x2L): null
    flag mapping end*/
}
