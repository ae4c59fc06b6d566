/*
 * Popup with five modes chosen by type, each setting the title, message and OK label, deciding
 * whether the QQ input and video icon are visible, and storing a mode-specific value under
 * "AD_LOCATION_2". OK runs the mode's action: an exchange request through MeModel for types 0 and
 * 4, a server check and reward video through Limit_GG for types 1 and 3, or an RxBus message for
 * type 2. Creation loads an express ad from one randomly chosen network and preloads reward video
 * on both, and dismiss destroys both express ads and ends the analytics page. Cancelling in type 3
 * saves start data and exits the process.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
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

public class GoldDialog extends PositionPopupView {

    private TextView tvTitle, tvContent, tvBtnOk, btn_cancel;

    private String title = "", content = "", btnOk = "", gold = "", text = "";

    /**
     * type selects modes 0 to 4, and any other value leaves the texts empty so OK only dismisses.
     * ad_type is set only by the four-argument constructor and otherwise stays 0.
     */
    private int ad_type = 0, type = 0;

    private EditText Edit_QQ;

    private Activity activity;

    /**
     * Dereferenced by both bean constructors and by the type 0 and 4 OK actions, but the Context
     * constructor leaves it null.
     */
    private ArticleBean.ArticleArrBean mBean;

    private FrameLayout mExpressContainer;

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
        if (type == 0) {
            SPUtils.putInt("AD_LOCATION_2", 31);
            title = "温馨提醒";
            // gold and text were copied from mBean's point and title when the dialog was
            // constructed.
            content = "是否使用" + gold + "金币兑换\n《" + text + "》" + "\n请提交您的QQ号，提交后预计3个工作日内客服人员会和您联系，为您发放奖励！";
            btnOk = "确认兑换";
            Edit_QQ.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_video).setVisibility(View.GONE);
        } else if (type == 1) {
            SPUtils.putInt("AD_LOCATION_2", 32);
            title = "有金币福利未领取";
            content = "您当前金币不足\n观看视频可以赚取金币";
            btnOk = "立即领取";
            btn_cancel.setText("取消");
            findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 2) {
            SPUtils.putInt("AD_LOCATION_2", 33);
            title = "温馨提醒";
            content = "该皮肤是稀有皮肤，\n活跃度还差一点点就能兑换咯！";
            btnOk = "提升活跃度";
            findViewById(R.id.iv_video).setVisibility(View.GONE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 3) {
            SPUtils.putInt("AD_LOCATION_2", 34);
            title = "有金币福利未领取";
            content = "最高领取1000金币";
            btnOk = "立即领取";
            btn_cancel.setText("狠心退出");
            // The start time is written as soon as this mode is built, and the cancel button
            // writes it again.
            SPUtils.putInt("app_start_time", App.getInstance().spp_start_time);
            findViewById(R.id.iv_video).setVisibility(View.VISIBLE);
            Edit_QQ.setVisibility(View.GONE);
        } else if (type == 4) {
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
        findViewById(R.id.ll_ok).setOnClickListener(v -> {
            if (type == 0) {
                // A blank or whitespace-only QQ number shows a toast and returns before dismiss,
                // so the dialog stays open for correction.
                if ("".equals(Edit_QQ.getText().toString().trim())) {
                    ToastUtil.showToastLong("请填写您的QQ号码！");
                    return;
                }
                new MeModel().ExchangeReward(activity, mBean.getArticle_id(), Edit_QQ.getText().toString().trim(), mBean);
            } else if (type == 1) {
                // Uses the constructor's ad_type as the location, and since Limit_GG plays video
                // only for 3, 4 or 14, other values do nothing even when the server approves.
                Limit_GG(ad_type);
            } else if (type == 2) {
                RxBus.getDefault().post(0, new RxBusBaseMessage(3, ""));
            } else if (type == 3) {
                Limit_GG(14);
            } else if (type == 4) {
                // The literal text "null" is sent in place of a QQ number because this mode has no
                // input.
                new MeModel().ExchangeReward(activity, mBean.getArticle_id(), "null", mBean);
            }
            // Dismissal follows straight after the request starts, and Limit_GG's callbacks use
            // only the activity field and toasts, not this dialog's views.
            dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            // In type 3 the start flag is cleared, the start time and today's date as yyyy-MM-dd
            // are saved, and System.exit ends the process, so the dismiss below is not reached.
            if (type == 3) {
                App.getInstance().is_Start_time = false;
                SPUtils.putInt("app_start_time", App.getInstance().spp_start_time);
                Date date = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SPUtils.putString("start_data", sdf.format(date));
                System.exit(0);
            }
            dismiss();
        });
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, activity);
        } else {
            GDTInfoAd.initAd(mExpressContainer, activity);
        }
        // Both reward video networks are preloaded here so Limit_GG can play from whichever one
        // randomShowAd picks later.
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
        MobclickAgent.onPageStart("GoldDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TTInformationAd.destroyAd();
        GDTInfoAd.destroyAd();
        MobclickAgent.onPageEnd("GoldDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_gold;
    }

    /**
     * Needed for type 1, whose OK action uses ad_type as the ad location, while the three-argument
     * form leaves it 0.
     */
    public GoldDialog(Activity activity, int type, int ad_type, ArticleBean.ArticleArrBean mBean) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.ad_type = ad_type;
        this.mBean = mBean;
        gold = mBean.getPoint();
        text = mBean.getTitle();
    }

    public GoldDialog(Activity activity, int type, ArticleBean.ArticleArrBean mBean) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.mBean = mBean;
        gold = mBean.getPoint();
        text = mBean.getTitle();
    }

    public GoldDialog(Context context) {
        super(context);
    }

    /**
     * Asks the server whether the current session may watch an ad at ad_location, with the request
     * on an IO thread and both callbacks on the main thread.
     */
    public void Limit_GG(final int ad_location) {
        String session_id = UserUtil.getSessionId();
        HttpClient.Builder.getService().Limit_GG(session_id, ad_location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean baseHttpBean) throws Exception {
                        if (baseHttpBean != null) {
                            // On result 1 the location is saved under "AD_LOCATION" and a reward
                            // video is played, passing 19 for locations 3 and 4 or 2 for location
                            // 14, on TT or GDT as randomShowAd decides.
                            if (baseHttpBean.getResult() == 1) {
                                SPUtils.putInt("AD_LOCATION", ad_location);
                                if (ad_location == 3 || ad_location == 4) {
                                    if (ShowAdUtils.randomShowAd()) {
                                        TTVideoAd.showVideoAd(activity, 19, false);
                                    } else {
                                        GDTRewardVideo.showRewardAd(activity, 19, false);
                                    }
                                } else if (ad_location == 14) {
                                    if (ShowAdUtils.randomShowAd()) {
                                        TTVideoAd.showVideoAd(activity, 2, false);
                                    } else {
                                        GDTRewardVideo.showRewardAd(activity, 2, false);
                                    }
                                }
                            } else {
                                // A refusal shows the toast matching the location, and locations
                                // other than 3, 4 and 14 get no feedback.
                                if (ad_location == 3) {
                                    ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                                } else if (ad_location == 4) {
                                    ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                                } else if (ad_location == 14) {
                                    ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                                }
                            }
                        } else {
                            // A null response gets the same toasts as a refusal.
                            if (ad_location == 3) {
                                ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                            } else if (ad_location == 4) {
                                ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                            } else if (ad_location == 14) {
                                ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request or parsing errors also end in the refusal toasts, so the user
                        // cannot tell a failure from a limit being reached.
                        if (ad_location == 3) {
                            ToastUtil.showToastLong("今日宝藏攻略被封印了，换个地方挖宝吧~");
                        } else if (ad_location == 4) {
                            ToastUtil.showToastLong("这个是不是搜过啦，换个地方试试吧~");
                        } else if (ad_location == 14) {
                            ToastUtil.showToastLong("已经领取过了哦，明日再来吧~");
                        }
                    }
                });
    }
}
