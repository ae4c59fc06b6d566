/*
 * Binds a FreeAnswerDetailItemViewModel to one list row: a RelativeLayout root with a click
 * command and a background resource, a TextView with a title and a text color, and an ImageView
 * with an icon resource and a visibility. Four ObservableInt members are registered as local
 * fields 0 to 3, so a change in any of them marks only its own bit. The title and the click
 * command are plain reads, refreshed only when the view model is replaced or everything is
 * invalidated. setViewModel and the callbacks only set bits, and executeBindings later applies the
 * bits that are set.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;

public class ActivityFreeAnswerDetailItemLayoutBindingImpl extends ActivityFreeAnswerDetailItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone. All three slots, 0 to 2, carry binding expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ActivityFreeAnswerDetailItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFreeAnswerDetailItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields: textColor, bg, iconRes and
        // iconVisibility. No views go to the superclass, so this class keeps all three itself.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask tested in executeBindings (0x3f, 0x30, 0x31,
                // 0x32, 0x34, 0x38), so a full invalidation rereads and reapplies everything.
                mDirtyFlags = 0x20L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is also in every mask, so a replaced view model rereads all values and
            // re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration indexes: 0 textColor, 1 bg, 2 iconRes, 3
        // iconVisibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelBg((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIconVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableInt ViewModelTextColor, int fieldId) {
        // Only BR._all counts as a change. Any other field id returns false without marking a bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBg(androidx.databinding.ObservableInt ViewModelBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconVisibility(androidx.databinding.ObservableInt ViewModelIconVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step, so a change that arrives during
            // the pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnItemClick = null;
        // These ints stay 0 when the view model or its observable is null. The views then get a
        // background of resource 0, a text color of 0 (fully transparent) and a visibility of 0,
        // which equals View.VISIBLE.
        int viewModelTextColorGet = 0;
        int viewModelBgGet = 0;
        int viewModelIconResGet = 0;
        int viewModelIconVisibilityGet = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The title and onItemClick are not observed. They are read only under 0x30, that is,
            // after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.onItemClick
                        viewModelOnItemClick = viewModel.getOnItemClick();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableInt viewModelTextColor = null;

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                    }
                    // Re-registering id 0 on each pass moves the observer to the textColor field
                    // of the current view model.
                    updateRegistration(0, viewModelTextColor);
                    if (viewModelTextColor != null) {
                        // read viewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableInt viewModelBg = null;

                    if (viewModel != null) {
                        // read viewModel.bg
                        viewModelBg = viewModel.getBg();
                    }
                    updateRegistration(1, viewModelBg);
                    if (viewModelBg != null) {
                        // read viewModel.bg.get()
                        viewModelBgGet = viewModelBg.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableInt viewModelIconRes = null;

                    if (viewModel != null) {
                        // read viewModel.iconRes
                        viewModelIconRes = viewModel.getIconRes();
                    }
                    updateRegistration(2, viewModelIconRes);
                    if (viewModelIconRes != null) {
                        // read viewModel.iconRes.get()
                        viewModelIconResGet = viewModelIconRes.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableInt viewModelIconVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.iconVisibility
                        viewModelIconVisibility = viewModel.getIconVisibility();
                    }
                    updateRegistration(3, viewModelIconVisibility);
                    if (viewModelIconVisibility != null) {
                        // read viewModel.iconVisibility.get()
                        viewModelIconVisibilityGet = viewModelIconVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The click command and the title share the 0x30 condition because both come from
            // plain, unobserved reads.
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // bg is used as a drawable resource id, not a color.
            this.mboundView0.setBackgroundResource(viewModelBgGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // textColor is applied as a color int, not a resource id.
            this.mboundView1.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setImageResource(viewModelIconResGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // iconVisibility goes straight to setVisibility, so it must hold one of the View
            // visibility constants.
            this.mboundView2.setVisibility(viewModelIconVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.bg
        flag 2 (0x4L): viewModel.iconRes
        flag 3 (0x8L): viewModel.iconVisibility
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
