/*
 * Gives typed access to three views of the activity_me_bind_phone layout: a back ImageView and two
 * TextViews, tvCode and tvOneKey. An instance comes either from inflating the layout through an
 * inflate overload or from wrapping an existing root with bind. The non-deprecated overloads
 * forward to their deprecated counterparts with DataBindingUtil's default component. A concrete
 * subclass finds the views and hands them to the protected constructor, which fixes them in final
 * fields.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeBindPhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvOneKey;

    /**
     * Parameters are positional: a subclass must pass ivBack, tvCode and tvOneKey in this order,
     * or the fields get the wrong views. _localFieldCount sizes ViewDataBinding's observable
     * tracking.
     */
    protected ActivityMeBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBack, TextView tvCode, TextView tvOneKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvCode = tvCode;
        this.tvOneKey = tvOneKey;
    }

    @NonNull
    public static ActivityMeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is also added to root.
        return ActivityMeBindPhoneBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths reach inflateInternal with activity_me_bind_phone. The type argument
        // types the returned binding.
        return ViewDataBinding.<ActivityMeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_me_bind_phone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeBindPhoneBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the new tree detached and without parent-derived layout
        // parameters.
        return ViewDataBinding.<ActivityMeBindPhoneBinding>inflateInternal(inflater, R.layout.activity_me_bind_phone, null, false, component);
    }

    public static ActivityMeBindPhoneBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_me_bind_phone.
        return ActivityMeBindPhoneBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding registered for this layout id being of this class.
        return (ActivityMeBindPhoneBinding)bind(component, view, R.layout.activity_me_bind_phone);
    }
}
