/*
 * Prompts the user to bind a phone number. Confirm opens BindPhoneCodeAct from the stored activity
 * and then dismisses, while close only dismisses. Umeng page tracking runs from onCreate until
 * dismiss, so each shown dialog is counted once.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.me.child.BindPhoneCodeAct;

public class BandPhoneDialog extends CenterPopupView {
    private Activity activity;
    /**
     * Leaves activity null, and that null is what BindPhoneCodeAct.start receives if confirm is
     * tapped.
     */
    public BandPhoneDialog(Context context) {
        super(context);
    }
    public BandPhoneDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            BindPhoneCodeAct.start(activity);
            dismiss();
        });
        MobclickAgent.onPageStart("BandPhoneTipDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("BandPhoneTipDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_band_phone;
    }
}
