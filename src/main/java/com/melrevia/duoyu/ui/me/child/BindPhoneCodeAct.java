/*
 * Binds a phone number using an SMS verification code. sendCode and bandPhone validate the typed
 * number and call MeViewModel, and the bind result is observed into loadSuccess, which returns
 * RESULT_OK to the caller and closes. Each send request starts a TimeCount countdown on the
 * send-code button, and onDestroy cancels it.
 */
package com.melrevia.duoyu.ui.me.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeBindPhoneCodeBinding;
import com.melrevia.duoyu.utils.TimeCount;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

/**
 * 填验证码绑定手机号
 */
public class BindPhoneCodeAct extends BaseActivityStatusBar<MeViewModel, ActivityMeBindPhoneCodeBinding> {

    /**
     * Request code used by start, so the launching activity can match this screen's RESULT_OK in
     * its result callback.
     */
    public static int REQUEST_CODE = 1001;
    /**
     * Holds the countdown started by the latest sendCode call; onDestroy cancels it.
     */
    private TimeCount timeCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_bind_phone_code);
        getIntentData();
        showLoading();
        initView();
    }

    private void getIntentData() {
        getIntent().getExtras();
    }

    private void initView() {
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
    }

    /**
     * Takes a View so it fits a click-handler signature. Empty input, or a number failing
     * RegexUtils.isMobileSimple, stops with a toast before any request is made.
     */
    public void sendCode(View view){
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        viewModel.sendCode(bindingView.etPhone.getText().toString());
        // Counts down 60000 ms in 1000 ms steps, so 60 ticks, on tvSendCode.
        timeCount = new TimeCount(this,60000,1000,bindingView.tvSendCode);
        timeCount.start();
    }

    /**
     * Repeats sendCode's phone checks and also requires a non-empty code; only then is the bind
     * request made.
     */
    public void bandPhone(View view){
        String phone = bindingView.etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        String code = bindingView.etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        viewModel.bandPhone(phone,code).observe(this,this::loadSuccess);
    }

    /**
     * A null or false result leaves the screen open for another try; only true sets RESULT_OK and
     * finishes.
     */
    public void loadSuccess(Boolean success){
        if (null != success && success) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void getData() {
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindPhoneCodeAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent,REQUEST_CODE);
    }

    private void initRefreshView() {
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy stops the countdown from updating tvSendCode after the
        // activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }
}
