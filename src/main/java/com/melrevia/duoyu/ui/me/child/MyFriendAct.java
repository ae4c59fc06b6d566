/*
 * Shows the user's invited friends and lets the user share the invite link. start puts the link in
 * the "inviteUrl" extra, which getIntentData reads back; initView then sets up the list, wires the
 * share button, sends the inviter-data request and observes its result. When a non-null
 * MyFriendBean arrives, setData fills the two counters, installs tab listeners bound to that bean
 * and clicks the activated tab so its list shows first; a null bean shows the error state. Sharing
 * works as on the invite page: a QR code built on a worker thread is stamped onto a background and
 * sent through the Umeng share board.
 */
package com.melrevia.duoyu.ui.me.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.king.zxing.util.CodeUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.me.MyFriendAdapter;
import com.melrevia.duoyu.bean.me.MyFriendBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.ActivityMeMyFreindBinding;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.viewmodel.me.MeViewModel;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;

//我的好友
public class MyFriendAct extends BaseActivityStatusBar<MeViewModel, ActivityMeMyFreindBinding>{

	private MyFriendAdapter mAdapter;
	/**
	 * Starts empty; replaced by the "inviteUrl" extra whenever the intent carries extras, and used
	 * as the QR content when sharing.
	 */
	private String mInviteUrl="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_my_freind);

		getIntentData();
		showLoading();
		initView();
	}

	private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
			mInviteUrl = bundle.getString("inviteUrl");
		}
    }

	private void initView() {
        setTitle("邀请好友");

        initRefreshView();
        setOnclick();
        getData();
		// The request goes out before the observer attaches; an observed holder that keeps its
		// latest value, as LiveData does, still delivers a reply that arrived first.
		getHome();
	}

	private void initRefreshView(){
		bindingView.xrv.setLayoutManager(new LinearLayoutManager(this));
		// No item animator, so swapping the list between tabs redraws without change animations.
		bindingView.xrv.setItemAnimator(null);
		mAdapter=new MyFriendAdapter(this);
		bindingView.xrv.setAdapter(mAdapter);
	}

	private void getData() {
		viewModel.getUserInviterData();
	}

	private void setOnclick() {
		bindingView.tvShare.setOnClickListener(v -> {
			createQRCode(mInviteUrl);
			//点击上报
			new MeModel().clickLogType(10);
		});
	}

	private void getHome() {
		viewModel.getInviterData().observe(this, bean -> {
			showContentView();
			if (bean!=null){
				setData(bean);
			}else {
				showError();
			}

		});
	}

	private void setData(final MyFriendBean bean) {

		// Appending "" makes a String; passing the raw int to setText would be taken as a string
		// resource id.
		bindingView.tvFriendNum.setText(bean.getTotal_num() + "");
		bindingView.tvFriendActivation.setText(bean.getActive_num() + "");
		setTabOnclick(bean);
		// Must follow setTabOnclick: the simulated click runs the listener just installed, which
		// fills the list with the activated friends by default.
		bindingView.rlTabActivation.performClick(); // 默认显示“已激活”
	}

	private void setTabOnclick(MyFriendBean bean) {
		//已激活
		bindingView.rlTabActivation.setOnClickListener(v -> {
			bindingView.tvTabActivation.setTextColor(CommonUtils.getColor(R.color.text_common));
			bindingView.tvTabNo.setTextColor(CommonUtils.getColor(R.color.text_common2));
			bindingView.viewTabActivation.setVisibility(View.VISIBLE);
			bindingView.viewTabNo.setVisibility(View.GONE);
			// A null or empty list hides the RecyclerView, shows the no-data view and clears the
			// adapter so no rows from the other tab remain.
			if (bean.getHas_active_list() != null && bean.getHas_active_list().size()>0) {
				bindingView.xrv.setVisibility(View.VISIBLE);
				bindingView.llNoData.setVisibility(View.GONE);
				mAdapter.setNewData(bean.getHas_active_list());
			} else {
				bindingView.xrv.setVisibility(View.GONE);
				bindingView.llNoData.setVisibility(View.VISIBLE);
				mAdapter.setNewData(null);
			}
		});
		//未激活
		bindingView.rlTabNo.setOnClickListener(v -> {
			// Mirror of the activated tab with colours and indicator swapped, reading the
			// not-activated list instead.
			bindingView.tvTabActivation.setTextColor(CommonUtils.getColor(R.color.text_common2));
			bindingView.tvTabNo.setTextColor(CommonUtils.getColor(R.color.text_common));
			bindingView.viewTabActivation.setVisibility(View.GONE);
			bindingView.viewTabNo.setVisibility(View.VISIBLE);
			if (bean.getNo_active_list() != null && bean.getNo_active_list().size()>0) {
				bindingView.xrv.setVisibility(View.VISIBLE);
				bindingView.llNoData.setVisibility(View.GONE);
				mAdapter.setNewData(bean.getNo_active_list());
			} else {
				bindingView.xrv.setVisibility(View.GONE);
				bindingView.llNoData.setVisibility(View.VISIBLE);
				mAdapter.setNewData(null);
			}
		});
	}

	//生成二维码
	private void createQRCode(String url) {
		new Thread(() -> {
			// Encoding runs off the main thread into a 180-pixel code with the launcher icon as
			// centre logo; the result goes back to the UI thread.
			Bitmap bitmap = CodeUtils.createQRCode(url, 180, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_game));
			runOnUiThread(() -> {
				setSharePhoto(bitmap);
			});
		}).start();
	}

	//组装分享图片
	private void setSharePhoto(Bitmap qrBitmap) {
		Bitmap bg = ImageUtils.drawable2Bitmap(CommonUtils.getDrawable(R.mipmap.bg_share_wx_no_qr));
		// Places the QR code at x 300, y 1000 on the background with alpha 225 out of 255.
		Bitmap bitmap = ImageUtils.addImageWatermark(bg, qrBitmap, 300, 1000, 225);
		share(bitmap);
	}

	//分享
	private void share(Bitmap bitmap) {
		UMImage image = new UMImage(this, bitmap);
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

	/**
	 * The link travels under the "inviteUrl" key that getIntentData reads; renaming one side alone
	 * makes getString return null there.
	 */
	public static void start(Context context,String inviteUrl) {
        Intent intent = new Intent(context, MyFriendAct.class);
        Bundle bundle = new Bundle();
		bundle.putString("inviteUrl",inviteUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Hands results from the WeChat or QQ screens to the share SDK, which then calls
		// shareListener.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}
}
