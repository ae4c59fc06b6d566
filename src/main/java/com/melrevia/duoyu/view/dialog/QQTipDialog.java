/*
 * Shows a customer-contact popup built from a QQGroupBean, where status 0 labels the value as a QQ
 * number and status 1 as a QQ group. Confirm copies the value to the clipboard. It then opens a
 * chat with that value for status 0, or joins a group using the bean's key for status 1, and
 * dismisses. Like the other ad popups, it writes an AD_LOCATION_2 value, shows one native ad from
 * a random provider, and on dismiss frees both providers' ads and ends the analytics page.
 * onCreate reads mBean, so the bean-taking constructor is needed.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.me.QQGroupBean;
import com.melrevia.duoyu.utils.BaseTools;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;

public class QQTipDialog extends PositionPopupView {

    private Activity activity;
    private FrameLayout mExpressContainer;
    private TextView tvContent;
    private QQGroupBean mBean;

    public QQTipDialog(Context context) {
        super(context);
    }

    public QQTipDialog(Activity context, QQGroupBean bean) {
        super(context);
        this.activity = context;
        this.mBean = bean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        tvContent = findViewById(R.id.tv_content);
        mExpressContainer = findViewById(R.id.express_container);

        // Any other status keeps the layout's default text. Confirm still copies the value but
        // opens nothing.
        if (mBean.getStatus() == 0) {
            tvContent.setText("客户QQ：" + mBean.getQq_group());
        } else if(mBean.getStatus()==1){
            tvContent.setText("客户QQ群：" + mBean.getQq_group());
        }

        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            // Copying happens for every status, before any attempt to open the external app.
            BaseTools.copy(mBean.getQq_group());
            ToastUtil.showToast("已复制到剪贴板");
            if(mBean.getStatus()==0){
                BaseTools.joinQQChat(activity, mBean.getQq_group());
            }else if(mBean.getStatus()==1){
                BaseTools.joinQQGroup(activity, mBean.getKey());
            }
            dismiss();
        });

        SPUtils.putInt("AD_LOCATION_2", 28);
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, activity);
        } else {
            GDTInfoAd.initAd(mExpressContainer, activity);
        }
        MobclickAgent.onPageStart("QQTipDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
        MobclickAgent.onPageEnd("QQTipDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_qq_tip;
    }

}
