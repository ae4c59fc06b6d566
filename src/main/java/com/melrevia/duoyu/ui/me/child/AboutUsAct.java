/*
 * "关于平台" screen showing a fixed version label and two rows that open AboutDetailsAct. One row
 * opens the user agreement (type 0) and the other the privacy policy (type 1). getIntentData,
 * getData and initRefreshView do nothing here, and start sends an empty bundle.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeAboutUsBinding;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.base.NoViewModel;

/**
 * 关于平台
 */
public class AboutUsAct extends BaseActivityStatusBar<NoViewModel, ActivityMeAboutUsBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_about_us);
        getIntentData();
        showLoading();
        initView();
    }

    private void getIntentData() {
        getIntent().getExtras();
    }

    private void initView() {
        setTitle("关于平台");
        // The version text is a fixed string set directly on the view.
        bindingView.tvVersionName.setText("V1.0.0");
        showContentView();
        initRefreshView();
        setOnclick();
        getData();
    }

    private void setOnclick() {
        // The type number decides which page AboutDetailsAct loads; the title string is only the
        // heading shown there.
        bindingView.rlAgreement.setOnClickListener(view -> {
            AboutDetailsAct.start(this,0,"用户协议");
        });
        bindingView.rlPrivacy.setOnClickListener(view -> {
            AboutDetailsAct.start(this,1,"隐私政策");
        });
    }

    private void getData() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutUsAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initRefreshView() {
    }
}
