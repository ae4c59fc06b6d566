/*
 * Binds an AnswerHomeViewModel to the free-answer screen. It wires three click commands, fills the
 * gold, game rule and game energy texts, and applies a status-bar top margin to the head and logo
 * images. Each pending change is a bit in mDirtyFlags: setViewModel, invalidateAll and changes to
 * the three observed fields set bits and request a rebind. executeBindings then takes and clears
 * the bits and refreshes only the views whose inputs changed. The flag mapping at the end of the
 * class lists what each bit means.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;
import com.melrevia.duoyu.R;

public class ActivityFreeAnswerBindingImpl extends ActivityFreeAnswerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * A null sIncludes means the layout has no included sub-layouts. sViewsWithIds maps views that
     * have ids but no expressions to the binding-array slots 8 and 9, which the constructor casts
     * to the gold icon and the game rule label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_answer_iv_gold, 8);
        sViewsWithIds.put(R.id.free_answer_tv_game_rule, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView and the text view that shows the game rule are kept private, because
     * they are not among the public fields of the parent class.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityFreeAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array. It finds slots 0 to 7 by
        // their binding tags and slots 8 and 9 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFreeAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields. It matches localFieldIds 0 to 2 in onFieldChange
        // and in the registration calls. Array indices must line up with the parent constructor's
        // parameter order.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.melrevia.duoyu.view.image.AutoHeightImage) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.freeAnswerBtnBrainGames.setTag(null);
        this.freeAnswerBtnMobileGames.setTag(null);
        this.freeAnswerIvHead.setTag(null);
        this.freeAnswerIvLogo.setTag(null);
        this.freeAnswerTvGold.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvActive.setTag(null);
        // setRootTag links the root view to this binding so that a later bind call on it can find
        // the binding. invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment, not an OR, leaves only bit 0x10 set. Every mask tested in
                // executeBindings contains 0x10, so one full pass refreshes every view, including
                // the one-time margins.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Other ids return false, which tells the caller this
        // layout has no such variable. A value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.melrevia.duoyu.viewmodel.free.AnswerHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.free.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new model. notifyPropertyChanged alerts listeners on this binding,
            // and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings: 0 is gold,
        // 1 is gameRule and 2 is gameEnergy. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGold((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGameRule((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGameEnergy((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGold(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGold, int fieldId) {
        switch (fieldId) {
            // Only BR._all, which means the whole value changed, sets a bit. Any other property id
            // returns false and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGameRule(androidx.databinding.ObservableField<java.lang.String> ViewModelGameRule, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelGameEnergy(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGameEnergy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevia.duoyu.viewmodel.free.AnswerHomeViewModel viewModel = mViewModel;
        com.melrevia.duoyu.base.binding.command.BindingCommand viewModelOnBrainGamesClickCommand = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGold = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGameRule = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand viewModelOnAddEnergyClickCommand = null;
        java.lang.String viewModelGoldGetValue = null;
        java.lang.String viewModelGameEnergyGetValue = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand viewModelOnMobileGamesClickCommand = null;
        java.lang.String viewModelGameRuleGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGameEnergy = null;

        // 0x1f covers all five bits. If none is set, nothing is read from the model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setViewModel, the flags are 0x8. Since 0x8 & 0x18 is nonzero, the
            // commands are read again. 0x8 also matches 0x19, 0x1a and 0x1c, so all three texts
            // are read again and their observers move to the new model's fields.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onBrainGamesClick
                        viewModelOnBrainGamesClickCommand = viewModel.getOnBrainGamesClick();
                        // read viewModel.onMobileGamesClick
                        viewModelOnMobileGamesClickCommand = viewModel.getOnMobileGamesClick();
                        // read viewModel.onAddEnergyClick
                        viewModelOnAddEnergyClickCommand = viewModel.getOnAddEnergyClick();
                    }
            }
            // Example: a gold update sets 0x1. 0x1 & 0x19 is nonzero, so only the gold text is
            // read again. 0x1 & 0x18 is zero, so the commands are left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gold
                        viewModelGold = viewModel.getGold();
                    }
                    // Registration runs even when viewModelGold is null. Passing null stops
                    // observation of the previous model's LiveData.
                    updateLiveDataRegistration(0, viewModelGold);


                    if (viewModelGold != null) {
                        // read viewModel.gold.getValue()
                        viewModelGoldGetValue = viewModelGold.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameRule
                        viewModelGameRule = viewModel.getGameRule();
                    }
                    // gameRule is an ObservableField, so it uses updateRegistration, while the two
                    // LiveData fields use updateLiveDataRegistration.
                    updateRegistration(1, viewModelGameRule);


                    if (viewModelGameRule != null) {
                        // read viewModel.gameRule.get()
                        viewModelGameRuleGet = viewModelGameRule.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameEnergy
                        viewModelGameEnergy = viewModel.getGameEnergy();
                    }
                    updateLiveDataRegistration(2, viewModelGameEnergy);


                    if (viewModelGameEnergy != null) {
                        // read viewModel.gameEnergy.getValue()
                        viewModelGameEnergyGetValue = viewModelGameEnergy.getValue();
                    }
            }
        }
        // With a null model, all three commands are passed as null.
        if ((dirtyFlags & 0x18L) != 0) {

            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.freeAnswerBtnBrainGames, viewModelOnBrainGamesClickCommand, false);
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.freeAnswerBtnMobileGames, viewModelOnMobileGamesClickCommand, false);
            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.tvActive, viewModelOnAddEnergyClickCommand, false);
        }
        // Only invalidateAll sets 0x10, so the status-bar margins are applied on the first pass
        // and not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.melrevia.duoyu.binding.ViewAdapterKt.marginTopStatusBar(this.freeAnswerIvHead, true);
            com.melrevia.duoyu.binding.ViewAdapterKt.marginTopStatusBar(this.freeAnswerIvLogo, true);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeAnswerTvGold, viewModelGoldGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelGameRuleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // tvActive both shows the energy text and carries the add-energy click command set
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActive, viewModelGameEnergyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gold
        flag 1 (0x2L): viewModel.gameRule
        flag 2 (0x4L): viewModel.gameEnergy
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
