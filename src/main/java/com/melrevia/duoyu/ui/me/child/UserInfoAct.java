/*
 * Settings screen for the account: each onResume reloads user info through MeModel and, when the
 * result reports a login, fills name, avatar and the phone and WeChat binding rows from UserUtil.
 * The binding flags set there decide whether taps on those rows do anything. Binding WeChat asks
 * the Umeng SDK for the user's WeChat profile and posts its open id, name, icon and sex through
 * bindWX. On success it reloads user info so the row switches to bound.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.ActivityMeUserInfoBinding;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import java.util.Map;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

//个人中心
public class UserInfoAct extends BaseActivityStatusBar<MeViewModel, ActivityMeUserInfoBinding>{

	/**
	 * Set by getData from is_bind_phone; while true, taps on the phone row are ignored. isBandWX
	 * does the same for the WeChat row.
	 */
	private boolean isBandPhone=false;
	private boolean isBandWX=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_user_info);

		showLoading();
		initView();
	}

	private void initView() {
		setTitle("设置");
		showContentView();
		setOnclick();

		// The phone row is shown only when the stored "bind_phone" preference is 1; a missing
		// value reads as the default 0 and hides it.
		if (SPUtils.getInt("bind_phone",0)==1){
			bindingView.rlUserPhone.setVisibility(View.VISIBLE);
		}else {
			bindingView.rlUserPhone.setVisibility(View.GONE);
		}
	}


	private void setOnclick() {
		//用户名
		bindingView.rlUserName.setOnClickListener(v -> {
			UserEditAct.start(UserInfoAct.this,bindingView.tvUsername.getText().toString());
		});
		//手机绑定
		bindingView.rlUserPhone.setOnClickListener(v -> {
			if(isBandPhone){
				return;
			}
			BindPhoneCodeAct.start(UserInfoAct.this);
		});
		//微信绑定
		bindingView.rlUserWechat.setOnClickListener(v -> {
			if(isBandWX){
				return;
			}
			bandWX();
		});
		bindingView.rlAbout.setOnClickListener(v -> {
			AboutUsAct.start(UserInfoAct.this);
		});
	}

    @Override
    protected void onResume() {
        super.onResume();
		// Runs on every resume, so returning from the nickname or phone screens shows the
		// refreshed data.
		new MeModel().getUserInfo().observe(this, isLogin -> getData(isLogin));
    }

    private void getData(boolean isLogin){
		if (isLogin){
			bindingView.tvUsername.setText(UserUtil.getUserInfo().getUser_name());
			// The avatar load is skipped when the picture field is an empty string, leaving the
			// image view as it was.
			if (!"".equals(UserUtil.getUserInfo().getUser_picture())) {
				GlideUtil.displayCircle(bindingView.img, UserUtil.getUserInfo().getUser_picture(), 15);
			}
			if (UserUtil.getUserInfo().getIs_bind_phone()==1){
				isBandPhone=true;
				bindingView.tvUserPhone.setText("已绑定");
				bindingView.ivUserPhone.setVisibility(View.GONE);
			}else {
				isBandPhone=false;
				bindingView.tvUserPhone.setText("未绑定");
				bindingView.ivUserPhone.setVisibility(View.VISIBLE);
			}
			if (UserUtil.getUserInfo().getIs_bind_wx()==1){
				isBandWX=true;
				bindingView.tvUserWechat.setText("已绑定");
				bindingView.ivUserWechat.setVisibility(View.GONE);
			}else {
				isBandWX=false;
				bindingView.tvUserWechat.setText("未绑定");
				bindingView.ivUserWechat.setVisibility(View.VISIBLE);
			}
		}
	}


    private void bandWX(){
		UMShareAPI.get(this).getPlatformInfo(UserInfoAct.this, SHARE_MEDIA.WEIXIN, authListener);
	}

	/**
	 * Only a true result triggers the reload; on failure the rows stay as they are.
	 */
	private void bandSuccess(boolean success){
		if (success){
			new MeModel().getUserInfo().observe(this, isLogin -> getData(isLogin));
		}
	}

    UMAuthListener authListener = new UMAuthListener() {
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
			// Keys as the Umeng profile map provides them; a key the map lacks yields null, which
			// is passed on to bindWX as is.
			String openId=data.get("openid");
			String name=data.get("name");
			String url=data.get("iconurl");
			String gender=data.get("sex");

			new MeModel().bindWX(openId ,name,url,gender).observe(UserInfoAct.this, aBoolean -> {
				bandSuccess(aBoolean);
			});
		}
		@Override
		public void onError(SHARE_MEDIA platform, int action, Throwable t) {
			ToastUtils.showLong("失败");
		}
		@Override
		public void onCancel(SHARE_MEDIA platform, int action) {
			ToastUtils.showLong("取消了");
		}
	};


	public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
