/*
 * Declares the typed handles for the header_item_free layout: one final field per view with an id,
 * plus the binding of the included sign section. The protected constructor receives every view
 * already located by a subclass and stores it. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which builds the concrete binding. Callers read the fields once inflate
 * or bind returns, and because every field is final, none can be swapped later.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.MarqueeTextView;

public abstract class HeaderItemFreeBinding extends ViewDataBinding {

    @NonNull
    public final TextView active;

    @NonNull
    public final ImageView imgJifenbox;

    /**
     * Holds the nested binding of the included sign layout rather than a view, so that layout's
     * own fields are reached through this object.
     */
    @NonNull
    public final IncludeFreeSignBinding includeSign;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView ivChest;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llTask;

    @NonNull
    public final RelativeLayout rlAct;

    @NonNull
    public final RelativeLayout rlBgTop;

    @NonNull
    public final RelativeLayout rlTaskIntegral;

    /**
     * MarqueeTextView is the project's own view class, so the layout must declare this id with
     * that class or the cast in HeaderItemFreeBindingImpl fails.
     */
    @NonNull
    public final MarqueeTextView textBanner;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvActiveNum;

    @NonNull
    public final TextView tvActivity;

    @NonNull
    public final TextView tvChest;

    @NonNull
    public final TextView tvCoin;

    @NonNull
    public final TextView tvExchange;

    @NonNull
    public final TextView tvRule;

    @NonNull
    public final TextView tvTaskIntegral;

    @NonNull
    public final TextView tvTaskName;

    protected HeaderItemFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView active, ImageView imgJifenbox, IncludeFreeSignBinding includeSign,
        ImageView iv1, ImageView ivChest, LinearLayout ll, LinearLayout llTask,
        RelativeLayout rlAct, RelativeLayout rlBgTop, RelativeLayout rlTaskIntegral,
        MarqueeTextView textBanner, TextView tv1, TextView tv2, TextView tvActiveNum,
        TextView tvActivity, TextView tvChest, TextView tvCoin, TextView tvExchange,
        TextView tvRule, TextView tvTaskIntegral, TextView tvTaskName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.active = active;
        this.imgJifenbox = imgJifenbox;
        this.includeSign = includeSign;
        // Registers the included binding as contained in this one, so rebind requests it raises
        // are routed through this parent instead of being scheduled on their own.
        setContainedBinding(this.includeSign);
        this.iv1 = iv1;
        this.ivChest = ivChest;
        this.ll = ll;
        this.llTask = llTask;
        this.rlAct = rlAct;
        this.rlBgTop = rlBgTop;
        this.rlTaskIntegral = rlTaskIntegral;
        this.textBanner = textBanner;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvActiveNum = tvActiveNum;
        this.tvActivity = tvActivity;
        this.tvChest = tvChest;
        this.tvCoin = tvCoin;
        this.tvExchange = tvExchange;
        this.tvRule = tvRule;
        this.tvTaskIntegral = tvTaskIntegral;
        this.tvTaskName = tvTaskName;
    }

    @NonNull
    public static HeaderItemFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which stays null unless one was set
        // for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderItemFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderItemFreeBinding>inflateInternal(inflater, R.layout.header_item_free, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderItemFreeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderItemFreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderItemFreeBinding>inflateInternal(inflater, R.layout.header_item_free, null, false, component);
    }

    public static HeaderItemFreeBinding bind(@NonNull View view) {
        // Binds a view already inflated from header_item_free instead of inflating a new one,
        // using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderItemFreeBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderItemFreeBinding)bind(component, view, R.layout.header_item_free);
    }
}
