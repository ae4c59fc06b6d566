/*
 * Binds the free-answer result screen's views to an AnswerResultViewModel. The constructor locates
 * 13 views in the inflated tree, keeps the ones used by binding expressions, then calls
 * invalidateAll so that the first pass sets everything. Afterwards, a new view model or a change
 * in one of its four observables sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits, re-reads only the affected values, moves the change listeners onto
 * the current observables and pushes the results to the views. mDirtyFlags is only read or written
 * inside synchronized(this), and the flag mapping below the field gives each bit's meaning.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class ActivityFreeAnswerResultBindingImpl extends ActivityFreeAnswerResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so each is mapped by id to its slot (6
        // to 12) in the bindings array. The expression-bound views take slots 0 to 5, and their
        // binding tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_center, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.free_answer_result_iv_gold, 8);
        sViewsWithIds.put(R.id.free_answer_result_tv_add, 9);
        sViewsWithIds.put(R.id.free_answer_result_iv_head, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
        sViewsWithIds.put(R.id.free_answer_ad, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityFreeAnswerResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 13 slots, indices 0 to 12, which
        // covers the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFreeAnswerResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding tracks, matching registration ids 0 to 3
        // in executeBindings. The array indices must follow the superclass parameter order
        // exactly, since several parameters share a type and a wrong index would only show up as a
        // ClassCastException or a wrong view.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[6]
            );
        // The binding tags are only needed to find these views while mapping, so they are cleared
        // once the views are held.
        this.freeAnswerBtnLingqu.setTag(null);
        this.freeAnswerResultIvSuccess.setTag(null);
        this.freeAnswerResultTvPoint.setTag(null);
        this.freeAnswerResultTvTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // The root tag is set before invalidateAll so the first rebind starts from a fully built
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x20 is enough to rebind everything, because every mask tested
                // in executeBindings includes it. For example, 0x20 & 0x31 = 0x20, which is not 0.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 left by invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrevia.duoyu.viewmodel.free.AnswerResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.free.AnswerResultViewModel ViewModel) {
        // Bit 0x10 is part of every value mask (0x30, 0x31, 0x32, 0x34, 0x38), so a new model
        // re-reads all values. It does not re-run the 0x20-only status-bar margin step.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for that observable. Returning true
        // marks the binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowAgainBtn((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelPoint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBtnText(androidx.databinding.ObservableField<java.lang.String> ViewModelBtnText, int fieldId) {
        // Only BR._all is acted on, which is the id a plain ObservableField or ObservableInt
        // reports when it changes. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAgainBtn(androidx.databinding.ObservableInt ViewModelShowAgainBtn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoint(androidx.databinding.ObservableField<java.lang.String> ViewModelPoint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevia.duoyu.viewmodel.free.AnswerResultViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGet = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnAgainClick = null;
        java.lang.String viewModelPointGet = null;
        int viewModelShowAgainBtnGet = 0;
        java.lang.String viewModelBtnTextGet = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnBtnClick = null;

        // 0x3f covers all six flags. With no bits set, the whole pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The click commands depend only on the view model itself (0x10) or a full invalidate
            // (0x20), so observable changes never rebind them.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBtnClick
                        viewModelOnBtnClick = viewModel.getOnBtnClick();
                        // read viewModel.onAgainClick
                        viewModelOnAgainClick = viewModel.getOnAgainClick();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelBtnText = null;

                    if (viewModel != null) {
                        // read viewModel.btnText
                        viewModelBtnText = viewModel.getBtnText();
                    }
                    // Passing null unregisters any earlier listener for id 0. Passing a new
                    // observable moves the listener to it, so a replaced view model stops driving
                    // this view.
                    updateRegistration(0, viewModelBtnText);
                    if (viewModelBtnText != null) {
                        viewModelBtnTextGet = viewModelBtnText.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.databinding.ObservableInt viewModelShowAgainBtn = null;

                    if (viewModel != null) {
                        // read viewModel.showAgainBtn
                        viewModelShowAgainBtn = viewModel.getShowAgainBtn();
                    }
                    updateRegistration(1, viewModelShowAgainBtn);
                    // If there is no observable, the value stays 0, which equals View.VISIBLE, so
                    // the "again" view is shown.
                    if (viewModelShowAgainBtn != null) {
                        viewModelShowAgainBtnGet = viewModelShowAgainBtn.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelPoint = null;

                    if (viewModel != null) {
                        // read viewModel.point
                        viewModelPoint = viewModel.getPoint();
                    }
                    updateRegistration(2, viewModelPoint);
                    if (viewModelPoint != null) {
                        viewModelPointGet = viewModelPoint.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);
                    if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // Text is set only when its own bit, the view model bit or the full-invalidate bit is set.
        // A null value is passed through unchanged.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAnswerBtnLingqu, viewModelBtnTextGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both commands are rebound together. With a null view model, null commands are passed
            // to the adapter.
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.freeAnswerBtnLingqu, viewModelOnBtnClick, false);
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.mboundView5, viewModelOnAgainClick, false);
        }
        // This runs only on a full invalidate, such as from the constructor, because no observable
        // or view-model change sets bit 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melrevia.duoyu.binding.ViewAdapterKt.marginTopStatusBar(this.freeAnswerResultIvSuccess, true);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAnswerResultTvPoint, viewModelPointGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAnswerResultTvTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The int is passed straight to setVisibility, so showAgainBtn must hold one of the
            // View visibility constants.
            this.mboundView5.setVisibility(viewModelShowAgainBtnGet);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.btnText
        flag 1 (0x2L): viewModel.showAgainBtn
        flag 2 (0x4L): viewModel.point
        flag 3 (0x8L): viewModel.title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
