/*
 * Runs the coin-earning screen: a pull-to-refresh list whose header shows points, activity, a
 * scrolling banner, up to seven task bubbles, a usage-time bubble and a treasure chest. Home data
 * goes from FreeViewModel.getFreeData to getResult, and getHome passes it to setDataView and
 * setHeaderView, which fill the header and the adapter. Data is reloaded on pull-down, onResume, a
 * successful claim in loadSuccess, and RxBus code 5. Claiming a reward animates a bubble toward
 * imgJifenbox, then calls collectActive one second later. The chest's countdown text and
 * clickability come from the view model's time and canClickTreasure, and chest rewards arrive
 * through chestResult.
 */
package com.melrevia.duoyu.ui.free;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.adapter.free.FreeAdapter;
import com.melrevia.duoyu.app.App;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.free.FreeHomeBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.data.AppConfigUtil;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.databinding.FragmentFreeBinding;
import com.melrevia.duoyu.databinding.HeaderItemFreeBinding;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.ui.WebViewActivity;
import com.melrevia.duoyu.ui.free.child.AnswerAct;
import com.melrevia.duoyu.ui.free.child.CardCollectAct;
import com.melrevia.duoyu.ui.me.child.BindPhoneCodeAct;
import com.melrevia.duoyu.utils.AnimationUtils;
import com.melrevia.duoyu.utils.CommonUtils;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SoundPoolUtils;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.ChestFreeDialog;
import com.melrevia.duoyu.view.dialog.DialogManager;
import com.melrevia.duoyu.view.dialog.ExchangeActiveDialog;
import com.melrevia.duoyu.view.dialog.RuleDialog;
import com.melrevia.duoyu.viewmodel.free.FreeViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.jingbin.bymvvm.base.BaseFragment;
import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.library.ByRecyclerView;

/**
 * Description: 领币
 */
public class FreeFragment extends BaseFragment<FreeViewModel, FragmentFreeBinding> {

    /**
     * Header binding created in initRefreshView and null before it, so every method that touches
     * the header must run after onActivityCreated has called initRefreshView.
     */
    private HeaderItemFreeBinding mHeaderItemFreeBinding;
    /**
     * Scrolling banner text, built once from the first load that returns user activity entries;
     * later loads leave it unchanged because it is no longer empty.
     */
    private SpannableStringBuilder bannerText = new SpannableStringBuilder("");
    private FreeAdapter mAdapter;
    /**
     * Exchange limit from the most recent home load, passed to ExchangeActiveDialog when the
     * exchange button is tapped.
     */
    private int active_exchange_limit;
    /**
     * Host activity cached in onAttach; it is the Context for dialogs and also the LifecycleOwner
     * for every LiveData observer here, so observers follow the activity's lifecycle, not the
     * fragment view's.
     */
    FragmentActivity activity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity=getActivity();
    }

    public static FreeFragment newInstance() {
        return new FreeFragment();
    }

    @Override
    public int setContent() {
        return R.layout.fragment_free;
    }

    /**
     * Order matters: initRefreshView inflates the header binding that setOnclick and the later
     * observers write to, so calling setOnclick first would hit a null binding.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();
        initRefreshView();
        setOnclick();
        initObservable();
    }

    /**
     * Number of usage-time claims left, taken from the server in setDataView; initStarsView maps
     * it to the id sent to collectActive.
     */
    private int appTimeTaskCount = 0;
    /**
     * Wires the usage-time bubble. A tap claims only when spp_start_time has reached 600 seconds;
     * otherwise it shows a toast about ten minutes of use. The claim id depends on
     * appTimeTaskCount: 3 sends "8", 2 sends "9", 1 sends "10", and nothing is sent when the count
     * is zero or less. The one-second postDelayed lets the fly-to-box animation finish before the
     * request, and loadSuccess reloads the page on success.
     */
    private void initStarsView() {
        mHeaderItemFreeBinding.llTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(spp_start_time>=600) {
                    SoundPoolUtils.INSTANCE.playPaopaoMusic();
                    mHeaderItemFreeBinding.tvTaskName.setVisibility(View.GONE);
                AnimationUtils.animToTagOnWindows(activity,mHeaderItemFreeBinding.rlTaskIntegral,mHeaderItemFreeBinding.imgJifenbox,0);
                mHeaderItemFreeBinding.ivChest.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String id="";
                        if(appTimeTaskCount==3)
                        {
                          id="8";
                        }else if(appTimeTaskCount==2)
                        {
                          id="9";
                        }else if(appTimeTaskCount==1)
                        {
                            id="10";
                        }
                        if(appTimeTaskCount>0) {
                         viewModel.collectActive(id).observe(activity, b -> loadSuccess(b));
                        }
                    }
                }, 1000);
                    }else
                {
                    ToastUtil.showToastLong("使用时长达10分钟即可领取活跃度");
                }
            }
        });
        // animTaskLl returns early when the view already carries its tag, so calling initStarsView
        // again on each reload does not stack wobble animations.
        animTaskLl(mHeaderItemFreeBinding.llTask);

    }
