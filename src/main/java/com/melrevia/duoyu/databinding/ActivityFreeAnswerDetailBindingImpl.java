/*
 * Binds an AnswerDetailViewModel to the free-answer detail screen: a gold text, a time text, an
 * index label, a question title, and a RecyclerView fed from the view model's observable list,
 * item binding and decoration. setViewModel and the observable callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Each observable read is registered under a
 * local field id 0 to 4, so a later change in it returns through onFieldChange and marks only its
 * own bit.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class ActivityFreeAnswerDetailBindingImpl extends ActivityFreeAnswerDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 12 are views found by id alone. The private constructor casts these same
        // indexes, so an id moved here must keep its index there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_answer_iv_gold, 7);
        sViewsWithIds.put(R.id.free_answer_question_layout, 8);
        sViewsWithIds.put(R.id.free_answer_detail_iv_daojishi, 9);
        sViewsWithIds.put(R.id.free_answer_detail_iv_daojishi_center, 10);
        sViewsWithIds.put(R.id.ad_layout, 11);
        sViewsWithIds.put(R.id.free_answer_ad, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // values
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mOldViewModelDecoration;

    public ActivityFreeAnswerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 13 entries, indexes 0 to 12, which is the highest slot the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFreeAnswerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, matching the cases in
        // onFieldChange and the updateRegistration calls in executeBindings. The views are passed
        // in the superclass parameter order, not in slot order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Space) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.answerTvTitleIndex.setTag(null);
        this.answerTvTitleQuestion.setTag(null);
        this.freeAnswerIvHead.setTag(null);
        this.freeAnswerTvGold.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings run every branch,
        // including the one-time status-bar margin.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 is contained in every mask that
                // executeBindings tests; for example, 0x40 & 0x61 is 0x40, which is nonzero. So
                // this single bit rereads every value and updates every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit is pending, including before the first pass, because
            // the field starts as all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrevia.duoyu.viewmodel.free.AnswerDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.free.AnswerDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of the masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70. A new view model
            // therefore rereads all of its members and moves every observer registration onto the
            // new objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 gold, 1
        // time, 2 indexLabel, 3 questionTitle, 4 observableList. A true result tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGold((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIndexLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQuestionTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGold(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGold, int fieldId) {
        // Only the BR._all field id marks the gold bit. Any other id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndexLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelIndexLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelQuestionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel> ViewModelObservableList, int fieldId) {
        // Any list change that is reported as BR._all marks 0x10, and the 0x70 branch then hands
        // the list to the adapter again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. Bits that are set while this
            // pass runs are then kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local, so a setViewModel call during the pass cannot mix
        // values from two view models.
        com.melrevia.duoyu.viewmodel.free.AnswerDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGoldGetValue = null;
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelIndexLabelGet = null;
        java.lang.String viewModelQuestionTitleGet = null;
        androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel> viewModelItemBinding = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelDecoration = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // The decoration is not observable. It is read only when the view model is replaced
            // (0x20) or everything is invalidated (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.decoration
                        viewModelDecoration = viewModel.getDecoration();
                    }
            }
            // 0x61 is the gold bit plus the view-model and invalidate bits. For example, a new
            // value in gold sets only 0x1, so only this read and the setText for the gold view
            // run.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGold = null;

                    if (viewModel != null) {
                        // read viewModel.gold
                        viewModelGold = viewModel.getGold();
                    }
                    // Registering under id 0 on each pass moves the observer to whichever LiveData
                    // the current view model returns. A null argument drops the old observer.
                    updateLiveDataRegistration(0, viewModelGold);
                    // If the view model or its gold LiveData is null, the text stays null and
                    // setText clears the view.
                    if (viewModelGold != null) {
                        // read viewModel.gold.getValue()
                        viewModelGoldGetValue = viewModelGold.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    // Id 1 follows the time field of the current view model. A null field leaves
                    // the text null.
                    updateRegistration(1, viewModelTime);
                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelIndexLabel = null;

                    if (viewModel != null) {
                        // read viewModel.indexLabel
                        viewModelIndexLabel = viewModel.getIndexLabel();
                    }
                    updateRegistration(2, viewModelIndexLabel);
                    if (viewModelIndexLabel != null) {
                        // read viewModel.indexLabel.get()
                        viewModelIndexLabelGet = viewModelIndexLabel.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelQuestionTitle = null;

                    if (viewModel != null) {
                        // read viewModel.questionTitle
                        viewModelQuestionTitle = viewModel.getQuestionTitle();
                    }
                    updateRegistration(3, viewModelQuestionTitle);
                    if (viewModelQuestionTitle != null) {
                        // read viewModel.questionTitle.get()
                        viewModelQuestionTitleGet = viewModelQuestionTitle.get();
                    }
            }
            // The list and the item binding are read together, but only the list is registered. A
            // different itemBinding takes effect only after the view model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.getObservableList();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(4, viewModelObservableList);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // This runs only for bit 0x40, which only invalidateAll sets. The margin is applied
            // once per full invalidation, not when the view model changes.
            com.melrevia.duoyu.binding.ViewAdapterKt.marginTopStatusBar(this.freeAnswerIvHead, true);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The androidx setText adapter leaves the view alone when the new text equals the
            // current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAnswerTvGold, viewModelGoldGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTvTitleIndex, viewModelIndexLabelGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTvTitleQuestion, viewModelQuestionTitleGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The null adapter, item ids, view holder factory and differ config arguments leave
            // those choices to the library defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView6, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.melrevia.duoyu.viewmodel.free.FreeAnswerDetailItemViewModel>) null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // itemDecoration: replaces the decoration added for the previous viewModel
            if (mOldViewModelDecoration != viewModelDecoration) {
                if (mOldViewModelDecoration != null) {
                    this.mboundView6.removeItemDecoration(mOldViewModelDecoration);
                }
                if (viewModelDecoration != null) {
                    this.mboundView6.addItemDecoration(viewModelDecoration);
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The reference is saved only after the swap, so the next pass compares against what
            // is actually attached.
            this.mOldViewModelDecoration = viewModelDecoration;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gold
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.indexLabel
        flag 3 (0x8L): viewModel.questionTitle
        flag 4 (0x10L): viewModel.observableList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
