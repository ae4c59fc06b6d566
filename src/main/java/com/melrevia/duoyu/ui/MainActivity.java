/*
 * Hosts the five-tab main screen: a ViewPager that the user cannot swipe, driven by radio buttons,
 * a gift icon and RxBus messages. All of these go through setCurrentItem, which recolors and
 * selects the buttons, logs the visit and switches the page. On creation it reads the clipboard
 * for an invite code, checks for updates, requests the popup data and observes view-model LiveData
 * for sign-in, double reward and the home popup. Ad videos preload at 1.5 s, and the phone-state
 * permission is requested at 5 s. Back opens an exit dialog, and onDestroy kills the whole
 * process.
 */
package com.melrevia.duoyu.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.PopDialogBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.ActivityMainBinding;
import com.melrevia.duoyu.utils.BaseTools;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SignUtils;
import com.melrevia.duoyu.utils.StringFormatUtil;
import com.melrevia.duoyu.utils.UpdateUtil;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.MyFragmentPagerAdapter;
import com.melrevia.duoyu.view.dialog.ActivityDialog;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.Dialog_Exit;
import com.melrevia.duoyu.view.viewpager.NoScrollViewPager;
import com.melrevia.duoyu.viewmodel.MainViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jingbin.bymvvm.base.BaseActivity;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainViewModel, ActivityMainBinding> implements View.OnClickListener {

    private NoScrollViewPager vpContent;
    private RadioButton ivTitleOne, ivTitleTwo, ivTitleThree, ivTitleFour, ivTitleFive;

    /**
     * Public static flags readable without an instance: isLaunch is true from onCreate until
     * onDestroy, and isShow is true between onStart and onStop.
     */
    public static boolean isLaunch, isShow;
    private long mLastClickBackTime; // 上次点击返回键的时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContentView();
        isLaunch = true;
        initView();
        // Must follow initView, because it uses vpContent and the radio button fields assigned
        // there.
        initContentFragment();
        initRxBus();
        initUm();
    }

    private void initUm() {
        // 如果需要使用渠道"辅助"统计功能，需要在推送初始化之后，添加以下代码
        BaseTools.getChannelName(this);
        PushAgent.getInstance(this).onAppStart();
    }

    /**
     * 显示弹窗
     */
    private void showGiftDialog(List<PopDialogBean.PopupPrizeBean> list) {
        // Shows ActivityDialog with the given prize list as a centered popup shifted 100 down.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new ActivityDialog(this, list))
                .show();
    }

    private void initView() {
        setNoTitle();
        setSupportActionBar(bindingView.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        vpContent = bindingView.vpContent;
        ivTitleOne = bindingView.radioFuli;
        ivTitleTwo = bindingView.radioGonglue;
        ivTitleThree = bindingView.radioMianfei;
        ivTitleFour = bindingView.radioMe;
        ivTitleFive = bindingView.radioLibao;
        bindingView.radioFuli.setOnClickListener(this);
        bindingView.radioGonglue.setOnClickListener(this);
        bindingView.radioMianfei.setOnClickListener(this);
        bindingView.radioMe.setOnClickListener(this);
        bindingView.radioLibao.setOnClickListener(this);

        bindingView.imgGift.setOnClickListener(this);

        // Runs once per creation, so an invite code copied to the clipboard before the app opens
        // is picked up at startup.
        getClipContent();

        UpdateUtil.check(this, false);
        viewModel.getImgBannerList();

        new MeModel().clickLogType(2); // 记录打开APP日志

        initObservable();

        // Both video managers start loading 1.5 s after creation; posting on the toolbar runs the
        // loads on the main thread.
        bindingView.toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                TTVideoManager.INSTANCE.loadVideo(MainActivity.this);
                GDTVideoManager.INSTANCE.loadVideo(MainActivity.this);
            }
        }, 1500);

        // 延迟申请权限并更新设备信息
        bindingView.toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The permission check waits 5 s after creation; when granted, it updates user
                // info directly.
                checkPermissions(); // 五秒后申请权限并更新设备信息
            }
        }, 5000);

    }

    /**
     * 各种监听
     */
    private void initObservable() {
        // 签到回调
        viewModel.singLiveData.observe(this, new Observer<UserSignBean>() {
            @Override
            public void onChanged(UserSignBean signBean) {
                // The gold dialog shows the awarded points, and its button calls doubledReward.
                // That result arrives on doubledLiveData, whose observer shows award_point
                // doubled, e.g. 50 becomes 100.
                DialogManager.INSTANCE.showCommonGoldDialog(MainActivity.this, "签到成功", signBean.getAwardPoint(), 12, (view, position) -> viewModel.doubledReward());
            }
        });
        // 二倍奖励回调
        viewModel.doubledLiveData.observe(this, rewardBean -> DialogManager.INSTANCE.showCommonRewardDialog(MainActivity.this, rewardBean.getAward_point() * 2));
        // 首页弹窗
        viewModel.getBannerList().observe(this, new Observer<PopDialogBean>() {
            @Override
            public void onChanged(PopDialogBean popDialogBean) {
                // Runs for every result, so the content view is shown even when the data is null
                // and showError follows.
                showContentView();
                if (null != popDialogBean) {
                    // Comparing from the literal side keeps a null field from throwing. Only the
                    // string "1" shows tab five and the gift icon; the prize popup also needs a
                    // non-empty list and the SignUtils check on those two keys.
                    if ("1".equals(popDialogBean.getShow_slot_machine())) { // 显示看视频
                        ivTitleFive.setVisibility(View.VISIBLE);
                        bindingView.imgGift.setVisibility(View.VISIBLE);
                        // 有奖品且满足时间条件时弹窗
                        if (popDialogBean.getPopup_prize().size() > 0 && SignUtils.INSTANCE.isCurrentThree2("act_index", "act_index_long")) {
                            showGiftDialog(popDialogBean.getPopup_prize());
                        }
                    } else {
                        // With both hidden, page 2 can then only be reached through an RxBus code
                        // 2 message.
                        ivTitleFive.setVisibility(View.GONE);
                        bindingView.imgGift.setVisibility(View.GONE);
                    }
                } else {
                    showError();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to this screen checks the sign-in state again.
        viewModel.checkUserSign();
        isShow = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isShow = false;
    }

    private void initContentFragment() {
        MyFragmentPagerAdapter ma = new MyFragmentPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(ma);
        vpContent.setScanScroll(false);
        // A limit of 5 keeps up to five pages on each side of the current one alive instead of
        // recreating them on tab switches.
        vpContent.setOffscreenPageLimit(5);
        // Selecting page 0 here also sends click log type 4 at startup.
        setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Each case skips setCurrentItem when the page is already showing, so repeated taps do not
        // log again. The gift icon and the libao radio both lead to page 2.
        switch (v.getId()) {
            case R.id.radio_fuli:
                //福利
                if (vpContent.getCurrentItem() != 0) {
                    setCurrentItem(0);
                }
                break;
            case R.id.radio_gonglue:
                //攻略
                if (vpContent.getCurrentItem() != 1) {
                    setCurrentItem(1);
                }
                break;
            case R.id.img_gift:
                if (vpContent.getCurrentItem() != 2) {
                    setCurrentItem(2);
                }
                break;
            case R.id.radio_libao:
                //礼包
                if (vpContent.getCurrentItem() != 2) {
                    setCurrentItem(2);
                }
                break;
            case R.id.radio_mianfei:
                //免费
                if (vpContent.getCurrentItem() != 3) {
                    setCurrentItem(3);
                }
                break;
            case R.id.radio_me:
                //我的
                if (vpContent.getCurrentItem() != 4) {
                    setCurrentItem(4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Button order differs from page order: page 2 belongs to ivTitleFive and page 3 to
     * ivTitleThree. For example, position 3 colors and selects ivTitleThree and logs type 6.
     */
    private void setCurrentItem(int position) {
        ivTitleOne.setTextColor(CommonUtils.getColor(R.color.text_common3));
        ivTitleTwo.setTextColor(CommonUtils.getColor(R.color.text_common3));
        ivTitleThree.setTextColor(CommonUtils.getColor(R.color.text_common3));
        ivTitleFour.setTextColor(CommonUtils.getColor(R.color.text_common3));
        ivTitleFive.setTextColor(CommonUtils.getColor(R.color.text_common3));
        // The selection flags are collected in the switch and applied after the page changes. An
        // out-of-range position leaves every button gray and unselected but is still passed to the
        // ViewPager.
        boolean radio0 = false, radio1 = false, radio2 = false, radio3 = false, radio4 = false;
        switch (position) {
            case 0:
                radio0 = true;
                ivTitleOne.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(4); // 4-我的福利
                break;
            case 1:
                radio1 = true;
                ivTitleTwo.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(5); // 5-游戏攻略
                break;
            case 2:
                radio2 = true;
                ivTitleFive.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(17); // 看视频
                break;
            case 3:
                radio3 = true;
                ivTitleThree.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(6); // 6-免费游戏专区
                break;
            case 4:
                radio4 = true;
                ivTitleFour.setTextColor(CommonUtils.getColor(R.color.colorPrimary));
                new MeModel().clickLogType(7); // 7-我的
                break;
            default:
                break;
        }
        vpContent.setCurrentItem(position);

        ivTitleOne.setSelected(radio0);
        ivTitleTwo.setSelected(radio1);
        ivTitleThree.setSelected(radio3);
        ivTitleFour.setSelected(radio4);
        ivTitleFive.setSelected(radio2);
    }

    /**
     * 获取复制内容并调用上传接口
     */
    private void getClipContent() {
        String clipContent = BaseTools.getClipContent();
        if (!TextUtils.isEmpty(clipContent)) {
            // Only the text between the two "#&" markers is uploaded; an empty clipboard or an
            // empty cut sends nothing.
            String upCode = StringFormatUtil.cutString(clipContent, "#&", "#&");//中间是动态码
            if (!TextUtils.isEmpty(upCode)) {
                new MeModel().upInviteId(upCode);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        float fontScale = newConfig.fontScale;
        // Any non-default font scale triggers getResources, which resets the configuration.
        if (fontScale != 1) {
            this.getResources();
        }
    }

    @Override
    public Resources getResources() {
        // Each call resets the resources to a default Configuration, whose fontScale is 1, so the
        // system font size setting does not enlarge this screen's text; updateConfiguration runs
        // on every resource lookup.
        Resources res = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//将默认配置放newConfig
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
        return res;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示退出对话框
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish the activity; the exit dialog is shown and
        // click log type 3 is recorded.
        new Dialog_Exit(this).show();
        new MeModel().clickLogType(3);
    }

    private void initRxBus() {
        // Channel 0 messages with codes 0 to 4 switch tabs, and other codes are ignored. Unlike
        // onClick, these always call setCurrentItem, even for the current page, so the visit is
        // logged again.
        addSubscription(RxBus.getDefault().toObservable(0, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(
                            RxBusBaseMessage rxBusBaseMessage) throws Exception {
                        switch (rxBusBaseMessage.getCode()) {
                            case 0:
                                setCurrentItem(0);
                                break;
                            case 1:
                                setCurrentItem(1);
                                break;
                            case 2:
                                setCurrentItem(2);
                                break;
                            case 3:
                                setCurrentItem(3);
                                break;
                            case 4:
                                setCurrentItem(4);
                                break;
                            default:
                        }
                    }
                }));

        // A true value on channel 3 reloads user info; false does nothing.
        addSubscription(RxBus.getDefault().toObservable(3, Boolean.class)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(
                            Boolean refresh) throws Exception {
                        if (refresh) {
                            new MeModel().getUserInfo();
                        }
                    }
                }));

        // Channel 100101 is delayed 2 s on the main thread. The sign dialog then appears only if
        // App.isSigned is false, "sign_ok" is not stored as true and isCurrentThree passes; its
        // button calls userSign, whose result feeds singLiveData above.
        addSubscription(RxBus.getDefault().toObservable(100101, RxBusBaseMessage.class)
                .delay(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (!App.isSigned) {
                        boolean isSignedToday = SPUtils.getBoolean("sign_ok", false);
                        if (SignUtils.INSTANCE.isCurrentThree() && !isSignedToday) {
                            DialogManager.INSTANCE.showSignDialog(this, (view, pos) -> viewModel.userSign());
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isLaunch = false;
        // Killing the process after super ends the whole app, including any other components in
        // this process, whenever this activity is destroyed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * 读取手机状态权限的请求码
     */
    public static final int PHONE_STATE = 1;

    /**
     * The annotation makes EasyPermissions call this method again once PHONE_STATE is granted, via
     * the forwarding in onRequestPermissionsResult. That second call takes the hasPermissions
     * branch and updates user info.
     */
    @AfterPermissionGranted(PHONE_STATE)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) { // 检查是否有权限申请
            // 更新用户信息
            new MeModel().updateUserInfo(this);
        } else {
            // Requests READ_PHONE_STATE under request code PHONE_STATE with the given rationale
            // text.
            EasyPermissions.requestPermissions(this, "App需要用到读写权限", PHONE_STATE, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions match PHONE_STATE and run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are also passed to UMShareAPI so share flows started from this activity receive
        // their callbacks.
        super.onActivityResult(requestCode, resultCode, data);
        /**分享回调*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
