/*
 * Gives typed access to eight views of the activity_me_bind_phone_code layout: two EditTexts, a
 * back ImageView, four TextViews and one plain View. An instance comes either from inflating the
 * layout with an inflate overload or from wrapping an existing root with bind. The non-deprecated
 * overloads pass DataBindingUtil's default component on to their deprecated twins. A concrete
 * subclass finds each view and passes it to the protected constructor, which stores it in a final
 * field.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeBindPhoneCodeBinding extends ViewDataBinding {

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    /**
     * Only the TextView type is known here; no text is set by this class.
     */
    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOneKey;

    @NonNull
    public final TextView tvSendCode;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View view;

    /**
     * All eight views are positional, in the order etCode, etPhone, ivBack, tv, tvOk, tvOneKey,
     * tvSendCode, view. A subclass that reorders them would store mismatched views, or fail on a
     * cast where the types differ.
     */
    protected ActivityMeBindPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etCode, EditText etPhone, ImageView ivBack, TextView tv, TextView tvOk
        , TextView tvOneKey, TextView tvSendCode, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.tv = tv;
        this.tvOk = tvOk;
        this.tvOneKey = tvOneKey;
        this.tvSendCode = tvSendCode;
        this.view = view;
    }

    @NonNull
    public static ActivityMeBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; the inflated tree is added to it only when attachToRoot
        // is true.
        return ActivityMeBindPhoneCodeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with activity_me_bind_phone_code.
        return ViewDataBinding.<ActivityMeBindPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_me_bind_phone_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeBindPhoneCodeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeBindPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false yields a detached tree without parent layout parameters.
        return ViewDataBinding.<ActivityMeBindPhoneCodeBinding>inflateInternal(inflater, R.layout.activity_me_bind_phone_code, null, false, component);
    }

    public static ActivityMeBindPhoneCodeBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_me_bind_phone_code.
        return ActivityMeBindPhoneCodeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeBindPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this layout id being of this class.
        return (ActivityMeBindPhoneCodeBinding)bind(component, view, R.layout.activity_me_bind_phone_code);
    }
}
