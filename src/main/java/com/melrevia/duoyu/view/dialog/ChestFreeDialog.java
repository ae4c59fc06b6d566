/*
 * Offers a free chest in exchange for a rewarded video. Creating the popup loads a TT video,
 * initialises the GDT reward ad and starts page tracking. Tapping ll_ok stores 7 under
 * AD_LOCATION, shows an ad from one randomly chosen network with code 12, and then dismisses.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;

public class ChestFreeDialog extends CenterPopupView {
    private Activity activity;

    public ChestFreeDialog(Context context) {
        super(context);
    }

    public ChestFreeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.ll_ok).setOnClickListener(view -> {
            // Written before either ad is shown, so code that reads AD_LOCATION afterwards finds 7
            // for this dialog.
            SPUtils.putInt("AD_LOCATION", 7);
            // When randomShowAd returns true the TT video is shown, otherwise the GDT reward ad;
            // both receive the same code 12.
            if(ShowAdUtils.randomShowAd()) {
                TTVideoAd.showVideoAd(activity, 12);
            }else{
                GDTRewardVideo.showRewardAd(activity,12);
            }
            dismiss();
        });
        // Both networks are prepared at creation because either one may be chosen when the user
        // taps.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
        MobclickAgent.onPageStart("ChestFreeDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("ChestFreeDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_chest_free;
    }
}
