package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

/**
 * Binding for the item_free layout, obtained through the inflate or bind methods:
 * <br><br>
 * <pre>
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        ItemFreeBinding viewDataBinding = {@link #inflate(LayoutInflater) ItemFreeBinding.inflate(layoutInflater)};
 //OR
        ViewDataBinding viewDataBinding = {@link androidx.databinding.DataBindingUtil DataBindingUtil}.inflate(layoutInflater, R.layout.item_free, null, false);
        View viewRoot = viewDataBinding.getRoot();
 * </pre>
 */
public abstract class ItemFreeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Both views are assigned once in the constructor and the fields are final.
     */
    @NonNull
    public final ImageView ivTask;
    @NonNull
    public final android.widget.LinearLayout ll;

    /**
     * localFieldCount is passed to the base class unchanged. The subclass decides which mapped
     * slot fills each view.
     */
    protected ItemFreeBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivTask, android.widget.LinearLayout ll) {
        super(bindingComponent, root, localFieldCount);
        this.ivTask = ivTask;
        this.ll = ll;
    }

    /**
     * Uses the default binding component. When attachToRoot is false, root only supplies layout
     * parameters and the item view is not added to it.
     */
    @NonNull
    public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    @Deprecated
    public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFreeBinding>inflateInternal(inflater, R.layout.item_free, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, so the caller adds getRoot() to its container.
     */
    @NonNull
    public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    @Deprecated
    public static ItemFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFreeBinding>inflateInternal(inflater, R.layout.item_free, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated item_free layout. The result is cast to
     * ItemFreeBinding.
     */
    public static ItemFreeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #bind(View)
     */
    @Deprecated
    public static ItemFreeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemFreeBinding)bind(bindingComponent, view, com.melrevia.duoyu.R.layout.item_free);
    }
}
