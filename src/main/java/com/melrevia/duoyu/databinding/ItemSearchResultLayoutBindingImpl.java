/*
 * Fills a search-result row from a SearchResultItemViewModel: the bean's image URL goes to the
 * ImageView, its title and point go to two TextViews, and the model's item-click command goes to
 * the LinearLayout root. setVariable and setViewModel store the model and mark bit 0x1 dirty,
 * while invalidateAll marks bit 0x2, and both then ask for a rebind. executeBindings later takes
 * and clears the bits under the lock. When either bit is set, it reads the model once, pushes all
 * four values through the binding adapters, and attaches the click command to the root with
 * onClickCommand.
 */
package com.melrevia.duoyu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.BR;

public class ItemSearchResultLayoutBindingImpl extends ItemSearchResultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings locates the four views through their binding tags and
        // fills slots 0 to 3, which the constructor then casts.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSearchResultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSearchResultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. Because executeBindings tests against 0x3,
                // this bit alone makes the next pass rebind all views even when no model has been
                // set.
                mDirtyFlags = 0x2L;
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
            // A value of another type under BR.viewModel fails this cast with ClassCastException.
            // Any other id is rejected by returning false.
            setViewModel((com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any pending 0x2 from invalidateAll, so a full refresh is not lost when
            // the model changes before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means bits set by another thread after
            // this point survive for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrevia.duoyu.viewmodel.welfare.SearchResultItemViewModel viewModel = mViewModel;
        java.lang.String viewModelImgUrl = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPoint = null;
        com.melrevia.duoyu.base.binding.command.BindingCommand<java.lang.Object> viewModelOnItemClick = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four locals null, so the image adapter, both text views
                // and the click binding receive null. Example: after only setViewModel, dirtyFlags
                // is 0x1, and 0x1 & 0x3 = 0x1, so this block runs.
                if (viewModel != null) {
                    // read viewModel.bean.img_url
                    viewModelImgUrl = viewModel.getBean().getImg_url();
                    // read viewModel.bean.title
                    viewModelTitle = viewModel.getBean().getTitle();
                    // read viewModel.bean.point
                    viewModelPoint = viewModel.getBean().getPoint();
                    // read viewModel.onItemClick
                    viewModelOnItemClick = viewModel.getOnItemClick();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.melrevia.duoyu.base.binding.ViewAdapterKt.onClickCommand(this.mboundView0, viewModelOnItemClick, false);
            com.melrevia.duoyu.binding.ImageViewAdapterKt.setImageOptions(this.mboundView1, viewModelImgUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPoint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
