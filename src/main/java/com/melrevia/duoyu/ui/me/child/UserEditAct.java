/*
 * Edits the nickname: the current name arrives in the "name" extra and fills the input, and the
 * toolbar's save action sends the entered text to the view model's changeName, closing the screen
 * only when the observed result is true.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.databinding.ActivityMeUserEditBinding;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

//修改昵称
public class UserEditAct extends BaseActivityStatusBar<MeViewModel, ActivityMeUserEditBinding>{

	private String name="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_user_edit);
		getIntentData();
		showLoading();
		initView();
	}

	private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
			// The current name from the caller; it stays empty when the intent has no extras.
			name=bundle.getString("name");
		}
    }

	private void initView() {
		setTitle("修改昵称");
		setTitleRight("保存");
		mBaseBinding.toolbarRight.setOnClickListener(v -> {
			saveInfo();
		});
		showContentView();

		bindingView.etName.setText(name);

	}

	private void saveInfo() {
		String editName=bindingView.etName.getText().toString();
		// Empty input is rejected with a toast before any request; whitespace-only text passes,
		// since only emptiness is checked.
		if (TextUtils.isEmpty(editName)){
			ToastUtils.showLong("请输入昵称");
			return;
		}
		viewModel.changeName(editName).observe(this, aBoolean -> {
			loadSuccess(aBoolean);
		});
	}

	private void loadSuccess(Boolean aBoolean){
		// A null or false result keeps the screen open so the user can try again.
		if (aBoolean!=null && aBoolean){
			finish();
		}
	}

	public static void start(Context context,String name) {
        Intent intent = new Intent(context, UserEditAct.class);
        Bundle bundle = new Bundle();
		bundle.putString("name",name);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
