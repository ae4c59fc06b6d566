/*
 * Shows a gold-exchange popup whose text, visible widgets and button actions are chosen by the
 * integer type given to the constructor, with 0 to 4 handled. onCreate fills the views, stores a
 * per-type value under the preference key AD_LOCATION_2, wires the buttons, shows one native ad
 * from a randomly chosen provider in the express container, and preloads reward videos from both
 * providers. The confirm button submits an exchange through MeModel, asks the server through
 * Limit_GG whether a reward video may be shown, or closes the host activity. dismiss removes the
 * native ads and ends the analytics page started in onCreate.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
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

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

public class GoldDialog_SnapUp extends PositionPopupView {

    private Activity activity;
    private FrameLayout mExpressContainer;
    private TextView tvTitle, tvContent, tvBtnOk ,btn_cancel;
    private EditText Edit_QQ;
    /**
     * Display strings start empty. title, content and btnOk are filled per type in onCreate, while
     * gold, text and item_id come from the constructor and feed the prompt and the exchange
     * request.
     */
    private String title = "", content = "", btnOk = "", gold = "", text = "",item_id="";
    /**
     * Stays 0 in this class; it is the ad location passed to Limit_GG for type 1.
     */
    private int ad_type = 0;
    /**
     * Picks the variant. A value outside 0 to 4 leaves the title, content and button text empty,
     * and confirm then only dismisses.
     */
    private int type = 0;

    /**
     * Only stores the arguments; views are looked up in onCreate, after the layout exists.
     */
    public GoldDialog_SnapUp(Activity context, int type, String gold, String text, String item_id) {
        super(context);
        this.activity = context;
        this.type = type;
        this.gold = gold;
        this.text = text;
        this.item_id = item_id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        btn_cancel = findViewById(R.id.btn_cancel);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvBtnOk = findViewById(R.id.btn_ok);
        Edit_QQ = findViewById(R.id.edit_qq);
        mExpressContainer = findViewById(R.id.express_container);


        // Each branch writes its own AD_LOCATION_2 value before the native ad is requested at the
        // end of onCreate, and shows or hides the contact field and video icon for its variant.
        if (type == 0) {//秒杀兑换金币
            SPUtils.putInt("AD_LOCATION_2", 31);
            title = "温馨提醒";
            // For example, gold "500" and text "X" give a prompt naming 500 gold coins and the
            // item X, followed by a request for the contact number.
            content = "是否使用" + gold + "金币兑换\n《" + text + "》\n请提交您的QQ号，提交后预计3个工作日内客服人员会和您联系，为您发放奖励！";
            btnOk = "确认兑换";
            Edit_QQ.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_video).setVisibility(View.GONE);
        }else if (type == 1) {//金币不足时
            SPUtils.putInt("AD_LOCATION_2", 32);
            title = "有金币福利未领取";
            content = "您当前金币不足\n观看视频可以赚取金币";
            btnOk = "立即领取";
            btn_cancel.setText("取消");
            findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 2){//秒杀活跃值不足
            SPUtils.putInt("AD_LOCATION_2", 33);
            title = "温馨提醒";
            content = "该商品是稀有福利，\n活跃度还差一点就可以参与秒杀哦~";
            btnOk = "提升活跃度";
            findViewById(R.id.iv_video).setVisibility(View.GONE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 3){//紧急退出
            SPUtils.putInt("AD_LOCATION_2", 34);
            title = "有金币福利未领取";
            content = "最高领取1000金币";
            btnOk = "立即领取";
            btn_cancel.setText("狠心退出");
            /**重新赋值*/
            SPUtils.putInt("app_start_time",App.getInstance().spp_start_time);
            findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 4){//确认兑换
            SPUtils.putInt("AD_LOCATION_2", 35);
            title = "温馨提醒";
            content = "是否使用" + gold + "金币兑换\n《" + text + "》";
            btnOk = "确认兑换";
            Edit_QQ.setVisibility(View.GONE);
            findViewById(R.id.iv_video).setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        tvContent.setText(content);
        tvBtnOk.setText(btnOk);
        // Confirm branches on the same type as the setup. Every path ends in dismiss, except type
        // 0 with a blank contact field, which returns early and keeps the dialog open for
        // correction.
        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            if(type==0){//秒杀页面确认兑换
                // The input is trimmed, so a field holding only spaces counts as empty.
                if("".equals(Edit_QQ.getText().toString().trim())){
                    ToastUtil.showToastLong("请填写您的QQ号码！");
                    return;
                }
                MeModel model = new MeModel();
                model.ExchangeReward_new(item_id,Edit_QQ.getText().toString().trim());
            }else if (type == 1) {
                Limit_GG(ad_type);
            } else if(type == 2){
                // Finishes the host activity, then posts an RxBusBaseMessage with code 3 on code 0
                // for whichever subscriber handles it.
                activity.finish();
                RxBus.getDefault().post(0, new RxBusBaseMessage(3, ""));
            }else if(type == 3){
                Limit_GG(14);
            }else if(type == 4){
                // Type 4 shows no contact field, so the literal string "null" is sent as the
                // contact value.
                new MeModel().ExchangeReward_new(item_id, "null");
            }
            dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            // Only the exit variant acts on cancel. It clears is_Start_time, stores the start time
            // and today's date in yyyy-MM-dd form under start_data, then ends the process with
            // System.exit, so the dismiss below is not reached.
            if(type==3){
                /**重新赋值*/
                App.getInstance().is_Start_time = false;
                SPUtils.putInt("app_start_time",App.getInstance().spp_start_time);
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SPUtils.putString("start_data",sdf.format(date));
                System.exit(0);
            }
            dismiss();
        });

        // randomShowAd picks one provider for the native ad. dismiss destroys both, which covers
        // either choice.
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, activity);
        } else {
            GDTInfoAd.initAd(mExpressContainer, activity);
        }

        // Both reward-video providers are preloaded, because Limit_GG later shows whichever one
        // randomShowAd picks.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
        MobclickAgent.onPageStart("GoldDialog");

    }

    @Override
    public void dismiss() {
        // Closes the popup before freeing the native ads and ending the analytics page. Every
        // button path except the exit in cancel goes through here.
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
        MobclickAgent.onPageEnd("GoldDialog");
    }

    /**
     * Sends the current session id and the ad location to the server. The request runs on an IO
     * thread and its result is handled on the main thread. On result 1 it stores the location
     * under AD_LOCATION and shows a reward video for locations 3, 4 and 14. A null body, any other
     * result or an error shows that location's toast instead, and any other location gets no
     * feedback.
     */
    public void Limit_GG(int ad_location) {
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().Limit_GG(session_id, ad_location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null) {
                            if (bean.getResult() == 1) {
                                // Written only on success, so a refused request leaves the earlier
                                // AD_LOCATION value in place.
                                SPUtils.putInt("AD_LOCATION", ad_location);
                                switch (ad_location) {
                                    // Locations 3 and 4 share one video call with argument 19;
                                    // location 14 passes 2.
                                    case 3:
                                    case 4:
                                        if (ShowAdUtils.randomShowAd()) {
                                            TTVideoAd.showVideoAd(activity, 19, false);
                                        } else {
                                            GDTRewardVideo.showRewardAd(activity, 19, false);
                                        }
                                        break;
                                    case 14:
                                        if (ShowAdUtils.randomShowAd()) {
                                            TTVideoAd.showVideoAd(activity, 2, false);
                                        } else {
                                            GDTRewardVideo.showRewardAd(activity, 2, false);
                                        }
                                        break;
                                }
                            } else {
                                // Other results, a null bean and errors all show the same toast
                                // for a given location.
                                switch (ad_location) {
                                    case 3:
                                        ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                                        break;
                                    case 4:
                                        ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                                        break;
                                    case 14:
                                        ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                        break;
                                }
                            }
                        } else {
                            switch (ad_location) {
                                case 3:
                                    ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                                    break;
                                case 4:
                                    ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                                    break;
                                case 14:
                                    ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                    break;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        switch (ad_location) {
                            case 3:
                                ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                                break;
                            case 4:
                                ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                                break;
                            case 14:
                                ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                break;
                        }
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        // The popup base class inflates this layout before onCreate runs. It must contain every id
        // looked up there, or the view calls fail on null.
        return R.layout.dialog_gold;
    }


}
