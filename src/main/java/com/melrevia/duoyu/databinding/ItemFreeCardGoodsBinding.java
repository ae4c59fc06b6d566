/*
 * Base binding for item_free_card_goods: it exposes a CheckBox, an ImageView, an inner
 * RelativeLayout and a title TextView as final fields, along with static factories that inflate or
 * bind that layout. The factories without a component fetch DataBindingUtil's default component
 * and delegate to the deprecated variants. Those variants go through ViewDataBinding and cast the
 * result to this type.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;

/**
 * Binding for the item_free_card_goods layout, obtained through the inflate or bind methods:
 * <br><br>
 * <pre>
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        ItemFreeCardGoodsBinding viewDataBinding = {@link #inflate(LayoutInflater) ItemFreeCardGoodsBinding.inflate(layoutInflater)};
 //OR
        ViewDataBinding viewDataBinding = {@link androidx.databinding.DataBindingUtil DataBindingUtil}.inflate(layoutInflater, R.layout.item_free_card_goods, null, false);
        View viewRoot = viewDataBinding.getRoot();
 * </pre>
 */
public abstract class ItemFreeCardGoodsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CheckBox ck;
    @NonNull
    public final ImageView iv;
    /**
     * ll is an inner RelativeLayout with its own id, not the root of the layout.
     */
    @NonNull
    public final android.widget.RelativeLayout ll;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters are in name order: ck, iv, ll, tvTitle. A subclass must pass its slots in
     * this order, not in slot order.
     */
    protected ItemFreeCardGoodsBinding(Object bindingComponent, View root, int localFieldCount, CheckBox ck, ImageView iv, android.widget.RelativeLayout ll, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ck = ck;
        this.iv = iv;
        this.ll = ll;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFreeCardGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and fills in only the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    @Deprecated
    public static ItemFreeCardGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemFreeCardGoodsBinding>inflateInternal(inflater, R.layout.item_free_card_goods, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFreeCardGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the view comes back standalone.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    @Deprecated
    public static ItemFreeCardGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemFreeCardGoodsBinding>inflateInternal(inflater, R.layout.item_free_card_goods, null, false, bindingComponent);
    }

    /**
     * Binds a view tree already inflated from this layout.
     */
    public static ItemFreeCardGoodsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component.
     * @see #bind(View)
     */
    @Deprecated
    public static ItemFreeCardGoodsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the layout id naming this binding type.
        return (ItemFreeCardGoodsBinding)bind(bindingComponent, view, com.melrevia.duoyu.R.layout.item_free_card_goods);
    }
}
