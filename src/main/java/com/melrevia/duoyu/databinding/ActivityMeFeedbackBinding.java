/*
 * Gives typed access to two EditTexts and one TextView in the activity_me_feedback layout. An
 * instance comes either from inflating the layout with an inflate overload or from wrapping an
 * existing root with bind. The non-deprecated overloads pass DataBindingUtil's default component
 * on to their deprecated twins. A concrete subclass finds the views and hands them to the
 * protected constructor, which keeps them in final fields.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvOk;

    /**
     * Views are positional, in the order etContent, etPhone, tvOk. The two EditTexts share a type,
     * so swapping them would not fail a cast; it would only cross the fields.
     */
    protected ActivityMeFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etContent, EditText etPhone, TextView tvOk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.tvOk = tvOk;
    }

    @NonNull
    public static ActivityMeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; attachToRoot decides whether the inflated tree is also
        // added to it.
        return ActivityMeFeedbackBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads reach inflateInternal with activity_me_feedback.
        return ViewDataBinding.<ActivityMeFeedbackBinding>inflateInternal(inflater, R.layout.activity_me_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeFeedbackBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false leave the tree detached, without parent layout parameters.
        return ViewDataBinding.<ActivityMeFeedbackBinding>inflateInternal(inflater, R.layout.activity_me_feedback, null, false, component);
    }

    public static ActivityMeFeedbackBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_me_feedback.
        return ActivityMeFeedbackBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this layout id being of this class.
        return (ActivityMeFeedbackBinding)bind(component, view, R.layout.activity_me_feedback);
    }
}
