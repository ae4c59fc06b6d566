/*
 * Entry screen for binding a phone number, with no title bar of its own and a back button that
 * finishes the activity. The code row opens BindPhoneCodeAct for a result, and the intent and data
 * hooks do nothing.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeBindPhoneBinding;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.base.NoViewModel;

/**
 * 绑定手机号
 */
public class BindPhoneAct extends BaseActivityStatusBar<NoViewModel, ActivityMeBindPhoneBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_bind_phone);
        getIntentData();
        showLoading();
        initView();
    }

    private void getIntentData() {
        getIntent().getExtras();
    }

    private void initView() {
        // The layout supplies its own back button (ivBack), so the base title bar is hidden.
        setNoTitle();
        showContentView();
        initRefreshView();
        setOnclick();
        getData();
    }

    private void setOnclick() {
        bindingView.ivBack.setOnClickListener(view -> {
            finish();
        });
        bindingView.tvOneKey.setOnClickListener(view -> {
            
        });
        bindingView.tvCode.setOnClickListener(view -> {
            // BindPhoneCodeAct.start needs an Activity because it uses startActivityForResult with
            // BindPhoneCodeAct.REQUEST_CODE. This screen is therefore the one handed RESULT_OK
            // once binding succeeds.
            BindPhoneCodeAct.start(this);
        });
    }

    private void getData() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initRefreshView() {
    }
}
