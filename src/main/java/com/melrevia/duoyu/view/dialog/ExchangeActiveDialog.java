/*
 * Popup that checks the user's active score against a threshold given to the constructor and
 * either only explains the threshold or offers to exchange the score through
 * MeModel.ExchangeActive. While it is shown, it loads an express ad into its container from one
 * network picked by ShowAdUtils.randomShowAd and tracks the page in analytics, and dismiss
 * releases both networks' ads and ends that page.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;

public class ExchangeActiveDialog extends PositionPopupView {

    private TextView tvContent, tvBtnOk;

    private String content = "";

    private FrameLayout mExpressContainer;

    private int active = 0;

    private Activity activity;

    /**
     * Set only by the two-argument constructor, so the Context constructor leaves it 0 and any
     * non-negative active score takes the exchange branch.
     */
    private int active_exchange_limit;

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvContent = findViewById(R.id.tv_content);
        tvBtnOk = findViewById(R.id.btn_ok);
        mExpressContainer = findViewById(R.id.express_container);
        active = UserUtil.getUserInfo().getActive();
        // With a limit of 10 and an active score of 7, the notice text and an OK button that only
        // dismisses are shown, while a score of 10 gets the exchange button.
        if (active < active_exchange_limit) {
            content = "活跃度达" + active_exchange_limit + "后才可兑换成金币";
            tvBtnOk.setText("知道了");
        } else if (active >= active_exchange_limit) {
            content = "活跃度10可兑换成金币";
            tvBtnOk.setText("兑换");
        }
        tvContent.setText(Html.fromHtml(content));
        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            // Repeats the comparison made at creation on the same captured value, so the exchange
            // request is sent only when the exchange wording was shown.
            if (active >= active_exchange_limit) {
                MeModel mModel = new MeModel();
                mModel.ExchangeActive();
            }
            dismiss();
        });
        SPUtils.putInt("AD_LOCATION_2", 26);
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, activity);
        } else {
            GDTInfoAd.initAd(mExpressContainer, activity);
        }
        MobclickAgent.onPageStart("ExchangeActiveDialog");
    }

    @Override
    public void dismiss() {
        // Both networks are released because the choice made in onCreate is not stored.
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
        MobclickAgent.onPageEnd("ExchangeActiveDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_exchange_active;
    }

    /**
     * The activity is kept for the ad calls, and the Context constructor leaves it null.
     */
    public ExchangeActiveDialog(Activity activity, int active_exchange_limit) {
        super(activity);
        this.activity = activity;
        this.active_exchange_limit = active_exchange_limit;
    }

    public ExchangeActiveDialog(Context context) {
        super(context);
    }
}
