/*
 * Binds the gift fragment's layout to typed view references and tracks whether a rebind is
 * pending. The static table gives 18 view ids fixed slots 1 to 18 in an object array. The public
 * constructor has mapBindings fill that array from the view tree, and the private constructor
 * passes each slot to the FragmentGiftBinding superclass. No variable is stored and no field is
 * observed, so the dirty flag is the only state: invalidateAll sets bit 0, hasPendingBindings
 * reads it, and executeBindings clears it without touching any view.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public class FragmentGiftBindingImpl extends FragmentGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null value means no included layouts take part when mapBindings walks the tree.
        sIncludes = null;
        // Each id is paired with its slot in the bindings array. Slot 0 is kept for the root, so
        // the ids use slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_banner, 1);
        sViewsWithIds.put(R.id.img_guang, 2);
        sViewsWithIds.put(R.id.img_l, 3);
        sViewsWithIds.put(R.id.img_guize, 4);
        sViewsWithIds.put(R.id.img_r, 5);
        sViewsWithIds.put(R.id.listview1, 6);
        sViewsWithIds.put(R.id.listview2, 7);
        sViewsWithIds.put(R.id.listview3, 8);
        sViewsWithIds.put(R.id.img_btn, 9);
        sViewsWithIds.put(R.id.img_num, 10);
        sViewsWithIds.put(R.id.img_yindao_gift, 11);
        sViewsWithIds.put(R.id.tv_btn, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
        sViewsWithIds.put(R.id.tv_pb, 14);
        sViewsWithIds.put(R.id.img_yindao, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.list_view_new, 17);
        sViewsWithIds.put(R.id.rl_tip, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view whose id is in sViewsWithIds at that id's slot. The size 19
        // must exceed the largest slot, 18, or slot 18 (rl_tip) would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange always
        // returning false. The casts choose slots by index, so the argument order follows the
        // superclass constructor and not the table: for example, slot 16 (banner) comes first.
        super(bindingComponent, root, 0
            , (me.jingbin.sbanner.SBannerView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (com.melrevia.duoyu.view.MyListView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.melrevia.duoyu.view.textview.VerticalTextview) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 0 holds the root RelativeLayout. Its tag is cleared, and setRootTag then stores
        // this binding on the root so a later bind on that view can find it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the flag and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this object's lock in all three flag methods, so each
        // of them sees the same value.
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
        // Every variableId is reported as set, even though nothing is stored.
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
