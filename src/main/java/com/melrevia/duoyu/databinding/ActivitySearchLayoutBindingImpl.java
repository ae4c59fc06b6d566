/*
 * Binds a SearchViewModel to the search screen. The keyword binding runs both ways: the keyword
 * ObservableField sets the EditText text, and a text watcher writes each edit back into keyword. A
 * back image and the search text are bound to click commands, and the RecyclerView is fed by the
 * view model's observable list and item binding. Bits 0x1 and 0x2 mark the keyword and the list,
 * 0x4 a new view model, and 0x8 a full invalidation. executeBindings applies only the bits that
 * are set.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class ActivitySearchLayoutBindingImpl extends ActivitySearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // express_container is the only view found by id alone, in slot 5. Slots 0 to 4 carry
        // binding expressions.
        sViewsWithIds.put(R.id.express_container, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in etSearch and copies the current text into keyword. If the
        // view model or its keyword field is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.get()
            //         is viewModel.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // viewModel
            com.melrevia.duoyu.viewmodel.welfare.SearchViewModel viewModel = mViewModel;
            // viewModel.keyword
            androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;

            if (viewModel != null) {
                viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    // Setting keyword fires onChangeViewModelKeyword, which marks 0x1, so the next
                    // pass calls setText with the same text.
                    viewModelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivitySearchLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 entries, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: keyword is id 0 and observableList is id
        // 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.etSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every mask (0xf, 0xc, 0xd, 0x8, 0xe), so a full invalidation
                // rereads everything and also installs the text watcher.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.melrevia.duoyu.viewmodel.welfare.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.welfare.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in 0xc, 0xd and 0xe but not in the 0x8-only branch. A new view model
            // refreshes the commands, the text and the list, but does not install a second
            // watcher.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers match the updateRegistration indexes: 0 keyword, 1 observableList.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.databinding.ObservableField<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all marks the bit. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel> ViewModelObservableList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a change made during the
            // pass, such as the watcher writing keyword back, is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevia.duoyu.viewmodel.welfare.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelKeywordGet = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnBackClick = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnSearchClick = null;
        androidx.databinding.ObservableList<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel> viewModelObservableList = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel> viewModelItemBinding = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The back and search commands are not observed. They are read only under 0xc, that
            // is, after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBackClick
                        viewModelOnBackClick = viewModel.getOnBackClick();
                        // read viewModel.onSearchClick
                        viewModelOnSearchClick = viewModel.getOnSearchClick();
                    }
            }
            // 0xd is the keyword bit plus the view-model and invalidate bits. For example, a typed
            // character sets only 0x1, so only this read and the setText below run.
            if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> viewModelKeyword = null;

                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    // Registering under id 0 on each pass moves the observer to the keyword field
                    // of the current view model.
                    updateRegistration(0, viewModelKeyword);
                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.get()
                        viewModelKeywordGet = viewModelKeyword.get();
                    }
            }
            // The list and the item binding are read together, but only the list is registered. A
            // new itemBinding on the same view model is not noticed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.getObservableList();
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getItemBinding();
                    }
                    updateRegistration(1, viewModelObservableList);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.mboundView1, viewModelOnBackClick, false);
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.tvSearch, viewModelOnSearchClick, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The androidx setText adapter leaves the view alone when the text is unchanged, which
            // ends the loop started by the watcher writing keyword back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, viewModelKeywordGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher is installed only on 0x8, because the listener looks up mViewModel each
            // time it runs and so never needs to be replaced.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The null adapter, item ids, view holder factory and differ config arguments leave
            // those choices to the library defaults.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelObservableList, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel>) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig<com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel>) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.keyword
        flag 1 (0x2L): viewModel.observableList
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
