/*
 * Shows the invite page: it asks the view model for the user's invite link and stores it once the
 * observed value arrives, or shows the error state if that value is null. Tapping the invite image
 * turns the stored link into a QR code on a worker thread. It then stamps the code onto a share
 * background on the UI thread and opens the Umeng share board for WeChat and QQ, which reports
 * back through shareListener. The friend button passes the same stored link to MyFriendAct.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.zxing.util.CodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.ActivityMeInviteBinding;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

//邀请好友
public class InviteAct extends BaseActivityStatusBar<MeViewModel, ActivityMeInviteBinding>{

	/**
	 * Invite link last delivered by the view model; both click handlers read it at tap time, so
	 * they use whatever value has arrived by then.
	 */
	private String mInviteUrl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_invite);

		getIntentData();
		showLoading();
		initView();
	}

	private void getIntentData() {
        getIntent().getExtras();
    }

	private void initView() {
        setNoTitle();

		getData();

		bindingView.ivInvite.setOnClickListener(v -> {
			createQRCode(mInviteUrl);
			//点击上报
			new MeModel().clickLogType(10);
		});

		bindingView.tvInviteBuddy.setOnClickListener(v -> {
			//邀请好友
			MyFriendAct.start(InviteAct.this,mInviteUrl);
		});

		bindingView.imgFanhui.setOnClickListener(v -> {
			finish();
		});
	}

	private void getData() {
		viewModel.getUserInviterLink();
		// Loading is cleared on every delivery, null included; only a non-null link replaces the
		// stored one.
		viewModel.getInviterUrl().observe(this, url -> {
			showContentView();
			if (url!=null){
				mInviteUrl=url;
			}else {
				showError();
			}

		});
	}

	//生成二维码
	private void createQRCode(String url) {
		new Thread(() -> {
			// Encoding runs off the main thread into a 180-pixel code with the launcher icon as
			// its centre logo; the bitmap is handed back to the UI thread for compositing and
			// sharing.
			Bitmap bitmap = CodeUtils.createQRCode(url, 180, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_game));
			runOnUiThread(() -> {
				setSharePhoto(bitmap);
			});
		}).start();
	}

	//组装分享图片
	private void setSharePhoto(Bitmap qrBitmap) {
		Bitmap bg = ImageUtils.drawable2Bitmap(CommonUtils.getDrawable(R.mipmap.bg_share_wx_no_qr));
		// Draws the QR bitmap onto the background at x 300, y 1000 with alpha 225 out of 255, so
		// the code always lands at that fixed offset whatever the background's size.
		Bitmap bitmap = ImageUtils.addImageWatermark(bg, qrBitmap, 300, 1000, 225);
		share(bitmap);
	}

	//分享
	private void share(Bitmap bitmap) {
		UMImage image = new UMImage(this, bitmap);
		// Asks the SDK to shrink an oversized image by scaling and to encode it as lossless PNG.
		image.compressStyle = UMImage.CompressStyle.SCALE;
		image.compressFormat = Bitmap.CompressFormat.PNG;

		new ShareAction(this)
				.withText("多鱼：http://invite.example/share.html?")
				.withMedia(image)
				.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
				.setCallback(shareListener)
				.open();
	}

	private UMShareListener shareListener = new UMShareListener() {
		//分享开始的回调
		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		//分享成功的回调
		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtils.showLong("分享成功");
		}

		//分享失败的回调
		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtils.showLong("分享失败");
		}

		//分享取消的回调
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtils.showLong("取消");

		}
	};

	public static void start(Context context) {
        Intent intent = new Intent(context, InviteAct.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes results from the WeChat or QQ screens on to the share SDK, which then invokes
		// shareListener's callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
