/*
 * Declares the typed handles for the header_item_me layout, which holds image, text and layout
 * views, a banner and two ByRecyclerView lists. Each public final field holds one view with an id.
 * A concrete subclass sets each field once, in the protected constructor, after it has already
 * found the views. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which creates that subclass. Callers then reach the views through these fields rather than by
 * looking them up.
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

import me.jingbin.library.ByRecyclerView;
import me.jingbin.sbanner.SBannerView;

public abstract class HeaderItemMeBinding extends ViewDataBinding {

    @NonNull
    public final SBannerView banner;

    @NonNull
    public final ImageView imgMsg;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivRedInvitation;

    @NonNull
    public final ImageView ivRedSign;

    @NonNull
    public final ImageView ivScanCode;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llActive;

    @NonNull
    public final LinearLayout llExchange;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llGold;

    /**
     * Typed RelativeLayout, as is llSign, so code that treats either of these two as a
     * LinearLayout will not compile.
     */
    @NonNull
    public final RelativeLayout llInvitation;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final RelativeLayout llSign;

    @NonNull
    public final RelativeLayout rlDaily;

    @NonNull
    public final RelativeLayout rlNewPeople;

    @NonNull
    public final RelativeLayout rlSetting;

    @NonNull
    public final TextView tvActive;

    @NonNull
    public final TextView tvDaily;

    @NonNull
    public final TextView tvGold;

    @NonNull
    public final TextView tvNewPeople;

    @NonNull
    public final TextView tvUsername;

    /**
     * Both lists are ByRecyclerView instances, and this binding sets no adapter on either of them.
     */
    @NonNull
    public final ByRecyclerView xrv;

    @NonNull
    public final ByRecyclerView xrvDaily;

    /**
     * Arguments arrive in the order HeaderItemMeBindingImpl passes its cast array slots, so the
     * parameter order must match that call exactly.
     */
    protected HeaderItemMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SBannerView banner, ImageView imgMsg, ImageView iv1, ImageView iv2, ImageView ivPhoto,
        ImageView ivRedInvitation, ImageView ivRedSign, ImageView ivScanCode, ImageView ivSetting,
        LinearLayout llActive, LinearLayout llExchange, LinearLayout llFeedback,
        LinearLayout llGold, RelativeLayout llInvitation, LinearLayout llService,
        RelativeLayout llSign, RelativeLayout rlDaily, RelativeLayout rlNewPeople,
        RelativeLayout rlSetting, TextView tvActive, TextView tvDaily, TextView tvGold,
        TextView tvNewPeople, TextView tvUsername, ByRecyclerView xrv, ByRecyclerView xrvDaily) {
        // The local field count goes to ViewDataBinding, which sizes its table of field observers
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.imgMsg = imgMsg;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.ivPhoto = ivPhoto;
        this.ivRedInvitation = ivRedInvitation;
        this.ivRedSign = ivRedSign;
        this.ivScanCode = ivScanCode;
        this.ivSetting = ivSetting;
        this.llActive = llActive;
        this.llExchange = llExchange;
        this.llFeedback = llFeedback;
        this.llGold = llGold;
        this.llInvitation = llInvitation;
        this.llService = llService;
        this.llSign = llSign;
        this.rlDaily = rlDaily;
        this.rlNewPeople = rlNewPeople;
        this.rlSetting = rlSetting;
        this.tvActive = tvActive;
        this.tvDaily = tvDaily;
        this.tvGold = tvGold;
        this.tvNewPeople = tvNewPeople;
        this.tvUsername = tvUsername;
        this.xrv = xrv;
        this.xrvDaily = xrvDaily;
    }

    @NonNull
    public static HeaderItemMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, or null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderItemMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates header_item_me through DataBindingUtil, which picks the
        // concrete binding class for that layout.
        return ViewDataBinding.<HeaderItemMeBinding>inflateInternal(inflater, R.layout.header_item_me, root, attachToRoot, component);
    }

    @NonNull
    public static HeaderItemMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // and the caller must attach the root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderItemMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HeaderItemMeBinding>inflateInternal(inflater, R.layout.header_item_me, null, false, component);
    }

    public static HeaderItemMeBinding bind(@NonNull View view) {
        // Wraps an existing view from header_item_me instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderItemMeBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderItemMeBinding)bind(component, view, R.layout.header_item_me);
    }
}
