/*
 * Shows a reward offer when the user tries to leave, with an embedded ad and a close icon that
 * stays hidden behind a short countdown. onCreate fills the texts, stores a start-time value,
 * picks one of two ad providers at random for the embedded ad, preloads both reward-video
 * providers and starts CountThread. CountThread posts one tick per second through the shared
 * handler, and each tick decrements countdown on the main thread until it reaches zero and swaps
 * the number for the close icon. The OK area asks the server through Limit_GG whether the reward
 * may be claimed. The cancel button saves today's date and ends the process.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;
import com.melrevia.duoyu.view.ad.TTVideoAd;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Dialog_Exit extends Dialog {
    private Activity activity;
    private TextView tv_time;
    private ImageView iv_close;
    /**
     * CountThread's loop reads this flag on the worker thread, and the tick on the main thread
     * sets it false once countdown reaches zero. The loop ends after its current sleep.
     */
    public boolean is_Start = true;//定时器开关
    /**
     * Each tick decrements before it displays, so 4 shows 3, 2 and 1. The tick that reaches 0,
     * about three seconds after the first one, hides the number and shows the close icon.
     */
    public int countdown = 4;//默认倒计时为3秒
    private FrameLayout mExpressContainer;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the dialog, so the
     * ticks CountThread posts touch views only on that thread.
     */
    private Handler handler = new Handler();
    public Dialog_Exit(Activity activity) {
        super(activity, R.style.MyDialogStyle);

        // The activity is kept because the ad loaders and the reward-video calls below are handed
        // it rather than a plain Context.
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gold_new);

        TextView tv_title=findViewById(R.id.tv_title);
        TextView tv_content=findViewById(R.id.tv_content);
        TextView btn_cancel=findViewById(R.id.btn_cancel);
        TextView btn_ok=findViewById(R.id.btn_ok);

        EditText edit_qq=findViewById(R.id.edit_qq);

        iv_close = findViewById(R.id.iv_close);
        tv_time = findViewById(R.id.tv_time);
        mExpressContainer=findViewById(R.id.mExpressContainer);

        // The layout also has an input field; this dialog shows the video icon and hides that
        // input.
        findViewById(R.id.iv_video).setVisibility(View.VISIBLE);

        edit_qq.setVisibility(View.GONE);
        // The close icon stays gone until a countdown tick reaches zero.
        iv_close.setVisibility(View.GONE);//3s后出现
        tv_time.setVisibility(View.VISIBLE);

        btn_cancel.setText("狠心退出");
        tv_title.setText("有金币福利未领取");
        tv_content.setText("最高领取1000金币");
        btn_ok.setText("立即领取");


        // The app-level start-time count is persisted as soon as the dialog opens, and again on
        // cancel.
        SPUtils.putInt("app_start_time", App.getInstance().spp_start_time);

        //关闭弹窗
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener is attached to the ll_ok container, not to btn_ok itself. The dialog is
        // dismissed at once while the request is still running, and the reply is handled with the
        // activity, not with the dialog's views.
        findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //看广告
                Limit_GG(14);
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the process is killed, the app-level timer flag is switched off and its
                // count is persisted.
                App.getInstance().is_Start_time=false;
                SPUtils.putInt("app_start_time", App.getInstance().spp_start_time);

                Date currentTime_date = new Date();
                // This gives a year-month-day string in the device's default time zone, stored
                // under start_data.
                SimpleDateFormat formatter_date = new SimpleDateFormat("yyyy-MM-dd");
                String dateString_date = formatter_date.format(currentTime_date);

                SPUtils.putString("start_data", dateString_date);

                dismiss();
                // The whole process is terminated right after dismiss, so nothing queued
                // afterwards runs.
                System.exit(0);
            }
        });
        SPUtils.putInt("AD_LOCATION_2",34);
        // A fresh random choice decides which provider fills mExpressContainer. dismiss destroys
        // both providers' ads whichever one was used.
        if(ShowAdUtils.randomShowAd()){
            //展示穿山甲广告
            TTInformationAd.showAd(mExpressContainer,activity);
        }else{
            //展示广点通广告
            GDTInfoAd.initAd(mExpressContainer,activity);
        }

        // Both reward-video providers are preloaded, because Limit_GG picks one at random again
        // when the claim is allowed.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
        StartTime();
    }

    @Override
    public void dismiss(){
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
    }
    /**
     * 领取金币福利，可领取时播放激励视频
     */
    public void Limit_GG(int source) {
        // The request runs on the io scheduler and its reply is handled on the main thread. Only a
        // result of 1 plays a video. A null body, any other result and any error all show the same
        // already-claimed toast.
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().Limit_GG(session_id,source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                               @Override
                               public void accept(BaseHttpBean baseHttpBean) throws Exception {
                                    if(baseHttpBean!=null){
                                        if(baseHttpBean.getResult()==1){

                                            // The source value 14 is stored as AD_LOCATION before
                                            // the video starts.
                                            SPUtils.putInt("AD_LOCATION", 14);
                                            if(ShowAdUtils.randomShowAd()){
                                                //展示穿山甲广告
                                                TTVideoAd.showVideoAd(activity,2,false);
                                            }else{
                                                //展示广点通广告
                                                GDTRewardVideo.showRewardAd(activity,2,false);
                                            }
                                        }else{
                                            ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                        }
                                    }else{
                                        ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                    }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");

                               }
                           }
                );

    }



    //开启定时器的服务
    public void StartTime(){
        // Only the flag is reset here, not countdown, so a second start would continue from the
        // current value.
        is_Start=true;
        new CountThread().start();
    }

    private class CountThread extends Thread{
        @Override
        public void run() {

            // Each pass posts one tick and then sleeps one second. The flag is checked only
            // between passes, so one more tick can be posted after countdown reaches zero.
            while (is_Start){//开关控制，设置一个false，定时器停止
                //如果要刷新ui，必须放到主线程才生效
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // All changes to countdown happen on the main thread, inside the posted
                        // runnable.
                        countdown --;
                        tv_time.setText(""+countdown);
                        // Once countdown is zero or below, the flag stops the loop and the close
                        // icon replaces the number. Any later tick just takes it further below
                        // zero and keeps the same state.
                        if(countdown<=0){
                            is_Start=false;
                            tv_time.setVisibility(View.GONE);
                            iv_close.setVisibility(View.VISIBLE);
                        }else{
                            is_Start=true;
                            iv_close.setVisibility(View.GONE);
                            tv_time.setVisibility(View.VISIBLE);
                        }
                    }
                });
                try {
                    sleep(1000);//休眠1s
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
