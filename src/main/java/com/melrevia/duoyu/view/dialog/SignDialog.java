/*
 * Shows a centered sign-in popup whose streak image, streak label and button text come from the
 * sign-in state read from App when the dialog is built. Tapping the background image or the button
 * may start a rewarded video from one of two ad managers, picked by ShowAdUtils.randomShowAd, and
 * passes the caller's VideoCallBack along so the caller handles the result. Every tap then closes
 * the dialog. Page analytics start in onCreate and end in dismiss.
 */
package com.melrevia.duoyu.view.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.ShowAdUtils;

public class SignDialog extends CenterPopupView {
    /**
     * isSigned and isDouble are copied from App in the constructor, so later changes to App do not
     * reach a dialog that is already built.
     */
    private boolean isSigned = false;
    private boolean isDouble = false;
    private TextView tv_ok;
    private FragmentActivity activity;
    private VideoCallBack videoCallBack;

    public SignDialog(FragmentActivity activity, VideoCallBack videoCallBack) {
        super(activity);
        isSigned = App.isSigned;
        isDouble = App.isDouble;
        this.activity = activity;
        this.videoCallBack = videoCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_sign_new;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_ok = this.findViewById(R.id.btn_ok);
        TextView sign = findViewById(R.id.tv_sign);
        ImageView img = findViewById(R.id.img_sign);
        // The label shows App.isSignNum as it is, even when the switch below has no image for that
        // count.
        sign.setText("连续签到" + App.isSignNum + "天");

        // Only streaks of 0 to 7 days have a case, and there is no default, so any other count
        // leaves the image the layout set.
        switch (App.isSignNum) {
            case 0:
                img.setImageResource(R.mipmap.sign_0);
                break;
            case 1:
                img.setImageResource(R.mipmap.sign_01);
                break;
            case 2:
                img.setImageResource(R.mipmap.sign_02);
                break;
            case 3:
                img.setImageResource(R.mipmap.sign_03);
                break;
            case 4:
                img.setImageResource(R.mipmap.sign_04);
                break;
            case 5:
                img.setImageResource(R.mipmap.sign_05);
                break;
            case 6:
                img.setImageResource(R.mipmap.sign_06);
                break;
            case 7:
                img.setImageResource(R.mipmap.sign_07);
                break;
        }

        // Not signed gives the sign button. Signed with doubling gives the double-reward text.
        // Signed without doubling gives already-signed text, and tapping it starts no video.
        if (isSigned) {
            if (isDouble) {
                tv_ok.setText("翻倍奖励");
            } else {
                tv_ok.setText("已签到");
            }
        } else {
            tv_ok.setText("签到领取");
        }

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        //签到
        findViewById(R.id.sign_dialog_iv_bg).setOnClickListener(view -> {
            if (!isSigned) {
                // The placement is saved to preferences before the video starts: 11 on the first
                // sign-in path and 12 on the doubling path.
                SPUtils.putInt("AD_LOCATION", 11);
                //简单变相加入广点通广告
                if (ShowAdUtils.randomShowAd()) {
                    TTVideoManager.INSTANCE.showVideoAd(activity, 1, videoCallBack);
                } else {
                    GDTVideoManager.INSTANCE.showVideoAd(activity, 1, videoCallBack);
                }
            } else {
                if (isDouble) {
                    SPUtils.putInt("AD_LOCATION", 12);
                    if (ShowAdUtils.randomShowAd()) {
                        // The doubling video passes 1001 where the first sign-in passes 1. The
                        // callback is the same, so it must tell the two cases apart by this value.
                        TTVideoManager.INSTANCE.showVideoAd(activity, 1001, videoCallBack);
                    } else {
                        GDTVideoManager.INSTANCE.showVideoAd(activity, 1001, videoCallBack);
                    }
                    // sign_ok is written right after the video is requested, whatever
                    // videoCallBack later receives.
                    SPUtils.putBoolean("sign_ok", true);
                }
            }
            // Closes in every branch, including the signed-without-double case where nothing else
            // happens.
            dismiss();
        });

        tv_ok.setOnClickListener(view -> {
            if (!isSigned) {
                SPUtils.putInt("AD_LOCATION", 11);
                if (ShowAdUtils.randomShowAd()) {
                    TTVideoManager.INSTANCE.showVideoAd(activity, 1, videoCallBack);
                } else {
                    GDTVideoManager.INSTANCE.showVideoAd(activity, 1, videoCallBack);
                }
            } else {
                // Unlike the background handler, this path writes placement 12 for any signed
                // state, even when no video follows.
                SPUtils.putInt("AD_LOCATION", 12);
                if (isDouble) {
                    if (ShowAdUtils.randomShowAd()) {
                        TTVideoManager.INSTANCE.showVideoAd(activity, 1001, videoCallBack);
                    } else {
                        GDTVideoManager.INSTANCE.showVideoAd(activity, 1001, videoCallBack);
                    }
                    SPUtils.putBoolean("sign_ok", true);
                }
            }
            dismiss();

        });

        MobclickAgent.onPageStart("SignDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with onPageStart in onCreate so the analytics page span ends when the popup
        // closes.
        MobclickAgent.onPageEnd("SignDialog");
    }

}
