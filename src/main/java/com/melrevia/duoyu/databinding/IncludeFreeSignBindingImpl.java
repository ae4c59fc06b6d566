/*
 * Binds a RelativeLayout root that holds seven copies of the include_free_sign_child layout, and
 * keeps those seven child bindings in step with this one. Construction maps the view tree into an
 * eight-slot array, with slot 0 as the root and slots 1–7 as the children. It passes the children
 * to the base class and ends with everything marked dirty. mDirtyFlags is the shared state: bits
 * 0–6 follow the seven children and bit 7 forces a full pass. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach all seven children, so rebinding this layout
 * rebinds the children too.
 */
package com.melrevia.duoyu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class IncludeFreeSignBindingImpl extends IncludeFreeSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 is the length of the bindings array that mapBindings fills: the root plus seven
        // includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // All seven includes sit directly under the view in slot 0 and fill slots 1 through 7 in
        // order. The three arrays must keep the same length and stay aligned, so the second entry
        // of each one describes slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_free_sign_child", "include_free_sign_child", "include_free_sign_child", "include_free_sign_child", "include_free_sign_child", "include_free_sign_child", "include_free_sign_child"},
            new int[] {1, 2, 3, 4, 5, 6, 7},
            new int[] {R.layout.include_free_sign_child, R.layout.include_free_sign_child, R.layout.include_free_sign_child, R.layout.include_free_sign_child, R.layout.include_free_sign_child, R.layout.include_free_sign_child, R.layout.include_free_sign_child});
        // No view is looked up by id alone; each slot is filled either from the include list or as
        // the root.
        sViewsWithIds = null;
    }
    /**
     * The root RelativeLayout from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the array that the private constructor unpacks;
     * its count of 8 must match the IncludedLayouts size above.
     */
    public IncludeFreeSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeFreeSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local fields the base class tracks, one per child, which matches
        // localFieldId 0–6 in onFieldChange. The casts assume that mapBindings put a child binding
        // in each of slots 1–7.
        super(bindingComponent, root, 7
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[1]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[2]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[3]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[4]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[5]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[6]
            , (com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag used while mapping, so the root no longer carries it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Construction ends dirty, so the first pass binds this layout and all seven children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7, the full-pass bit, because each child is invalidated directly
                // below rather than through its own bit. For example, after this call mDirtyFlags
                // is 0x80, so hasPendingBindings returns true without asking the children.
                mDirtyFlags = 0x80L;
        }
        includeTask1.invalidateAll();
        includeTask2.invalidateAll();
        includeTask3.invalidateAll();
        includeTask4.invalidateAll();
        includeTask5.invalidateAll();
        includeTask6.invalidateAll();
        includeTask7.invalidateAll();
        // Asks the base class to schedule a pass, after all children have been marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first under the lock. The children are asked
            // only when those flags are clear, and the first dirty child ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTask1.hasPendingBindings()) {
            return true;
        }
        if (includeTask2.hasPendingBindings()) {
            return true;
        }
        if (includeTask3.hasPendingBindings()) {
            return true;
        }
        if (includeTask4.hasPendingBindings()) {
            return true;
        }
        if (includeTask5.hasPendingBindings()) {
            return true;
        }
        if (includeTask6.hasPendingBindings()) {
            return true;
        }
        if (includeTask7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the base class and then to each child, so observation in every
        // include follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeTask1.setLifecycleOwner(lifecycleOwner);
        includeTask2.setLifecycleOwner(lifecycleOwner);
        includeTask3.setLifecycleOwner(lifecycleOwner);
        includeTask4.setLifecycleOwner(lifecycleOwner);
        includeTask5.setLifecycleOwner(lifecycleOwner);
        includeTask6.setLifecycleOwner(lifecycleOwner);
        includeTask7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId runs from 0 for includeTask1 to 6 for includeTask7. Any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTask1((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTask2((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 2 :
                return onChangeIncludeTask3((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 3 :
                return onChangeIncludeTask4((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 4 :
                return onChangeIncludeTask5((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 5 :
                return onChangeIncludeTask6((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
            case 6 :
                return onChangeIncludeTask7((com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTask1(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask1, int fieldId) {
        // Only a whole-object change (BR._all) marks the child; a narrower field id sets nothing
        // and returns false. For example, includeTask3 reporting BR._all sets 0x4 in its own
        // method.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask2(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask3(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask4(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask5(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask6(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTask7(com.melrevia.duoyu.databinding.IncludeFreeSignChildBinding IncludeTask7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // includeTask7 takes bit 6 (0x40), leaving bit 7 (0x80) for invalidateAll
                    // alone.
                    mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change that arrives during the pass sets
        // a fresh bit and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn lets each child run its own pending bindings, in include-list order.
        executeBindingsOn(includeTask1);
        executeBindingsOn(includeTask2);
        executeBindingsOn(includeTask3);
        executeBindingsOn(includeTask4);
        executeBindingsOn(includeTask5);
        executeBindingsOn(includeTask6);
        executeBindingsOn(includeTask7);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding holds no variables, so nothing is stored and true is returned for any id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTask1
        flag 1 (0x2L): includeTask2
        flag 2 (0x4L): includeTask3
        flag 3 (0x8L): includeTask4
        flag 4 (0x10L): includeTask5
        flag 5 (0x20L): includeTask6
        flag 6 (0x40L): includeTask7
        flag 7 (0x80L): null
    flag mapping end*/
}
