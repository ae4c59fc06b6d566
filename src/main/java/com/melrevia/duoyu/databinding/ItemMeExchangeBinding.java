/*
 * Base binding for item_me_exchange: it exposes an image, the root RelativeLayout and three
 * TextViews as final fields, along with static factories that inflate or bind that layout. The
 * factories without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated variants. Those variants go through ViewDataBinding and cast the result to this type.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

/**
 * Binding for the item_me_exchange layout, obtained through the inflate or bind methods:
 * <br><br>
 * <pre>
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        ItemMeExchangeBinding viewDataBinding = {@link #inflate(LayoutInflater) ItemMeExchangeBinding.inflate(layoutInflater)};
 //OR
        ViewDataBinding viewDataBinding = {@link androidx.databinding.DataBindingUtil DataBindingUtil}.inflate(layoutInflater, R.layout.item_me_exchange, null, false);
        View viewRoot = viewDataBinding.getRoot();
 * </pre>
 */
public abstract class ItemMeExchangeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView ivArticle;
    /**
     * rlNormal is the layout's root; the subclass passes slot 0 here.
     */
    @NonNull
    public final android.widget.RelativeLayout rlNormal;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameter order ivArticle, rlNormal, tvTime, tvTip, tvTitle is by name. Subclasses must
     * pass their slots to match it.
     */
    protected ItemMeExchangeBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivArticle, android.widget.RelativeLayout rlNormal, TextView tvTime, TextView tvTip, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivArticle = ivArticle;
        this.rlNormal = rlNormal;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemMeExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and fills in only the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    @Deprecated
    public static ItemMeExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemMeExchangeBinding>inflateInternal(inflater, R.layout.item_me_exchange, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    @Deprecated
    public static ItemMeExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view comes back unattached.
        return ViewDataBinding.<ItemMeExchangeBinding>inflateInternal(inflater, R.layout.item_me_exchange, null, false, bindingComponent);
    }

    public static ItemMeExchangeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #bind(View)
     */
    @Deprecated
    public static ItemMeExchangeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id naming this binding type.
        return (ItemMeExchangeBinding)bind(bindingComponent, view, com.melrevia.duoyu.R.layout.item_me_exchange);
    }
}