/**
 * Formats a second count as zero-padded minutes and seconds. For example, 125 gives 125/60 = 2 and
 * 125%60 = 5, so "02:05"; 600 gives "10:00". Minutes are not wrapped into hours, so 3725 gives
 * "62:05".
 */
private String GetTimeString(int spp_start_time)
{
    int nSecond = spp_start_time;
    int nMinute = nSecond / 60;
    String teamMinute = "";
    if (0 <= nMinute && nMinute < 10) {
        teamMinute += ("0" + nMinute);
    } else {
        teamMinute += (nMinute + "");
    }

    int sec = nSecond % 60;
    String teamSecond = "";
    if (0 <= sec && sec < 10) {
        teamSecond += ("0" + sec);
    } else {
        teamSecond += (sec + "");
    }

    return teamMinute + ":" + teamSecond;
}
    ;

    /**
     * Base-class refresh hook; it reloads the same way as the list's own pull-down listener.
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();
        getData();
    }

    /**
     * Asks the view model to load the home data; the result arrives later through getResult, which
     * getHome observes.
     */
    private void getData() {
        viewModel.getFreeData("activeTaskList");
    }

    private void initRefreshView() {

        // The header is inflated against the RecyclerView's parent only for layout params
        // (attachToRoot false) and then added as a ByRecyclerView header, so adapter positions
        // exclude it.
        mHeaderItemFreeBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.header_item_free, ((ViewGroup) bindingView.recyclerView.getParent()), false);
        bindingView.recyclerView.addHeaderView(mHeaderItemFreeBinding.getRoot());
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        bindingView.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new FreeAdapter(activity);
        bindingView.recyclerView.setAdapter(mAdapter);
        // Pull-down refresh with a 300 ms delay argument to ByRecyclerView; it reloads through
        // getData.
        bindingView.recyclerView.setOnRefreshListener(new ByRecyclerView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        }, 300);
        // Banner item taps: type 2 opens the item's URL in WebViewActivity when the URL is not
        // empty; type 1 opens card collecting for key 9 or answering for key 10; other keys do
        // nothing. The click is logged with the position in either case.
        bindingView.recyclerView.setOnItemClickListener(new ByRecyclerView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                FreeHomeBean.ActiveBannerListBean activeBannerListBean = mAdapter.getItemData(position);
                if (activeBannerListBean.getType() == 2) {
                    if (!TextUtils.isEmpty(activeBannerListBean.getUrl())) {
                        WebViewActivity.loadUrl(activity, activeBannerListBean.getUrl(), activeBannerListBean.getTitle());
                    }
                } else if (activeBannerListBean.getType() == 1) {
                    int key = activeBannerListBean.getKey();
                    switch (key) {
                        case 9:
                            CardCollectAct.start(getActivity());
                            break;
                        case 10:
                            AnswerAct.start(getActivity());
                            break;
                    }
                }
                new MeModel().clickLogType_new(6, 1, position);
            }
        });
        // Starts the chest pulse right away; initViewObservable later stops or restarts it as
        // canClickTreasure changes.
        animChest(mHeaderItemFreeBinding.ivChest);
        getHome();
        initRxBus();
        initViewObservable();
    }

    private AnimatorSet animatorSet;
    /**
     * Mirrors the chest countdown string into tvChest and toggles the pulse: true starts it
     * through animChest; false ends the running set and clears the field, so the next true builds
     * a new one.
     */
    private void initViewObservable() {

        viewModel.time.observe(activity, s -> {
            mHeaderItemFreeBinding.tvChest.setText(s);
        });
        viewModel.canClickTreasure.observe(activity, canClick -> {
            if(canClick){
                animChest(mHeaderItemFreeBinding.ivChest);
            }else { //倒计时的时候结束动画
                if(animatorSet != null && animatorSet.isRunning()){
                    animatorSet.end();
                    animatorSet = null;
                }
            }
        });
    }
    /**
     * The chest image and its countdown text both open the chest flow.
     */
    private void setOnclick() {
        mHeaderItemFreeBinding.tvExchange.setOnClickListener(view -> showExchangeDialog());
        mHeaderItemFreeBinding.ivChest.setOnClickListener(view -> showChestOpenDialog());
        mHeaderItemFreeBinding.tvChest.setOnClickListener(view -> showChestOpenDialog());
    }

    /**
     * Opens the exchange dialog centred and offset 100 down, with the stored exchange limit, and
     * logs click type 12.
     */
    private void showExchangeDialog() {
        new XPopup.Builder(getActivity())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new ExchangeActiveDialog(activity, active_exchange_limit))
                .show();
        new MeModel().clickLogType(12);
    }

    private void showRuleDialog(String rule) {
        new XPopup.Builder(activity)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .isCenterHorizontal(true)
                .offsetY(100)
                .asCustom(new RuleDialog(activity,rule))
                .show();
    }

    /**
     * Observes home results. A null result means the load failed and shows the error view;
     * otherwise the header and list are filled.
     */
    private void getHome() {
        viewModel.getResult().observe(getActivity(), new Observer<FreeHomeBean>() {
            @Override
            public void onChanged(FreeHomeBean result) {
                showContentView();
                if (result != null) {
                    setDataView(result);
                } else {
                    showError();
                }
            }
        });
    }
    /**
     * Seconds of app use, set by RxBus code 600; a tap on the usage-time bubble can claim only at
     * 600 or more.
     */
    private int spp_start_time=0;
    /**
     * Fills the header from one home result. The assignment inside the SPUtils call both stores
     * appTimeTaskCount in the field and saves it, and a count of zero or less hides the usage-time
     * bubble. The rule button's listener is replaced on each load, so it joins the latest rule
     * lines, each followed by a newline.
     */
    private void setDataView(FreeHomeBean freeData) {

         SPUtils.putInt("appTimeTaskCount", appTimeTaskCount =freeData.getAppTimeTaskCount());
        if( appTimeTaskCount <= 0){
            mHeaderItemFreeBinding.llTask.setVisibility(View.GONE);
            mHeaderItemFreeBinding.rlTaskIntegral.setVisibility(View.GONE);
            mHeaderItemFreeBinding.tvTaskName.setVisibility(View.GONE);
        }else {
            mHeaderItemFreeBinding.llTask.setVisibility(View.VISIBLE);
            mHeaderItemFreeBinding.rlTaskIntegral.setVisibility(View.VISIBLE);
            mHeaderItemFreeBinding.tvTaskName.setVisibility(View.VISIBLE);
        }
        initStarsView();
        mHeaderItemFreeBinding.tvCoin.setText("" + freeData.getPoints());
        mHeaderItemFreeBinding.tvActivity.setText("" + freeData.getActive());
        mHeaderItemFreeBinding.tvActiveNum.setText("" + freeData.getActive());
        active_exchange_limit = freeData.getActive_exchange_limit();

        if (bannerText.length() == 0) {
            // Each entry's content is a format string whose placeholder takes the point value; a
            // run of spaces in front of each entry keeps scrolled entries apart.
            for (FreeHomeBean.UserActiveListBean data : freeData.getUserActiveList()) {
                String format = String.format(data.getContent(), data.getPoint() + "");
                bannerText.append("                " + format);
            }
            mHeaderItemFreeBinding.textBanner.setText(bannerText);
        }
        mAdapter.setNewData(freeData.getActiveBannerList());

        mHeaderItemFreeBinding.tvRule.setOnClickListener(view -> {
            String sb = "";
            for (String text : freeData.getRule()) {
                sb += text + "\n";
            }
            showRuleDialog(sb);
        });



        setHeaderView(freeData);

    }






    /**
     * Returns early on a null or empty task list, leaving the previous bubbles as they are. The
     * switch falls through on purpose: a size of 3 enters at case 3 and fills slot 3 with item 2,
     * slot 2 with item 1 and slot 1 with item 0, then breaks. Sizes above seven match no case, so
     * all slots stay hidden after setLlTaskGone.
     */
    private void setHeaderView(FreeHomeBean data) {

        if( data.getTaskList()==null ||data.getTaskList().size() == 0){
            return;
        }

        // Hides all seven slots first, so slots above the current list size stay hidden after a
        // reload that returns fewer tasks.
        setLlTaskGone();
        switch (data.getTaskList().size()) {
            case 7:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask7.llTask, mHeaderItemFreeBinding.includeSign.includeTask7.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask7.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask7.tvTaskName, data.getTaskList().get(6));
            case 6:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask6.llTask, mHeaderItemFreeBinding.includeSign.includeTask6.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask6.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask6.tvTaskName, data.getTaskList().get(5));
            case 5:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask5.llTask, mHeaderItemFreeBinding.includeSign.includeTask5.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask5.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask5.tvTaskName, data.getTaskList().get(4));
            case 4:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask4.llTask, mHeaderItemFreeBinding.includeSign.includeTask4.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask4.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask4.tvTaskName, data.getTaskList().get(3));
            case 3:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask3.llTask, mHeaderItemFreeBinding.includeSign.includeTask3.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask3.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask3.tvTaskName, data.getTaskList().get(2));
            case 2:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask2.llTask, mHeaderItemFreeBinding.includeSign.includeTask2.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask2.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask2.tvTaskName, data.getTaskList().get(1));
            case 1:
                setTaskView(mHeaderItemFreeBinding.includeSign.includeTask1.llTask, mHeaderItemFreeBinding.includeSign.includeTask1.tvTaskIntegral
                        , mHeaderItemFreeBinding.includeSign.includeTask1.rlTaskIntegral, mHeaderItemFreeBinding.includeSign.includeTask1.tvTaskName, data.getTaskList().get(0));
                break;
            default:
        }
    }

    private void setLlTaskGone() {
        mHeaderItemFreeBinding.includeSign.includeTask7.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask6.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask5.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask4.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask3.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask2.llTask.setVisibility(View.GONE);
        mHeaderItemFreeBinding.includeSign.includeTask1.llTask.setVisibility(View.GONE);
    }

    /**
     * Binds one task to one bubble. When AppConfigUtil.getOpenGG() is not 1, tasks with index "1",
     * "5", "6" or "7" are hidden. Status 1 shows the bubble with the mfn_qipao_h background and
     * common text colour. Status 2 uses mfn_qipao_l with white text. Status 3 hides the reward and
     * name but keeps the row.
     */
    private void setTaskView(LinearLayout llTask, TextView tvTaskIntegral, RelativeLayout rlTaskIntegral, TextView tvTaskName, FreeHomeBean.TaskListBean taskListBean) {
        if (AppConfigUtil.getOpenGG() != 1) {
            if(!"1".equals(taskListBean.getIndex())&&!"5".equals(taskListBean.getIndex())&&!"6".equals(taskListBean.getIndex())&&!"7".equals(taskListBean.getIndex()))
            {
                llTask.setVisibility(View.VISIBLE);
            }else {
                llTask.setVisibility(View.GONE);
            }

        }else{
            llTask.setVisibility(View.VISIBLE);
        }


        tvTaskIntegral.setText("+" + taskListBean.getReward_num());
        tvTaskName.setText(taskListBean.getTitle());

        switch (taskListBean.getTask_status()) {
            case 1:
                tvTaskIntegral.setVisibility(View.VISIBLE);
                rlTaskIntegral.setVisibility(View.VISIBLE);
                tvTaskName.setVisibility(View.VISIBLE);
                rlTaskIntegral.setBackground(CommonUtils.getDrawable(R.mipmap.mfn_qipao_h));
                tvTaskIntegral.setTextColor(CommonUtils.getColor(R.color.text_common));
                tvTaskName.setTextColor(CommonUtils.getColor(R.color.text_common));
                break;
            case 2:
                tvTaskIntegral.setVisibility(View.VISIBLE);
                rlTaskIntegral.setVisibility(View.VISIBLE);
                tvTaskName.setVisibility(View.VISIBLE);
                rlTaskIntegral.setBackground(CommonUtils.getDrawable(R.mipmap.mfn_qipao_l));
                tvTaskIntegral.setTextColor(CommonUtils.getColor(R.color.white));
                tvTaskName.setTextColor(CommonUtils.getColor(R.color.white));
                break;
            case 3:
                tvTaskIntegral.setVisibility(View.GONE);
                rlTaskIntegral.setVisibility(View.GONE);
                tvTaskName.setVisibility(View.GONE);

                break;
            default:
        }
        // The status is read again at tap time from the same bean. Status 1 starts the task chosen
        // by its type (sign, bind, phone, bus post, share, cards, answers, or an ad for types 2
        // and 11). Status 2 claims the reward: sound, fly-to-box animation, then collectActive
        // with the task index after 1000 ms.
        llTask.setOnClickListener(v -> {
            switch (taskListBean.getTask_status()) {
                case 1:
                    switch (taskListBean.getType()) {
                        case 1:
                            showSignDialog();
                            break;
                        case 5:
                            bandWX();
                            break;
                        case 6:
                            BindPhoneCodeAct.start(activity);
                            break;
                        case 7:
                            // Posts RxBus code 0 with a message built from 1 and an empty string;
                            // the handling subscriber is outside this class.
                            RxBus.getDefault().post(0, new RxBusBaseMessage(1, ""));
                            break;
                        case 8:
                            share();
                            break;
                        case 9: //集卡
                            CardCollectAct.start(getActivity());
                            break;
                        case 10: //答题
                            AnswerAct.start(getActivity());
                            break;
                        case 11: //看广告任务
                            showAd(11);
                            break;
                        case 2: //看广告
                            showAd(2);
                            break;

                        default:
                            break;
                    }
                    break;
                case 2:
                    SoundPoolUtils.INSTANCE.playPaopaoMusic();
                    tvTaskName.setVisibility(View.GONE);
                    AnimationUtils.animToTagOnWindows(activity,rlTaskIntegral,mHeaderItemFreeBinding.imgJifenbox,0);

                    mHeaderItemFreeBinding.ivChest.postDelayed(() -> { //领取任务奖励并回调结果
                        viewModel.collectActive(taskListBean.getIndex()).observe(activity, b -> loadSuccess(b));
                    }, 1000);

                    break;
                default:
            }
        });
        animTaskLl(llTask);
    }

    /**
     * Builds the chest pulse only when none exists: scale 0.9 to 1.1 and back on both axes, 2000
     * ms, repeated without end. The null check prevents two sets pulsing the same view.
     */
    private void animChest(View ivChest) {
        if(animatorSet == null){
            animatorSet = new AnimatorSet();
            ObjectAnimator oa1 = ObjectAnimator.ofFloat(ivChest, "scaleX", 0.9f, 1.1f, 0.9f);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(ivChest, "scaleY", 0.9f, 1.1f, 0.9f);
            oa1.setRepeatCount(ObjectAnimator.INFINITE);

            oa2.setRepeatCount(ObjectAnimator.INFINITE);
            animatorSet.setDuration(2000);
            animatorSet.setInterpolator(new DecelerateInterpolator());
            animatorSet.play(oa1).with(oa2);
            animatorSet.start();
        }


    }

    /**
     * The AnimatorSet is stored as a view tag under R.id.ll_task, and that tag is what stops a
     * second call from stacking animations. The row moves ±6 px horizontally every 2500 ms and ±3
     * px vertically every 2000 ms, so the two periods drift and the motion does not repeat
     * exactly.
     */
    private void animTaskLl(View llTask) {
        if (llTask.getTag(R.id.ll_task) != null) {
            return; // 已在晃动，不再叠加
        }
        List<Animator> animators = new ArrayList<>();

        ObjectAnimator oa1 = ObjectAnimator.ofFloat(llTask, "translationX", -6, 6, -6);

        oa1.setDuration(2500);
        oa1.setRepeatCount(ObjectAnimator.INFINITE);
        oa1.start();
        animators.add(oa1);
        ObjectAnimator od2 = ObjectAnimator.ofFloat(llTask, "translationY", -3, 3, -3);
        od2.setDuration(2000);
        od2.setRepeatCount(ObjectAnimator.INFINITE);
        od2.start();
        animators.add(od2);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setStartDelay(500);
        animatorSet.start();
        llTask.setTag(R.id.ll_task, animatorSet);
    }
    /**
     * Saves AD_LOCATION 6, then lets ShowAdUtils.randomShowAd pick TTVideoAd or GDTRewardVideo to
     * show an ad for the given task type, and afterwards preloads both for the next time.
     */
    private void showAd(int type) {
        SPUtils.putInt("AD_LOCATION", 6);
        if (ShowAdUtils.randomShowAd()) {
            TTVideoAd.showVideoAd(activity, type);
        } else {
            GDTRewardVideo.showRewardAd(activity, type);
        }
        TTVideoAd.loadVideoAd(activity);
        GDTRewardVideo.initAd(activity);
    }

    /**
     * Opens the chest only when the view model says it is clickable; during the countdown it shows
     * a toast.
     */
    private void showChestOpenDialog() {
        if(viewModel.canClickTreasure.getValue()){
            Limit_GG(7);
        }else {
            ToastUtil.showToast("正在倒计时中，还不能领取");
        }

    }

    /**
     * The sign dialog returns an index; 1001 asks for the doubled reward, and any other value
     * performs a plain sign-in.
     */
    private void showSignDialog() {
        DialogManager.INSTANCE.showSignDialog(activity, (checked, index) -> {
            if (index == 1001) {
                viewModel.doubledReward();
            } else {
                viewModel.userSign();
            }
        });
    }
