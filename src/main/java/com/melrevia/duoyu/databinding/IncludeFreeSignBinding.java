/*
 * Declares the binding for include_free_sign, a layout holding seven included child layouts that
 * all share the IncludeFreeSignChildBinding type. The protected constructor stores each child
 * binding and registers it as contained. Rebinds requested by any child are therefore routed
 * through this binding and, when this binding is itself included, on to its own parent. The static
 * inflate and bind methods pass include_free_sign to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class IncludeFreeSignBinding extends ViewDataBinding {

    /**
     * All seven children share one binding type, so calling code can handle them alike, for
     * example by gathering them into an array.
     */
    @NonNull
    public final IncludeFreeSignChildBinding includeTask1;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask2;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask3;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask4;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask5;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask6;

    @NonNull
    public final IncludeFreeSignChildBinding includeTask7;

    protected IncludeFreeSignBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeFreeSignChildBinding includeTask1, IncludeFreeSignChildBinding includeTask2,
        IncludeFreeSignChildBinding includeTask3, IncludeFreeSignChildBinding includeTask4,
        IncludeFreeSignChildBinding includeTask5, IncludeFreeSignChildBinding includeTask6,
        IncludeFreeSignChildBinding includeTask7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTask1 = includeTask1;
        // Each child is registered right after it is stored; a child left unregistered would
        // schedule its own rebinds apart from this binding.
        setContainedBinding(this.includeTask1);
        this.includeTask2 = includeTask2;
        setContainedBinding(this.includeTask2);
        this.includeTask3 = includeTask3;
        setContainedBinding(this.includeTask3);
        this.includeTask4 = includeTask4;
        setContainedBinding(this.includeTask4);
        this.includeTask5 = includeTask5;
        setContainedBinding(this.includeTask5);
        this.includeTask6 = includeTask6;
        setContainedBinding(this.includeTask6);
        this.includeTask7 = includeTask7;
        setContainedBinding(this.includeTask7);
    }

    @NonNull
    public static IncludeFreeSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeFreeSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeFreeSignBinding>inflateInternal(inflater, R.layout.include_free_sign, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeFreeSignBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller must place the returned root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeFreeSignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<IncludeFreeSignBinding>inflateInternal(inflater, R.layout.include_free_sign, null, false, component);
    }

    public static IncludeFreeSignBinding bind(@NonNull View view) {
        // Binds a view already inflated from include_free_sign rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeFreeSignBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the ViewDataBinding returned for the layout id to this type.
        return (IncludeFreeSignBinding)bind(component, view, R.layout.include_free_sign);
    }
}
