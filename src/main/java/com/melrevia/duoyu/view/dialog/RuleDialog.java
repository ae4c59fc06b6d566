/*
 * Shows a centered rule popup whose title is the string passed to the two-argument constructor;
 * its only button dismisses it. onCreate starts the RuleDialog analytics page and dismiss ends it,
 * so each display counts as one page view.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;

public class RuleDialog extends CenterPopupView {

    private Activity activity;
    private TextView tvTitle;
    /**
     * Starts empty, so the one-argument constructor shows a blank title.
     */
    private String title = "";

    public RuleDialog(Context context) {
        super(context);
    }

    public RuleDialog(Activity activity, String title) {
        super(activity);
        this.activity = activity;
        this.title = title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.btn_ok).setOnClickListener(v -> dismiss());
        tvTitle.setText(title);
        MobclickAgent.onPageStart("RuleDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("RuleDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_rule;
    }

}
