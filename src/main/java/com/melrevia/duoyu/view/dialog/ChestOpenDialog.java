/*
 * Offers to open a chest by watching a TT rewarded video. onCreate loads a video and starts page
 * tracking. Tapping ll_ok stores 8 under AD_LOCATION, shows the video with code 13, the card id
 * and 1, requests another load, and dismisses.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;

public class ChestOpenDialog extends CenterPopupView {
    /**
     * Passed unchanged to the video call; the Context-only constructor leaves it at its initial
     * value.
     */
    private String join_card_id = "";
    private Activity activity;

    public ChestOpenDialog(Activity activity, String join_card_id) {
        super(activity);
        this.activity = activity;
        this.join_card_id = join_card_id;
    }

    public ChestOpenDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ll_ok).setOnClickListener(view -> {
            SPUtils.putInt("AD_LOCATION", 8);
            TTVideoAd.showVideoAd(activity, 13, join_card_id, 1);
            // A new load is requested right after the show call, in addition to the one made in
            // onCreate.
            TTVideoAd.loadVideoAd(activity);
            dismiss();
        });

        TTVideoAd.loadVideoAd(activity);
        MobclickAgent.onPageStart("ChestOpenDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("ChestOpenDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chest_open;
    }
}
