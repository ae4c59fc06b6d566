/*
 * Runs the card-collecting screen: the user picks a prize, joins a collection, then earns card
 * fragments through share, video, sign-in and chest tasks until a full set can be exchanged. On
 * start it asks the view model for the user's card info, and the result's data_type decides
 * between the prize grid (type 1) and the progress panel (type 2). Joining, task awards, sign-in
 * and the RxBus event with code 7 each lead to a fresh detail fetch, which setCardDetailView
 * redraws in full. join_card_id is the shared key: it is filled from the info result or a join
 * result and passed to every detail, award, ad and cancel call. Chest and charging taps first ask
 * the server through Limit_GG whether today's quota remains, and only then show a dialog or a
 * rewarded video.
 */
package com.melrevia.duoyu.ui.free.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.free.CardGoodsAdapter;
import com.melrevia.duoyu.bean.free.CardDetailBean;
import com.melrevia.duoyu.bean.free.CardGoodsBean;
import com.melrevia.duoyu.bean.free.CardInfoBean;
import com.melrevia.duoyu.bean.free.CardJoinBean;
import com.melrevia.duoyu.bean.me.CardCollectRewardBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.ActivityFreeCardCollectBinding;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.video.VideoCallBack;
import com.melrevia.duoyu.video.gdt.GDTVideoManager;
import com.melrevia.duoyu.video.tt.TTVideoManager;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.CardCancelDialog;
import com.melrevia.duoyu.view.dialog.CardGetDialog;
import com.melrevia.duoyu.view.dialog.ChestOpenDialog;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.RuleDialog;
import com.melrevia.duoyu.view.dialog.ShareSuccDialog;
import com.melrevia.duoyu.viewmodel.free.CardCollectViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.base.BaseActivityStatusBar;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

/**
 * Both panels live in one layout, and only their visibility changes. Most state arrives through
 * view-model LiveData observed in getHome, and the rest through RxBus subscriptions registered
 * with addSubscription.
 */
public class CardCollectAct extends BaseActivityStatusBar<CardCollectViewModel, ActivityFreeCardCollectBinding> implements VideoCallBack {

