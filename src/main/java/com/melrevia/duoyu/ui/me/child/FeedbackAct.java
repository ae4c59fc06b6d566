/*
 * Collects feedback text and an optional contact phone and sends them through
 * MeViewModel.addFeedBack. Once the result is true, it shows a toast and closes.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeFeedbackBinding;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

public class FeedbackAct extends BaseActivityStatusBar<MeViewModel, ActivityMeFeedbackBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_feedback);
        getIntentData();
        showLoading();
        initView();
    }

    private void getIntentData() {
        getIntent().getExtras();
    }

    private void initView() {
        // showContentView follows right after the showLoading in onCreate, since nothing is
        // fetched before the form can be shown.
        setTitle("意见反馈");
        showContentView();
        getData();
    }

    /**
     * Takes a View so it fits a click-handler signature. Both fields are trimmed, but only the
     * feedback text is required, so a blank phone is sent as an empty string.
     */
    public void feedback(View view){
        String feedback = bindingView.etContent.getText().toString().trim();
        String phone = bindingView.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.showLong("请输入反馈内容");
            return;
        }
        viewModel.addFeedBack(feedback,phone).observe(this,this::loadSuccess);
    }

    /**
     * A null or false result keeps the screen and its input for another try; only true shows
     * "反馈成功" and finishes.
     */
    public void loadSuccess(Boolean success){
        if (null != success && success) {
            ToastUtils.showLong("反馈成功");
            finish();
        }
    }

    private void getData() {
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
