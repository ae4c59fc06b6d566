/*
 * Shows a reward popup that announces the gold amount from a RewardGoldBean and offers to double
 * it by watching a reward video. onCreate reads mBean and activity, so the three-argument
 * constructor is needed; the one-argument form leaves both null. The double button stores ad_type
 * under AD_LOCATION, shows a video from a randomly picked provider with the bean's pl_id, and
 * dismisses. onCreate also plays a coin sound, shows a native ad and preloads both video
 * providers. dismiss cleans up the native ads and ends the analytics page.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SoundPoolUtils;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;
import com.melrevia.duoyu.view.ad.TTVideoAd;

public class GoldDoubleDialog extends PositionPopupView {

    private Activity activity;
    private RewardGoldBean mBean;
    private FrameLayout mExpressContainer;
    private TextView tvTitle, tvContent, tvBtnOk,tv_cancel;
    private ImageView iv_close;
    private String title = "", content = "", btnOk = "", gold = "", text = "";
    private int ad_type = 0;
    private int type = -1;

    public GoldDoubleDialog(Context context) {
        super(context);
    }

    public GoldDoubleDialog(Activity context, RewardGoldBean bean, int ad_type) {
        super(context);
        this.activity = context;
        this.mBean = bean;
        this.ad_type = ad_type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_cancel = findViewById(R.id.tv_gold_cancel);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        tvTitle = findViewById(R.id.tv_gold_title);
        tvContent = findViewById(R.id.tv_gold_content);
        tvBtnOk = findViewById(R.id.tv_gold_btn_ok);
        mExpressContainer = findViewById(R.id.express_container);

        title = "金币奖励";
        // The content is HTML so the amount can be drawn in red. For example, an award of 50 shows
        // a red 50 between the surrounding words.
        content = "恭喜获得<font color='#CA0010'>" + mBean.getAward_point() + "</font>金币";
        btnOk = "翻倍奖励";

        tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(content));
        tvBtnOk.setText(btnOk);
        tvBtnOk.setOnClickListener(v -> {
            // Stores the caller's ad_type rather than a fixed value, before the video starts.
            SPUtils.putInt("AD_LOCATION", ad_type);
            if (ShowAdUtils.randomShowAd()) {
                //穿山甲
                TTVideoAd.showVideoAd(activity, -1, mBean.getPl_id());
            } else {
                //广点通
                GDTRewardVideo.showRewardAd(activity, -1, mBean.getPl_id());
            }
            // Dismisses as soon as the video is requested, which also destroys this dialog's
            // native ad.
            dismiss();
        });

        SoundPoolUtils.INSTANCE.playGoldMusic();
        // Fixed AD_LOCATION_2 value for this dialog, written before the native ad is requested.
        SPUtils.putInt("AD_LOCATION_2", 39);
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, activity);
        } else {
            GDTInfoAd.initAd(mExpressContainer, activity);
        }
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
        MobclickAgent.onPageStart("GoldDoubleDialog");
    }

    @Override
    public void dismiss() {
        // Same teardown order as the other ad popups: close first, then free both native ads and
        // end the page.
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
        MobclickAgent.onPageEnd("GoldDoubleDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gold_double_new;
    }
}
