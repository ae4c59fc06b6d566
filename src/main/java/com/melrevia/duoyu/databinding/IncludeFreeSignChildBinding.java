/*
 * Base binding for the include_free_sign_child layout: it holds four views as final fields and
 * offers static factories that inflate or bind the layout. The factories without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated variants. Those variants call
 * into ViewDataBinding to inflate or bind, and the result is cast to this type. Subclasses pass
 * the views in this constructor's parameter order and state how many local fields they observe.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

/**
 * Binding for the include_free_sign_child layout, obtained through the inflate or bind methods:
 * <br><br>
 * <pre>
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        IncludeFreeSignChildBinding viewDataBinding = {@link #inflate(LayoutInflater) IncludeFreeSignChildBinding.inflate(layoutInflater)};
 //OR
        ViewDataBinding viewDataBinding = {@link androidx.databinding.DataBindingUtil DataBindingUtil}.inflate(layoutInflater, R.layout.include_free_sign_child, null, false);
        View viewRoot = viewDataBinding.getRoot();
 * </pre>
 */
public abstract class IncludeFreeSignChildBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The root LinearLayout of the layout; the subclass passes slot 0 here.
     */
    @NonNull
    public final android.widget.LinearLayout llTask;
    @NonNull
    public final android.widget.RelativeLayout rlTaskIntegral;
    @NonNull
    public final TextView tvTaskIntegral;
    @NonNull
    public final TextView tvTaskName;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
     * The view arguments are stored as given, without checks.
     */
    protected IncludeFreeSignChildBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout llTask, android.widget.RelativeLayout rlTaskIntegral, TextView tvTaskIntegral, TextView tvTaskName) {
        super(bindingComponent, root, localFieldCount);
        this.llTask = llTask;
        this.rlTaskIntegral = rlTaskIntegral;
        this.tvTaskIntegral = tvTaskIntegral;
        this.tvTaskName = tvTaskName;
    }

    @NonNull
    public static IncludeFreeSignChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is read from DataBindingUtil on each call, so a component set
        // there later applies to later calls.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    @Deprecated
    public static IncludeFreeSignChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<IncludeFreeSignChildBinding>inflateInternal(inflater, R.layout.include_free_sign_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeFreeSignChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the view comes back unattached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    @Deprecated
    public static IncludeFreeSignChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<IncludeFreeSignChildBinding>inflateInternal(inflater, R.layout.include_free_sign_child, null, false, bindingComponent);
    }

    /**
     * Binds an existing view tree inflated from this layout, using the default component.
     */
    public static IncludeFreeSignChildBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #bind(View)
     */
    @Deprecated
    public static IncludeFreeSignChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id naming this binding type.
        return (IncludeFreeSignChildBinding)bind(bindingComponent, view, com.melrevia.duoyu.R.layout.include_free_sign_child);
    }
}
