/*
 * Modal dialog that tells the user their gold is low and offers a video to earn more. A tap on the
 * confirm area goes to the GotoGG callback and then closes the dialog. While the dialog is open, a
 * native ad from one of two providers, picked at random, fills a container, and dismiss tears down
 * both providers' ads.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;

public class WelfareGoldDialog extends Dialog {

    private Activity activity;
    private TextView tvBtnOk, tvContent, tvTitle, btn_cancel;
    private EditText Edit_QQ;
    /**
     * Called on confirm without a null check, so it must be non-null.
     */
    private GotoGG mComeback;
    public WelfareGoldDialog(Activity activity, GotoGG comeback) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.mComeback = comeback;
    }

    public interface GotoGG {
        void Backlistener(View view);
    }

    private FrameLayout mExpressContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gold_new);

        btn_cancel = findViewById(R.id.btn_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvBtnOk = findViewById(R.id.btn_ok);
        Edit_QQ = findViewById(R.id.edit_qq);
        mExpressContainer = findViewById(R.id.ad_information_container);

        // Shows the video icon and hides the text field, since this dialog only asks for a
        // confirm.
        findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
        Edit_QQ.setVisibility(View.GONE);
        tvTitle.setText("有金币福利未领取");
        tvContent.setText("您当前金币不足\n观看视频可以赚取金币");

        tvBtnOk.setText("立即领取");
        btn_cancel.setText("取消");
        findViewById(R.id.ll_ok).setOnClickListener(view -> {
            // The callback runs before dismiss, so it gets the clicked view while the dialog is
            // still showing.
            mComeback.Backlistener(view);
            dismiss();
        });
        btn_cancel.setOnClickListener(view -> {
            this.dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        // Saves the placement under AD_LOCATION_2, a different key from the sign dialog's
        // AD_LOCATION, before the info ad loads.
        SPUtils.putInt("AD_LOCATION_2", 30);
        if(ShowAdUtils.randomShowAd()){
            TTInformationAd.showAd(mExpressContainer,activity);
        }else{
            GDTInfoAd.initAd(mExpressContainer, activity);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both destroy calls run whichever provider onCreate chose.
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
    }
}
