/*
 * Gives typed access to the single ByRecyclerView in the activity_me_exchange layout. An instance
 * comes either from inflating the layout through an inflate overload or from wrapping an existing
 * root with bind. The non-deprecated overloads forward to their deprecated counterparts with
 * DataBindingUtil's default component. A concrete subclass finds the list view and hands it to the
 * protected constructor, which fixes it in a final field.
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

import me.jingbin.library.ByRecyclerView;

public abstract class ActivityMeExchangeBinding extends ViewDataBinding {

    /**
     * The only view exposed, so callers configure the list through this reference.
     */
    @NonNull
    public final ByRecyclerView recyclerView;

    /**
     * _localFieldCount sizes ViewDataBinding's observable tracking; recyclerView must be the list
     * found in the inflated layout.
     */
    protected ActivityMeExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ByRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityMeExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The tree is added to root only when attachToRoot is true; otherwise root just supplies
        // layout parameters.
        return ActivityMeExchangeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with activity_me_exchange.
        return ViewDataBinding.<ActivityMeExchangeBinding>inflateInternal(inflater, R.layout.activity_me_exchange, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeExchangeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeExchangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false keeps the new tree detached, with no parent layout parameters.
        return ViewDataBinding.<ActivityMeExchangeBinding>inflateInternal(inflater, R.layout.activity_me_exchange, null, false, component);
    }

    public static ActivityMeExchangeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_me_exchange.
        return ActivityMeExchangeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeExchangeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this layout id being of this class.
        return (ActivityMeExchangeBinding)bind(component, view, R.layout.activity_me_exchange);
    }
}
