/*
 * Gives typed access to the about-us screen's views: two RelativeLayout rows and a version
 * TextView, all taken from the activity_me_about_us layout. A caller gets an instance in one of
 * two ways: by inflating the layout through an inflate overload, or by wrapping an
 * already-inflated root with bind. Each non-deprecated overload forwards to its deprecated twin
 * and passes DataBindingUtil's default component. A concrete subclass finds the views and passes
 * them to the protected constructor, which stores them in final fields, so the references never
 * change for the life of the binding.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeAboutUsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rlAgreement;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final TextView tvVersionName;

    /**
     * ViewDataBinding uses _localFieldCount to size its observable-field tracking. The view
     * arguments must arrive in exactly this order, because they are assigned by position.
     */
    protected ActivityMeAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlAgreement, RelativeLayout rlPrivacy, TextView tvVersionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlAgreement = rlAgreement;
        this.rlPrivacy = rlPrivacy;
        this.tvVersionName = tvVersionName;
    }

    @NonNull
    public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The root argument supplies layout parameters to the inflated tree. The tree is added to
        // root only when attachToRoot is true.
        return ActivityMeAboutUsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here: inflateInternal inflates activity_me_about_us and returns
        // the binding for its root, typed through the explicit type argument.
        return ViewDataBinding.<ActivityMeAboutUsBinding>inflateInternal(inflater, R.layout.activity_me_about_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeAboutUsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent together with false creates the tree detached, with no layout parameters
        // taken from a parent.
        return ViewDataBinding.<ActivityMeAboutUsBinding>inflateInternal(inflater, R.layout.activity_me_about_us, null, false, component);
    }

    public static ActivityMeAboutUsBinding bind(@NonNull View view) {
        // The view must be the root of an already-inflated activity_me_about_us. Otherwise the
        // lookup cannot produce a binding of this type.
        return ActivityMeAboutUsBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a binding of this class for this layout id.
        return (ActivityMeAboutUsBinding)bind(component, view, R.layout.activity_me_about_us);
    }
}
