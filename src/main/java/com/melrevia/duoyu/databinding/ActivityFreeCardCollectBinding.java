/*
 * Holds a typed reference to each view with an id in the activity_free_card_collect layout, so
 * activity code can reach the views without looking them up by id. A subclass that is not shown
 * maps the views and passes them in through the protected constructor, which stores each one in a
 * final field. The static inflate and bind methods all go through ViewDataBinding using this
 * layout's resource id. The variants without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The shown code declares no binding variables.
 */
package com.melrevia.duoyu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.view.SimpleSnapUpCountDownTimerView;
import com.melrevia.duoyu.view.image.AutoHeightImage;
import com.melrevia.duoyu.view.textview.VerticalTextview;

public abstract class ActivityFreeCardCollectBinding extends ViewDataBinding {
    @NonNull
    public final SimpleSnapUpCountDownTimerView RushBuyCountDownTimerView;
    @NonNull
    public final ImageView imgBtn;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final ImageView ivAd;
    @NonNull
    public final ImageView ivCharging;
    @NonNull
    public final ImageView ivCt;
    @NonNull
    public final ImageView ivLogo1;
    @NonNull
    public final ImageView ivLogo2;
    @NonNull
    public final ImageView ivLogo3;
    @NonNull
    public final ImageView ivLogo4;
    @NonNull
    public final ImageView ivLogo5;
    @NonNull
    public final ImageView ivLogo6;
    @NonNull
    public final ImageView ivLogo7;
    @NonNull
    public final ImageView ivLogo8;
    @NonNull
    public final ImageView ivLogo9;
    /**
     * ivMine and ivPower use the custom AutoHeightImage type, so the subclass must cast those
     * slots to that type, not to ImageView.
     */
    @NonNull
    public final AutoHeightImage ivMine;
    @NonNull
    public final AutoHeightImage ivPower;
    @NonNull
    public final ImageView ivTaskShare;
    @NonNull
    public final ImageView ivTaskSign;
    @NonNull
    public final ImageView ivTaskVideo;
    @NonNull
    public final ImageView ivTip1;
    @NonNull
    public final ImageView ivTip2;
    @NonNull
    public final ImageView ivTip3;
    @NonNull
    public final ImageView ivTip4;
    @NonNull
    public final ScrollView llDetail;
    @NonNull
    public final ScrollView llSelect;
    @NonNull
    public final RelativeLayout llShare;
    @NonNull
    public final RelativeLayout llSign;
    @NonNull
    public final RelativeLayout llVideo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final RelativeLayout rlLogo;
    @NonNull
    public final RelativeLayout rlTip;
    /**
     * Typed as the custom VerticalTextview, not TextView, so callers can use its own methods
     * directly.
     */
    @NonNull
    public final VerticalTextview text;
    @NonNull
    public final TextView tvCompose;
    @NonNull
    public final TextView tvDescShare;
    @NonNull
    public final TextView tvDescSign;
    @NonNull
    public final TextView tvDescVideo;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvGotoShare;
    @NonNull
    public final TextView tvGotoSign;
    @NonNull
    public final TextView tvGotoVideo;
    @NonNull
    public final TextView tvLogo1;
    @NonNull
    public final TextView tvLogo2;
    @NonNull
    public final TextView tvLogo3;
    @NonNull
    public final TextView tvLogo4;
    @NonNull
    public final TextView tvLogo5;
    @NonNull
    public final TextView tvLogo6;
    @NonNull
    public final TextView tvLogo7;
    @NonNull
    public final TextView tvLogo8;
    @NonNull
    public final TextView tvLogo9;
    @NonNull
    public final TextView tvMyCard;
    @NonNull
    public final TextView tvPowerSum;
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTitleShare;
    @NonNull
    public final TextView tvTitleSign;
    @NonNull
    public final TextView tvTitleVideo;
    /**
     * Parameters come in the same order as the fields, and the subclass passes views by position.
     * Reordering parameters of the same type, such as the many ImageView or TextView ones, would
     * assign the wrong views without any compile error.
     */
    protected ActivityFreeCardCollectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SimpleSnapUpCountDownTimerView RushBuyCountDownTimerView,
        ImageView imgBtn, ImageView iv, ImageView ivAd, ImageView ivCharging, ImageView ivCt,
        ImageView ivLogo1, ImageView ivLogo2, ImageView ivLogo3, ImageView ivLogo4,
        ImageView ivLogo5, ImageView ivLogo6, ImageView ivLogo7, ImageView ivLogo8,
        ImageView ivLogo9, AutoHeightImage ivMine, AutoHeightImage ivPower, ImageView ivTaskShare,
        ImageView ivTaskSign, ImageView ivTaskVideo, ImageView ivTip1, ImageView ivTip2,
        ImageView ivTip3, ImageView ivTip4, ScrollView llDetail, ScrollView llSelect,
        RelativeLayout llShare, RelativeLayout llSign, RelativeLayout llVideo,
        ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout rl,
        RelativeLayout rlLogo, RelativeLayout rlTip, VerticalTextview text, TextView tvCompose,
        TextView tvDescShare, TextView tvDescSign, TextView tvDescVideo, TextView tvFinish,
        TextView tvGotoShare, TextView tvGotoSign, TextView tvGotoVideo, TextView tvLogo1,
        TextView tvLogo2, TextView tvLogo3, TextView tvLogo4, TextView tvLogo5, TextView tvLogo6,
        TextView tvLogo7, TextView tvLogo8, TextView tvLogo9, TextView tvMyCard,
        TextView tvPowerSum, TextView tvSelect, TextView tvTip, TextView tvTitleShare,
        TextView tvTitleSign, TextView tvTitleVideo) {
        // _localFieldCount tells the base class how many observables the subclass will track with
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so this constructor is the only place a view reference can be set.
        this.RushBuyCountDownTimerView = RushBuyCountDownTimerView;
        this.imgBtn = imgBtn;
        this.iv = iv;
        this.ivAd = ivAd;
        this.ivCharging = ivCharging;
        this.ivCt = ivCt;
        this.ivLogo1 = ivLogo1;
        this.ivLogo2 = ivLogo2;
        this.ivLogo3 = ivLogo3;
        this.ivLogo4 = ivLogo4;
        this.ivLogo5 = ivLogo5;
        this.ivLogo6 = ivLogo6;
        this.ivLogo7 = ivLogo7;
        this.ivLogo8 = ivLogo8;
        this.ivLogo9 = ivLogo9;
        this.ivMine = ivMine;
        this.ivPower = ivPower;
        this.ivTaskShare = ivTaskShare;
        this.ivTaskSign = ivTaskSign;
        this.ivTaskVideo = ivTaskVideo;
        this.ivTip1 = ivTip1;
        this.ivTip2 = ivTip2;
        this.ivTip3 = ivTip3;
        this.ivTip4 = ivTip4;
        this.llDetail = llDetail;
        this.llSelect = llSelect;
        this.llShare = llShare;
        this.llSign = llSign;
        this.llVideo = llVideo;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.rl = rl;
        this.rlLogo = rlLogo;
        this.rlTip = rlTip;
        this.text = text;
        this.tvCompose = tvCompose;
        this.tvDescShare = tvDescShare;
        this.tvDescSign = tvDescSign;
        this.tvDescVideo = tvDescVideo;
        this.tvFinish = tvFinish;
        this.tvGotoShare = tvGotoShare;
        this.tvGotoSign = tvGotoSign;
        this.tvGotoVideo = tvGotoVideo;
        this.tvLogo1 = tvLogo1;
        this.tvLogo2 = tvLogo2;
        this.tvLogo3 = tvLogo3;
        this.tvLogo4 = tvLogo4;
        this.tvLogo5 = tvLogo5;
        this.tvLogo6 = tvLogo6;
        this.tvLogo7 = tvLogo7;
        this.tvLogo8 = tvLogo8;
        this.tvLogo9 = tvLogo9;
        this.tvMyCard = tvMyCard;
        this.tvPowerSum = tvPowerSum;
        this.tvSelect = tvSelect;
        this.tvTip = tvTip;
        this.tvTitleShare = tvTitleShare;
        this.tvTitleSign = tvTitleSign;
        this.tvTitleVideo = tvTitleVideo;
    }

    /**
     * Delegates to the four-argument form with the default binding component. root and
     * attachToRoot work as in LayoutInflater.inflate.
     */
    @NonNull
    public static ActivityFreeCardCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreeCardCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding created for it, cast to
        // this type.
        return ViewDataBinding.<ActivityFreeCardCollectBinding>inflateInternal(inflater, R.layout.activity_free_card_collect, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout is not attached and its root layout parameters are
     * not resolved against a parent.
     */
    @NonNull
    public static ActivityFreeCardCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFreeCardCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes null and false explicitly, matching the no-parent case of the three-argument
        // overload.
        return ViewDataBinding.<ActivityFreeCardCollectBinding>inflateInternal(inflater, R.layout.activity_free_card_collect, null, false, component);
    }

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ActivityFreeCardCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFreeCardCollectBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts the result to this
        // type.
        return (ActivityFreeCardCollectBinding)bind(component, view, R.layout.activity_free_card_collect);
    }
}