/**
 * Asks the server through Limit_GG with the session id and type. The chest dialog opens only when
 * the response is non-null with result 1; a null body, any other result and a network error all
 * show the same long toast.
 */
public void Limit_GG(int type) {
    String sessionId = UserUtil.getSessionId();
    HttpClient.Builder.getService().Limit_GG(sessionId,type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseHttpBean>() {
                @Override
                public void accept(BaseHttpBean baseHttpBean) throws Exception {
                    if (baseHttpBean != null) {
                        if(baseHttpBean.getResult()==1)
                        {
                            new XPopup.Builder(activity)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .isCenterHorizontal(true)
                                    .asCustom(new ChestFreeDialog(activity))
                                    .show();
                        }else {
                            ToastUtil.showToastLong("不能太贪心啦，换个地方玩玩吧");
                        }
                    } else {
                        ToastUtil.showToastLong("不能太贪心啦，换个地方玩玩吧");
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    ToastUtil.showToastLong("不能太贪心啦，换个地方玩玩吧");
                }
            });

}

    /**
     * Reward observers. A sign-in shows a gold dialog whose action asks for doubling. A doubled
     * reward shows twice the returned award, so 50 is shown as 100. A chest result that is null or
     * has an award of 0 shows a failure toast; otherwise a reward dialog is shown. Either way the
     * countdown restarts through startTimeTask.
     */
    private void initObservable() {
        viewModel.singLiveData.observe(activity, signBean -> DialogManager.INSTANCE.showCommonGoldDialog(activity, "签到成功", signBean.getAwardPoint(), 12, (checked, index) -> {
            viewModel.doubledReward();
        }));
        viewModel.doubledLiveData.observe(activity, reward -> {
            int i = reward.getAward_point() * 2;
            DialogManager.INSTANCE.showCommonRewardDialog(activity, i);
        });
        viewModel.chestResult.observe(activity, rewardGoldResult -> {
            if (rewardGoldResult == null) {
                ToastUtil.showToast("获取宝箱奖励失败，请稍后再试");
            } else if (rewardGoldResult.getAward_point() == 0) {
                ToastUtil.showToast("获取宝箱奖励失败，请稍后再试");
            } else {
                DialogManager.INSTANCE.showCommonRewardDialog(activity, "温馨提示", rewardGoldResult.getAward_point());
            }
            viewModel.startTimeTask();


        });
    }

    /**
     * Runs after a collectActive claim; only a non-null true reloads the page and posts RxBus code
     * 50001. False or null leaves the screen as it is.
     */
    final void loadSuccess(Boolean b) {

        if(b != null && b){

           getData();
            RxBus.getDefault().post( 50001 , new RxBusBaseMessage(0,""));
        }
    }

    /**
     * Bus subscriptions registered through addSubscription. Code 5 reloads. Code 50002 pushes a
     * RewardGoldBean into chestResult, reaching the chest observer in initObservable. Code 50003
     * shows a reward dialog directly. Code 600 carries the usage seconds. Handlers 50003 and 600
     * ignore null payloads.
     */
    private void initRxBus() {
        addSubscription(RxBus.getDefault().toObservable(5, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                getData();
            }
        }));
        addSubscription(RxBus.getDefault().toObservable(50002, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                viewModel.chestResult.setValue((RewardGoldBean) rxBusBaseMessage.getObject());
            }
        }));
        addSubscription(RxBus.getDefault().toObservable(50003, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage rxBusBaseMessage) throws Exception {
                if (rxBusBaseMessage.getObject() == null) {
                    return;
                }
                RewardGoldBean result = (RewardGoldBean) rxBusBaseMessage.getObject();
                DialogManager.INSTANCE.showCommonRewardDialog(activity, "温馨提示", result.getAward_point());
            }
        }));
        addSubscription(RxBus.getDefault().toObservable(600, RxBusBaseMessage.class).subscribe(new Consumer<RxBusBaseMessage>() {
            @Override
            public void accept(RxBusBaseMessage message) throws Exception {
                if (message.getObject() == null) {
                    return;
                }
               // Once 600 seconds are reached, the bubble switches to the claimable look, the App
               // flag is_Start_time is cleared and App's own spp_start_time is saved under
               // "app_start_time". Below 600 it shows the elapsed time, for example 125 as
               // "02:05", in the waiting look.
               spp_start_time = (int) message.getObject();
                // 600s 变为10分钟
                if( mHeaderItemFreeBinding.tvTaskName!=null){
                if (spp_start_time >= 600 ) {
                    mHeaderItemFreeBinding.tvTaskName.setText("领取活跃度");
                    mHeaderItemFreeBinding.tvTaskIntegral.setTextColor(CommonUtils.getColor(R.color.white));
                    mHeaderItemFreeBinding.rlTaskIntegral.setBackground(CommonUtils.getDrawable(R.mipmap.mfn_qipao_l));
                    App.getInstance().is_Start_time= false;
                    SPUtils.putInt("app_start_time", App.getInstance().spp_start_time);

                } else {
                    String s = GetTimeString(spp_start_time);
                    mHeaderItemFreeBinding.tvTaskName.setText("app使用时长：" + s);
                    mHeaderItemFreeBinding.tvTaskIntegral.setTextColor(CommonUtils.getColor(R.color.text_common));
                    mHeaderItemFreeBinding.rlTaskIntegral.setBackground(CommonUtils.getDrawable(R.mipmap.mfn_qipao_h));
                }
                }

            }
        }));

    }

    /**
     * Reloads on every resume, so values changed on other screens appear when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears and releases the adapter; the null check keeps a repeated call from failing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
    }
    /**
     * Share callbacks: success shows a toast and requests the reward through MeModel.RewardGold
     * with "8"; error and cancel only show toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showLong("分享成功");
            MeModel  MeModel_ = new MeModel();
            MeModel_.RewardGold("8",false,0);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showLong("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showLong("取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Requests the WEIXIN platform profile; the result goes to authListener, which binds it.
     */
    private void bandWX() {
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }
    /**
     * Shares a scaled PNG image and a text link, offering only the WEIXIN and QQ targets, with
     * results reported to shareListener.
     */
    private void share() {
        UMImage image = new UMImage(getActivity(), R.mipmap.bg_share_wx);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        image.compressFormat = Bitmap.CompressFormat.PNG;
        new ShareAction(getActivity())
                .withText("多鱼：" + "http://app.example/share.html?")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setCallback(shareListener)
                .open();

    }
UMAuthListener authListener = new UMAuthListener() {
    /**
     * @param share_media 平台名称
     * @param i 行为序号，开发者用不上
     * @param map    资源
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Reads the openid, name, iconurl and sex keys from the returned profile map and passes
        // them to MeModel.bindWX.
        String uid = map.get("openid");
        String name = map.get("name");
        String iconurl = map.get("iconurl");
        String sex = map.get("sex");
        MeModel  me = new MeModel();
        me.bindWX(uid,name,iconurl,sex);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastUtils.showLong("失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

        ToastUtils.showLong("取消了");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }
};






}
