/*
 * Gives typed access to seven views of the activity_me_invite layout: three ImageViews, three
 * TextViews and one RelativeLayout. An instance comes either from inflating the layout through an
 * inflate overload or from wrapping an existing root with bind. The non-deprecated overloads
 * forward to their deprecated twins with DataBindingUtil's default component. A subclass supplies
 * the found views to the protected constructor, which fixes each one in a final field for the
 * binding's lifetime.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

public abstract class ActivityMeInviteBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView10;

    @NonNull
    public final ImageView imageView9;

    @NonNull
    public final ImageView imgFanhui;

    /**
     * Declared as a TextView, so text methods apply directly and ImageView methods do not.
     */
    @NonNull
    public final TextView ivInvite;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView tvInviteBuddy;

    /**
     * The seven views are positional, in the order imageView10, imageView9, imgFanhui, ivInvite,
     * rl, textView16, tvInviteBuddy. Several neighbours share a type, so a reordered call would
     * compile and quietly cross fields.
     */
    protected ActivityMeInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView10, ImageView imageView9, ImageView imgFanhui, TextView ivInvite
        , RelativeLayout rl, TextView textView16, TextView tvInviteBuddy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView10 = imageView10;
        this.imageView9 = imageView9;
        this.imgFanhui = imgFanhui;
        this.ivInvite = ivInvite;
        this.rl = rl;
        this.textView16 = textView16;
        this.tvInviteBuddy = tvInviteBuddy;
    }

    @NonNull
    public static ActivityMeInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters; the inflated tree is added to it only when attachToRoot
        // is true.
        return ActivityMeInviteBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends in inflateInternal with activity_me_invite.
        return ViewDataBinding.<ActivityMeInviteBinding>inflateInternal(inflater, R.layout.activity_me_invite, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMeInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMeInviteBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMeInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false keep the new tree detached, with no parent layout parameters.
        return ViewDataBinding.<ActivityMeInviteBinding>inflateInternal(inflater, R.layout.activity_me_invite, null, false, component);
    }

    public static ActivityMeInviteBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_me_invite.
        return ActivityMeInviteBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMeInviteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the binding for this layout id being of this class.
        return (ActivityMeInviteBinding)bind(component, view, R.layout.activity_me_invite);
    }
}