    /**
     * Created in initRefreshView. The goods-list observer writes into it, so initRefreshView has
     * to run before getHome attaches that observer.
     */
    private CardGoodsAdapter cardGoodsAdapter;
    /**
     * Holds the cc_id of the tapped prize. The value -1 means nothing has been chosen yet, and the
     * join button refuses to proceed while it is still -1.
     */
    private int selectGoodsId = -1;
    /**
     * Key of the current collection, set either by a type-2 info result or by a join result. Every
     * detail refresh, task-award claim, chest dialog, video ad and cancel call reads whatever
     * value it holds at that moment.
     */
    private String join_card_id = "";
    /**
     * Lines for the scrolling "user X composed Y" banner. It is filled only while empty, so later
     * detail refreshes do not rebuild or restart the banner.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Prize image taken from the latest detail and shown by the cancel dialog. It keeps its
     * initial value until the first detail arrives.
     */
    private String good_image = "";
    /**
     * Card reward built from an RxBus code-70001 payload. onResume reads it to show a dialog that
     * could not be shown when the event arrived.
     */
    private CardJoinBean mCardJoinBean;
    /**
     * Set when a code-70001 reward arrives and cleared once its dialog is shown. If card_id is 0
     * the flag stays set, but onResume checks card_id again, so no dialog appears for that reward.
     */
    private boolean isShowWuKuangDialog = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_card_collect);
        // The bundle it reads carries no extras, because start() puts an empty one.
        getIntentData();
        // The loading state is shown first. initView then calls showContentView at once, and the
        // info observer calls it again when data arrives.
        showLoading();
        initView();
    }

    private void getIntentData() {
        android.os.Bundle bundle = getIntent().getExtras();
    }

    /**
     * Order matters here: the views and adapter are built before the observers in getHome attach.
     * getData sends its request before those observers exist, which is safe because LiveData hands
     * a new observer its latest value when it attaches.
     */
    private void initView() {
        setTitle("集卡领福利");
        setTitleRight("活动规则");


        showContentView();
        initRefreshView();
        setOnclick();
        getData();
        getHome();
        initRxBus();


        // Both ad managers and TTVideoAd preload here, so a video is ready when the charging or
        // video task is tapped.
        TTVideoManager.INSTANCE.loadVideo(this);
        GDTVideoManager.INSTANCE.loadVideo(this);

        TTVideoAd.loadVideoAd(this);
    }


    /**
     * Sets up the scrolling congratulations banner and the two-column prize grid.
     */
    private void initRefreshView() {
        bindingView.text.setText(12, 10, Color.WHITE);//设置属性
        // Each banner line stays 3000 ms, and each change animates for 300 ms.
        bindingView.text.setTextStillTime(3000);//设置停留时长间隔
        //设置动画时长
        bindingView.text.setAnimTime(300);

        // The select listener does nothing; selection is handled by the item-click listener below,
        // which also records the goods id.
        cardGoodsAdapter = new CardGoodsAdapter(new CardGoodsAdapter.OnSelectListener() {
            @Override
            public void onItemSelect(int position) {

            }
        });
        bindingView.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        bindingView.recyclerView.setAdapter(cardGoodsAdapter);

        // Tapping a grid cell marks it as selected in the adapter and stores its cc_id. A later
        // tap on another cell replaces the stored id.
        cardGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                cardGoodsAdapter.setSelected(position);
                selectGoodsId = cardGoodsAdapter.getData().get(position).getCc_id();
            }
        });

    }

    /**
     * Binds the fixed buttons once. The task rows get their listeners later in setTaskOnclick,
     * because those depend on detail data.
     */
    private void setOnclick() {
        // Sends the join request only when a prize is selected. The result comes back through the
        // getJoin observer, which stores join_card_id and loads the detail.
        bindingView.tvSelect.setOnClickListener(v -> {
            if (selectGoodsId==-1){
                ToastUtils.showShort("请选择奖品");
                return;
            }
            viewModel.joinCardCollection(selectGoodsId);
        });

        // Shakes the chest image, then posts a ChestOpenDialogTask for 2500 ms later, once the
        // animation has played.
        bindingView.ivMine.setOnClickListener(v -> {
            anim(bindingView.ivCt);
            bindingView.ivMine.postDelayed(new ChestOpenDialogTask(this), 2500);
        });
        // The second chest button behaves exactly like ivMine, and it also posts through ivMine's
        // handler.
        bindingView.imgBtn.setOnClickListener(v -> {
            anim(bindingView.ivCt);
            bindingView.ivMine.postDelayed(new ChestOpenDialogTask(this), 2500);
        });

        bindingView.tvFinish.setOnClickListener(v -> {
            showCardCancelDialog();

        });

        // Charging uses location 10, so a server approval leads to a rewarded video rather than a
        // dialog.
        bindingView.ivCharging.setOnClickListener(v -> {
            Limit_GG(10);
        });
        // Scrolls the detail panel down 1500 px, to where the fragment grid sits in this layout.
        bindingView.tvMyCard.setOnClickListener(v -> {
            bindingView.llDetail.smoothScrollTo(0, 1500);
        });


    }

    /**
     * Runs a four-step guide overlay only the first time it is reached, because the needCardTip
     * preference defaults to true and is cleared straight away. It is called from both the info
     * and the detail observers, and that flag keeps it from repeating.
     */
    private void showGuideTip() {
        boolean needCardTip = SPUtils.getBoolean("needCardTip", true);
        if (needCardTip) {
            // The flag is cleared before anything is shown, so a crash or an early exit still
            // keeps the guide from ever appearing again.
            SPUtils.putBoolean("needCardTip", false);
            bindingView.rlTip.setVisibility(View.VISIBLE);
            bindingView.ivTip1.setVisibility(View.VISIBLE);
            bindingView.ivTip2.setVisibility(View.GONE);
            bindingView.ivTip3.setVisibility(View.GONE);
            bindingView.ivTip4.setVisibility(View.GONE);
            bindingView.llDetail.smoothScrollTo(0, 800);
        }

        // Each tip image moves the guide one step: it hides itself, shows the next one and scrolls
        // the panel to the area that step points at (2200, then 1200, then the bottom). These
        // listeners are rebound on every call even when the overlay stays hidden, and tapping a
        // hidden view does nothing.
        bindingView.ivTip1.setOnClickListener(v -> {
            bindingView.ivTip1.setVisibility(View.GONE);
            bindingView.ivTip2.setVisibility(View.VISIBLE);
            bindingView.ivTip3.setVisibility(View.GONE);
            bindingView.ivTip4.setVisibility(View.GONE);
            bindingView.llDetail.smoothScrollTo(0, 2200);
        });

        bindingView.ivTip2.setOnClickListener(v -> {
            bindingView.ivTip1.setVisibility(View.GONE);
            bindingView.ivTip2.setVisibility(View.GONE);
            bindingView.ivTip3.setVisibility(View.VISIBLE);
            bindingView.ivTip4.setVisibility(View.GONE);
            bindingView.llDetail.smoothScrollTo(0, 1200);

        });
        bindingView.ivTip3.setOnClickListener(v -> {
            bindingView.ivTip1.setVisibility(View.GONE);
            bindingView.ivTip2.setVisibility(View.GONE);
            bindingView.ivTip3.setVisibility(View.GONE);
            bindingView.ivTip4.setVisibility(View.VISIBLE);
            bindingView.llDetail.fullScroll(View.FOCUS_DOWN);

        });

        // Final step: hides the whole overlay and scrolls back to the top.
        bindingView.ivTip4.setOnClickListener(v -> {
            bindingView.rlTip.setVisibility(View.GONE);
            bindingView.ivTip1.setVisibility(View.GONE);
            bindingView.ivTip2.setVisibility(View.GONE);
            bindingView.ivTip3.setVisibility(View.GONE);
            bindingView.ivTip4.setVisibility(View.GONE);
            bindingView.llDetail.smoothScrollTo(0, 0);
        });
    }


    /**
     * Plays the rotate-out animation for 500 ms and repeats it four more times, about 2500 ms in
     * all. That total is the delay the chest buttons use before opening the chest flow.
     */
    private void anim(View view) {
        YoYo.with(Techniques.RotateOutDownRight)
                .duration(500)
                .repeat(4)
                .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(view);
        bindingView.ivMine.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 6000);

    }

    /**
     * Gives code outside this class in the same package a way into the chest path. It goes through
     * the same server quota check as the charging button, with location 8.
     */
    final void showChestOpenDialog() {
        Limit_GG(8);
    }

    // ad_location: 10 来自充电入口，8 来自宝箱入口
    public void Limit_GG(int ad_location) {
        // Asks the server whether this entry point may still be used today. A result of 1 means
        // yes; any other result, a null body or a request error all show the same "used up" toast
        // for that location. The request runs on the io scheduler and its result is handled on the
        // main thread, so the views and dialogs here are touched safely. A location other than 10
        // or 8 does nothing in any branch.
        String sessionId = UserUtil.getSessionId();
        HttpClient
                .Builder
                .getService()
                .Limit_GG(sessionId, ad_location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseHttpBean -> {
                    if (baseHttpBean != null) {
                        if (baseHttpBean.getResult() == 1) {
                            if (ad_location == 10) {
                                // The stored AD_LOCATION lets code elsewhere that reads this
                                // preference tell which entry launched the video. The video task
                                // row stores 9 for the same purpose.
                                SPUtils.putInt("AD_LOCATION", 10);
                                TTVideoAd.showVideoAd(CardCollectAct.this, 13, join_card_id, 2);
                                // Starts loading the next ad right after showing this one, so the
                                // next tap has a video ready.
                                TTVideoAd.loadVideoAd(CardCollectAct.this);
                            } else if (ad_location == 8) {
                                // The chest dialog gets the current join_card_id, so it holds an
                                // empty value if it opens before a collection is known.
                                new XPopup.Builder(CardCollectAct.this)
                                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                        .isCenterHorizontal(true)
                                        .asCustom(new ChestOpenDialog(CardCollectAct.this, join_card_id))
                                        .show();
                            }
                        } else {
                            // The server refused: one toast text belongs to the charging entry and
                            // another to the chest entry.
                            if (ad_location == 10) {
                                ToastUtil.showToastLong("今天就让我休息下吧，其他地方也有金币呐~");
                            } else if (ad_location == 8) {
                                ToastUtil.showToastLong("今天碎片已被挖空啦，听说每天有不同碎片哦~");
                            }

                        }
                    } else {
                        // A null body is treated the same as a refusal.
                        if (ad_location == 10) {
                            ToastUtil.showToastLong("今天就让我休息下吧，其他地方也有金币呐~");
                        } else if (ad_location == 8) {
                            ToastUtil.showToastLong("今天碎片已被挖空啦，听说每天有不同碎片哦~");
                        }
                    }
                }, throwable -> {
                    // Network or parsing errors show the same toasts as a refusal, so the user
                    // never sees an error as such.
                    if (ad_location == 10) {
                        ToastUtil.showToastLong("今天就让我休息下吧，其他地方也有金币呐~");
                    } else if (ad_location == 8) {
                        ToastUtil.showToastLong("今天碎片已被挖空啦，听说每天有不同碎片哦~");
                    }
                });
    }


    /**
     * Asks for the user's card info. The answer arrives through the getResult observer, and this
     * is also how the page reloads after a collection finishes.
     */
    private void getData() {
        viewModel.getUserCardInfo();
    }

    /**
     * Attaches every view-model observer. It must run once, after initRefreshView, because the
     * observers use cardGoodsAdapter and the views.
     */
    private void getHome() {
        viewModel.getResult().observe(this, new Observer<CardInfoBean>() {
            @Override
            public void onChanged(CardInfoBean cardInfoBean) {
                // The content view is shown even for a null result, just before showError replaces
                // it.
                showContentView();
                if (cardInfoBean != null) {
                    // Type 1 means the user has not joined yet: the prize grid is shown and the
                    // goods list is requested. The list arrives through the getGoodsList observer.
                    if (cardInfoBean.getData_type() == 1) {
                        bindingView.llSelect.setVisibility(View.VISIBLE);
                        bindingView.llDetail.setVisibility(View.GONE);
                        bindingView.tvMyCard.setVisibility(View.GONE);
                        viewModel.getCardGoods();
                    } else if (cardInfoBean.getData_type() == 2) {
                        bindingView.llSelect.setVisibility(View.GONE);
                        bindingView.llDetail.setVisibility(View.VISIBLE);
                        bindingView.tvMyCard.setVisibility(View.VISIBLE);
                        join_card_id = cardInfoBean.getJoin_card_id();
                        viewModel.getUserCardDetail(cardInfoBean.getJoin_card_id());
                        showGuideTip();

                    }

                    // The rule button is rebound on every info update, so it always shows the rule
                    // text from the latest result. Before the first result it does nothing.
                    mBaseBinding.toolbarRight.setOnClickListener(view -> {
                        String rule = cardInfoBean.getRule();
                        CardCollectAct.this.showRuleDialog(rule);
                    });

                } else {
                    showError();
                }


            }
        });


        viewModel.getGoodsList().observe(this, new Observer<List<CardGoodsBean>>() {
            @Override
            public void onChanged(List<CardGoodsBean> cardGoodsBeans) {
                // An empty or null list clears the grid. selectGoodsId is not reset, so the id of
                // an earlier selection survives a reload.
                if (cardGoodsBeans != null && cardGoodsBeans.size() > 0) {
                    cardGoodsAdapter.setNewData(cardGoodsBeans);
                } else {
                    cardGoodsAdapter.setNewData(null);
                }
            }
        });


        // Handles the answer to joinCardCollection. The new id is stored before the detail request
        // goes out, so later taps use it.
        viewModel.getJoin().observe(this
                , new Observer<CardJoinBean>() {
                    @Override
                    public void onChanged(CardJoinBean cardJoinBean) {
                        if (cardJoinBean != null) {
                            join_card_id = cardJoinBean.getJoin_card_id();
                            viewModel.getUserCardDetail(cardJoinBean.getJoin_card_id());
                            // A card_id of 0 means joining gave no card, and then no dialog
                            // appears.
                            if (cardJoinBean.getCard_id() != 0) {
                                showGetCardDialog(cardJoinBean);
                            }

                        }
                    }
                });
        // Every detail update switches to the detail panel, even when the type-1 grid was showing,
        // and then redraws it and offers the guide.
        viewModel.getCardDetail().observe(this, new Observer<CardDetailBean>() {
            @Override
            public void onChanged(CardDetailBean cardDetailBean) {
                if (cardDetailBean != null) {
                    bindingView.llSelect.setVisibility(View.GONE);
                    bindingView.llDetail.setVisibility(View.VISIBLE);
                    bindingView.tvMyCard.setVisibility(View.VISIBLE);
                    setCardDetailView(cardDetailBean);
                    showGuideTip();

                }
            }
        });
        // Only a true value reloads the info. false or null are ignored.
        viewModel.getIsFinishCollect().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean != null && aBoolean) {
                    getData();
                }
            }
        });
        // Handles a task result: it shows the card dialog when a card was granted, and always
        // refreshes the detail so the task buttons show their new status.
        viewModel.getIsGetTask().observe(this, new Observer<CardJoinBean>() {
            @Override
            public void onChanged(CardJoinBean cardJoinBean) {
                if (cardJoinBean != null) {
                    if (cardJoinBean.getCard_id() != 0) {
                        showGetCardDialog(cardJoinBean);
                    }
                    // Uses the stored join_card_id rather than an id from the result.
                    viewModel.getUserCardDetail(join_card_id);
                }

            }
        });

    }

    /**
     * Registers the app-wide event listeners. Each subscription goes through addSubscription, so
     * the base activity holds them.
     */
    private void initRxBus() {
        // An event with code 7 only triggers a detail refresh for the current collection.
        addSubscription(RxBus.getDefault().toObservable(7, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                viewModel.getUserCardDetail(join_card_id);
            }
        }));
        // After a sign-in reported through singLiveData, whatever the value, the detail is
        // reloaded so the sign task row updates.
        viewModel.singLiveData.observe(this, aBoolean -> {
            viewModel.getUserCardDetail(join_card_id);


        });

        // Builds a card reward from the event's payload and shows it at once if it holds a card.
        // The payload is cast to CardCollectRewardBean without a check, so posters of code 70001
        // must send that type.
        addSubscription(RxBus.getDefault().toObservable(70001, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                CardCollectRewardBean object = (CardCollectRewardBean) rxBusBaseMessage.getObject();
                mCardJoinBean=new CardJoinBean();
                mCardJoinBean.setCard_id(object.getCard_id());
                mCardJoinBean.setCard_num(object.getCard_num());
                mCardJoinBean.setCard_group_num(object.getCard_group_num());
                // The flag is raised before the check and lowered only when the dialog is shown,
                // so onResume sees it in every case where no dialog appeared.
                isShowWuKuangDialog=true;
                if (mCardJoinBean != null) {
                    if (mCardJoinBean.getCard_id() != 0) {
                        showGetCardDialog(mCardJoinBean);
                        isShowWuKuangDialog=false;
                    }
                }

            }
        }));

        // Shows the common reward dialog with the payload's award_point doubled, for example 15
        // points shows 30. Events without a payload are dropped.
        addSubscription(RxBus.getDefault().toObservable(7000201, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                if (rxBusBaseMessage.getObject() == null) {
                    return;
                }
                // The payload type is picked by the message's own code: 7000201 carries a
                // CardCollectRewardBean.
                if (rxBusBaseMessage.getCode() == 7000201) {
                    CardCollectRewardBean object = (CardCollectRewardBean) rxBusBaseMessage.getObject();
                    DialogManager.INSTANCE.showCommonRewardDialog(CardCollectAct.this, object.getAward_point() * 2);

                } else if (rxBusBaseMessage.getCode() == 7000202) {
                    // Code 7000202 carries a RewardGoldBean instead, and its points are doubled
                    // the same way.
                    RewardGoldBean object = (RewardGoldBean) rxBusBaseMessage.getObject();
                    DialogManager.INSTANCE.showCommonRewardDialog(CardCollectAct.this, object.getAward_point() * 2);

                }

            }
        }));
        // A code-70003 event with any non-null payload opens the share-success dialog. The cast
        // payload is not read.
        addSubscription(RxBus.getDefault().toObservable(70003, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                if (rxBusBaseMessage.getObject() == null) {
                    return;
                }
                RewardGoldBean object = (RewardGoldBean) rxBusBaseMessage.getObject();
                showShareSuccDialog();

            }
        }));


    }

    /**
     * Redraws the whole detail panel from one CardDetailBean: banner, titles, task rows, fragment
     * grid, countdown and power bar. The later steps are not guarded against missing fields.
     */
    private void setCardDetailView(CardDetailBean cardDetailBean) {

        GlideUtil.displayCircle(bindingView.ivAd, cardDetailBean.getHead_banner_image(), 20);
        // Saved for the cancel dialog, which shows the prize the user would give up.
        good_image = cardDetailBean.getGood_image();

        // The banner list is built from the first detail that has exchange entries. An empty
        // exchange list leaves titleList empty, so a later detail can still fill it.
        if (titleList.size() == 0) {
            if (cardDetailBean.getExchange_list() != null && cardDetailBean.getExchange_list().size() > 0) {
                for (CardDetailBean.ExchangeListBean exchangeListBean : cardDetailBean.getExchange_list()) {
                    String name = exchangeListBean.getUser_name();

                    // Each line mixes two colored spans: the user name in blue and the item title
                    // in red. The markup is handed to the banner view as it is.
                    String title = String.format("<font color='#2B84FF'>恭喜用户%s合成 %s", name, "</font>" + "<font color='#D9452C'>" + exchangeListBean.getTitle() + "</font>");
                    titleList.add(title);
                }
            }
            bindingView.text.setTextList(titleList);
            bindingView.text.startAutoScroll(); //开始滚动

        }

        // Shows the total fragment count, for example "我的碎片(7)" for 7 fragments.
        bindingView.tvMyCard.setText("我的碎片("+cardDetailBean.getCard_num()+")");
        bindingView.tvTip.setText("集齐" + cardDetailBean.getCard_group_num() + "套可兑换" + cardDetailBean.getTitle());
        bindingView.tvCompose.setText("集成" + cardDetailBean.getTitle());

        // A status of 0 greys the compose button and 1 highlights it. Any other value keeps the
        // previous background.
        if (cardDetailBean.getExchange_status() == 0) {
            bindingView.tvCompose.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_gray));
        } else if (cardDetailBean.getExchange_status() == 1) {
            bindingView.tvCompose.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_primary));
        }

        // The video task row appears only when the app config's flag is 1.
        if (AppConfigUtil.getOpenGG() == 1) {
            bindingView.llVideo.setVisibility(View.VISIBLE);
        } else {
            bindingView.llVideo.setVisibility(View.GONE);
        }
        // Counters read as done/limit, for example "分享应用（1/3）" after one share out of three.
        bindingView.tvTitleShare.setText("分享应用（" + cardDetailBean.getHas_share_num() + "/" + cardDetailBean.getShare_num() + "）");
        bindingView.tvTitleVideo.setText("看视频（" + cardDetailBean.getHas_vedio_num() + "/" + cardDetailBean.getVedio_num() + "）");
        bindingView.tvDescShare.setText(cardDetailBean.getShare_task_tip());
        bindingView.tvDescVideo.setText(cardDetailBean.getVedio_task_tip());
        bindingView.tvDescSign.setText(cardDetailBean.getSign_task_tip());


        // Task status codes: 0 means still to do, 1 means a reward can be claimed and 2 means it
        // has been claimed. Any other value leaves the button as it was. The video and sign rows
        // below use the same codes.
        switch (cardDetailBean.getShare_task_status()) {
            case 0:
                bindingView.tvGotoShare.setText("去完成");
                bindingView.tvGotoShare.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoShare.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 1:
                bindingView.tvGotoShare.setText("去领取");
                bindingView.tvGotoShare.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoShare.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 2:
                bindingView.tvGotoShare.setText("已领取");
                bindingView.tvGotoShare.setTextColor(CommonUtils.getColor(R.color.colorTheme));
                bindingView.tvGotoShare.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_gray));
                break;
        }
        switch (cardDetailBean.getVedio_task_status()) {
            case 0:
                bindingView.tvGotoVideo.setText("去完成");
                bindingView.tvGotoVideo.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoVideo.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 1:
                bindingView.tvGotoVideo.setText("去领取");
                bindingView.tvGotoVideo.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoVideo.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 2:
                bindingView.tvGotoVideo.setText("已领取");
                bindingView.tvGotoVideo.setTextColor(CommonUtils.getColor(R.color.colorTheme));
                bindingView.tvGotoVideo.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_gray));
                break;
        }
        // The sign-in row has no count from the server; its title is derived from the status: 0
        // shows 0/1, while 1 and 2 both show 1/1.
        switch (cardDetailBean.getSign_task_status()) {
            case 0:
                bindingView.tvGotoSign.setText("去完成");
                bindingView.tvTitleSign.setText("签到（0/1）");
                bindingView.tvGotoSign.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoSign.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 1:
                bindingView.tvGotoSign.setText("去领取");
                bindingView.tvTitleSign.setText("签到（1/1）");
                bindingView.tvGotoSign.setTextColor(CommonUtils.getColor(R.color.white));
                bindingView.tvGotoSign.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_blue_20dp));
                break;
            case 2:
                bindingView.tvGotoSign.setText("已领取");
                bindingView.tvTitleSign.setText("签到（1/1）");
                bindingView.tvGotoSign.setTextColor(CommonUtils.getColor(R.color.colorTheme));
                bindingView.tvGotoSign.setBackground(CommonUtils.getDrawable(R.drawable.shape_color_gray));
                break;
        }

        // Listeners are rebound with this bean, so each click decides from the status of the
        // latest detail.
        setTaskOnclick(cardDetailBean);

        // With a null or empty card list the fragment slots keep whatever they showed before.
        if (cardDetailBean.getHas_card_list() != null && cardDetailBean.getHas_card_list().size() > 0) {
            setCardView(cardDetailBean.getHas_card_list(), cardDetailBean.getCard_group_num());
        }

        if (cardDetailBean != null) {
            // The end time is read as seconds and becomes a restarted countdown.
            setTimeCountDown(cardDetailBean.getEnd_time());
        }

        // The power rate is a decimal string. The label shows it as is, and the bar, scaled 0 to
        // 100, gets only its integer part.
        bindingView.tvPowerSum.setText(cardDetailBean.getCard_poweful_rate() + "%");
        bindingView.progressBar.setMax(100);
        String total = cardDetailBean.getCard_poweful_rate();
        // Splitting on a literal dot keeps the part before it: "45.6" gives 45, and "80" with no
        // dot gives 80.
        int rate = Integer.valueOf(total.split("\\.")[0]);
        bindingView.progressBar.setProgress(rate);



    }

    /**
     * Turns an end time in epoch seconds into days, hours, minutes and seconds for the countdown
     * view. A time already past stops the timer and shows all zeros.
     */
    private void setTimeCountDown(long endTime) {
        // Converts seconds to milliseconds before subtracting the current time, so between is the
        // remaining time in ms.
        long between = endTime*1000 - System.currentTimeMillis();

        if (between < 0) {
            bindingView.RushBuyCountDownTimerView.stop();
            bindingView.RushBuyCountDownTimerView.setTime(0, 0, 0, 0);
            return;
        }


        // day, hour and min are whole units of the entire remaining span, and the next lines
        // subtract the larger units. For 90,061,000 ms: day = 1, hour = 25, min = 1501, so hours =
        // 25 - 24 = 1 and minute = 1501 - 1500 = 1.
        int day = (int) (between / (24 * 60 * 60 * 1000));
        long hour = (between / (60 * 60 * 1000));
        long min = ((between / (60 * 1000)));

        int hours = (int) (hour - day * 24);
        int minute = (int) (min - hour * 60);

        // The seconds are what is left after the full hours and minutes. In the example:
        // (90,061,000 - 90,000,000 - 60,000) / 1000 = 1, giving 1 d 1 h 1 m 1 s.
        int second = (int) ((between - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
        // The timer is stopped before new values are set, because this runs on every detail
        // refresh and a running countdown would keep its old values.
        bindingView.RushBuyCountDownTimerView.stop();
        bindingView.RushBuyCountDownTimerView.setTime(day, hours, minute, second);
        //开始倒计时
        bindingView.RushBuyCountDownTimerView.start();
    }

    /**
     * Wires the three task rows with the bean's statuses: status 1 claims the award through the
     * view model (type 8 for share, 2 for video, 1 for sign), status 2 only shows a toast, and any
     * other status starts the task.
     */
    private void setTaskOnclick(CardDetailBean cardDetailBean) {
        // An unfinished share task opens the share panel. The award itself is claimed on a later
        // tap, after the detail shows status 1.
        bindingView.llShare.setOnClickListener(v -> {
            if (cardDetailBean.getShare_task_status() == 1) {
                //领取分享奖
                viewModel.getCollectTaskAward(join_card_id, 8);
                return;
            } else if (cardDetailBean.getShare_task_status() == 2) {
                ToastUtils.showLong("已领取奖励");
                return;
            } else {
                share();
            }
        });
        // An unfinished video task records location 9, shows a card video ad and preloads the next
        // one.
        bindingView.llVideo.setOnClickListener(v -> {
            if (cardDetailBean.getVedio_task_status() == 1) {
                //领取视频奖
                viewModel.getCollectTaskAward(join_card_id, 2);
                return;
            } else if (cardDetailBean.getVedio_task_status() == 2) {
                ToastUtils.showLong("已领取奖励");
                return;
            } else {
                SPUtils.putInt("AD_LOCATION", 9);

                TTVideoAd.showVideoAdFromCard(CardCollectAct.this, 2);
                TTVideoAd.loadVideoAd(this);
            }
        });
        // An unfinished sign task opens the sign dialog, and its confirmation calls userSign.
        bindingView.llSign.setOnClickListener(v -> {
            if (cardDetailBean.getSign_task_status() == 1) {
                //领取签到
                viewModel.getCollectTaskAward(join_card_id, 1);
                return;
            } else if (cardDetailBean.getSign_task_status() == 2) {
                ToastUtils.showLong("已领取奖励");
                return;
            } else {
                showSignDialog();
            }
        });
    }

    /**
     * Opens the share panel limited to WeChat and QQ with a fixed image and link text. The outcome
     * is reported to shareListener.
     */
    private void share() {
        UMImage image = new UMImage(CardCollectAct.this, R.mipmap.bg_share_wx);
        new ShareAction(CardCollectAct.this)
                .withText("多鱼：" + "http://share.example/" + "share.html?")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setCallback(shareListener).open();
    }

    /**
     * Any close reported by the dialog callback calls userSign, whatever its ok and type values
     * are. The refresh after signing comes through singLiveData.
     */
    private void showSignDialog() {
        DialogManager.INSTANCE.showSignDialog(this, (ok, type) -> {
            viewModel.userSign();
        });
    }

    /**
     * A field initializer, so the listener exists before share() can be called.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showLong("分享成功");
            // A successful share asks MeModel for a gold reward with the values shown and logs
            // click type 15. Each call uses a new MeModel instance.
            new MeModel().RewardGold("8", false, 1);
            new MeModel().clickLogType(15);


        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showLong("分享失败");

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showLong("取消");
        }
    };

    /**
     * Shows the rule text in a centered popup, 100 px lower than center. The other dialogs below
     * use the same popup settings.
     */
    private void showRuleDialog(String rule) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new RuleDialog(this, rule))
                .show();
    }

    /**
     * Opened by the code-70003 event, after a share reward has been processed.
     */
    private void showShareSuccDialog() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new ShareSuccDialog(this))
                .show();
    }

    /**
     * Shows which card was obtained. Callers only pass beans whose card_id is not 0.
     */
    private void showGetCardDialog(CardJoinBean cardJoinBean) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new CardGetDialog(this, cardJoinBean))
                .show();
    }

    /**
     * Asks the user to confirm leaving the collection, showing the prize image. On confirmation it
     * cancels the current join_card_id, and a true isFinishCollect result then reloads the page
     * info.
     */
    private void showCardCancelDialog() {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new CardCancelDialog(this, good_image,new CardCancelDialog.onFinishListen() {
                    @Override
                    public void onFinish() {
                        viewModel.cancelCollectCard(join_card_id);
                    }
                }))
                .show();
    }


    /**
     * Sends each owned card with an id of 1 to 9 to its fixed image slot, together with the set
     * size. Ids outside that range are ignored, and slots missing from the list keep their
     * previous image and count.
     */
    private void setCardView(List<CardDetailBean.HasCardListBean> hasCardList, int total) {
        for (CardDetailBean.HasCardListBean cardListBean : hasCardList) {

            if (cardListBean.getId() == 1) {
                setCardLogo(1, bindingView.ivLogo1, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 2) {
                setCardLogo(2, bindingView.ivLogo2, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 3) {
                setCardLogo(3, bindingView.ivLogo3, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 4) {
                setCardLogo(4, bindingView.ivLogo4, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 5) {
                setCardLogo(5, bindingView.ivLogo5, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 6) {
                setCardLogo(6, bindingView.ivLogo6, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 7) {
                setCardLogo(7, bindingView.ivLogo7, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 8) {
                setCardLogo(8, bindingView.ivLogo8, cardListBean.getNum(), total);
            }
            if (cardListBean.getId() == 9) {
                setCardLogo(9, bindingView.ivLogo9, cardListBean.getNum(), total);
            }
        }
    }

    /**
     * Required by VideoCallBack; a finished video triggers nothing here. Refreshes after rewards
     * come through the observers and RxBus instead.
     */
    @Override
    public void onVideoComplete(boolean isSuccess, int type) {

    }

    /**
     * Shows a card reward that arrived while the dialog could not be shown, then clears the flag
     * so it is not shown twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isShowWuKuangDialog) {
            if (mCardJoinBean != null) {
                if (mCardJoinBean.getCard_id() != 0) {
                    showGetCardDialog(mCardJoinBean);
                    isShowWuKuangDialog = false;
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Opens the screen from any context. The bundle is empty, so the screen loads everything from
     * the view model.
     */
    public static void start(Context context) {
        android.content.Intent intent = new android.content.Intent(context, CardCollectAct.class);
        android.os.Bundle bundle = new android.os.Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the activity result to finish a share or login that went through
        // another app. Without this line the share callbacks may not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Draws one fragment slot: the "num/cardGroupNum" label plus an image showing how full the set
     * is, in quarters (_0 to _4). With a set size of 4 the image is _num; with 2, num 1 gives _2
     * and num 2 or more gives _4; with 1, any num from 1 up gives _4. A num above the set size
     * always ends at _4. For a set size other than 1, 2 or 4 and a num of 1 to 4 no image is set,
     * unless num is larger than the set size.
     */
    private void setCardLogo(int id, ImageView ivLogo, int num, int cardGroupNum) {
        switch (id) {
            case 1:
                // Slot 1 example: set size 4, num 3 shows "3/4" and ic_patch_1_3.
                bindingView.tvLogo1.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                        }
                        break;

                    // Zero owned shows the empty image for every set size, because this case does
                    // not check cardGroupNum.
                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_0));
                        break;
                }

                // Catches num values with no case of their own: for example num 6 in a set of 4
                // matches no case but ends at ic_patch_1_4 here.
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_1_4));
                }
                break;

            // Slot 2 follows the same table with the ic_patch_2 images and tvLogo2. Example: num 1
            // in a set of 2 shows "1/2" and ic_patch_2_2, half full.
            case 2:
                bindingView.tvLogo2.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_0));
                        break;
                }

                // A num above the set size overrides the image chosen above, so num 3 in a set of
                // 2 stays at ic_patch_2_4.
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_2_4));
                }


                break;


            // Slot 3 follows the same table with the ic_patch_3 images. Example: num 2 in a set of
            // 1 shows "2/1" and ic_patch_3_4 from the case, and the override below sets the same
            // image again.
            case 3:
                bindingView.tvLogo3.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_0));
                        break;
                }

                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_3_4));
                }
                break;

            // Slot 4 follows the same table with the ic_patch_4 images. Example: num 2 in a set of
            // 4 shows "2/4" and ic_patch_4_2.
            case 4:
                bindingView.tvLogo4.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_0));
                        break;
                }
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_4_4));
                }
                break;
            // Slot 5 follows the same table with the ic_patch_5 images. Example: num 4 in a set of
            // 4 shows "4/4" and ic_patch_5_4, the full image.
            case 5:

                bindingView.tvLogo5.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_0));
                        break;
                }
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_5_4));
                }
                break;

            // Slot 6 follows the same table with the ic_patch_6 images. Example: num 0 shows "0/n"
            // and ic_patch_6_0 whatever the set size.
            case 6:

                bindingView.tvLogo6.setText(num + "/" + cardGroupNum);

                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_0));
                        break;
                }

                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_6_4));
                }
                break;

            // Slot 7 follows the same table with the ic_patch_7 images. Example: num 1 in a set of
            // 1 shows "1/1" and ic_patch_7_4.
            case 7:

                bindingView.tvLogo7.setText(num + "/" + cardGroupNum);
                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_0));
                        break;
                }
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_7_4));
                }
                break;

            // Slot 8 follows the same table with the ic_patch_8 images. Example: num 3 in a set of
            // 4 shows "3/4" and ic_patch_8_3.
            case 8:

                bindingView.tvLogo8.setText(num + "/" + cardGroupNum);
                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_0));
                        break;
                }

                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_8_4));
                }
                break;

            // Slot 9 follows the same table with the ic_patch_9 images and tvLogo9. Example: num 2
            // in a set of 2 shows "2/2" and ic_patch_9_4.
            case 9:

                bindingView.tvLogo9.setText(num + "/" + cardGroupNum);
                switch (num) {
                    case 1:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_1));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_2));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        }
                        break;
                    case 2:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_2));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        }
                        break;
                    case 3:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_3));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        }
                        break;
                    case 4:
                        if (cardGroupNum == 4) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        } else if (cardGroupNum == 2) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        } else if (cardGroupNum == 1) {
                            ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                        }
                        break;

                    case 0:
                        ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_0));
                        break;
                }

                // Last slot's overflow check, the same as the others: num 5 in a set of 4 has no
                // case and ends at ic_patch_9_4.
                if (num > cardGroupNum) {
                    ivLogo.setBackground(CommonUtils.getDrawable(R.mipmap.ic_patch_9_4));
                }
                break;
        }


    }
}
