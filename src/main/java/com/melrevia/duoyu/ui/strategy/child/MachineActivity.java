/*
 * Runs a timed multiple-choice match between the user and a simulated opponent, then submits both
 * scores and shows a win or lose dialog. getPKData loads the names, the question list and
 * answer_id, and SetTitle shows each question in turn. For each question it starts a CountThread
 * that ticks countdown once a second through the main-thread handler, and it picks the opponent's
 * answer and answer time at random. The user's tap and the opponent's preset tick both go through
 * Judge, which adds points from Score. Results reveals the marks once both have answered or the
 * clock reaches 0, and Refresh moves on two seconds later. After the last question, getPK_Results
 * posts bus event 601 or 602, which the subscriptions from initRxBus turn into dialogs.
 */
package com.melrevia.duoyu.ui.strategy.child;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.PK_DataBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.welfare.PK_ResultsBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SoundPoolUtils;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.GDTRewardVideo;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;
import com.melrevia.duoyu.view.ad.TTVideoAd;
import com.melrevia.duoyu.view.dialog.Dialog_pk_lost;
import com.melrevia.duoyu.view.dialog.Dialog_pk_win;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.bymvvm.utils.CommonUtils;
import me.jingbin.bymvvm.utils.StatusBarUtil;

/**
 * Match state lives in fields that only main-thread code changes; the counting thread itself reads
 * only is_Start and posts to handler.
 */
public class MachineActivity extends Activity implements View.OnClickListener {

    /**
     * Set when the user or the opponent has answered the current question. Judge calls Results
     * only when both are true, and SetTitle clears them for each new question.
     */
    private boolean my_answer = false;
    private boolean he_answer = false;

    /**
     * Running totals across all questions. SetTitle never resets them, and getPK_Results sends
     * them as strings.
     */
    private int my_score = 0;
    private int he_score = 0;

    /**
     * Option picked for the current question, 1 to 4 for rows A to D, or 0 while nothing is
     * picked. he_result is chosen in advance by Random_Answer.
     */
    private int my_result = 0;
    private int he_result = 0;
    /**
     * Countdown value at which the opponent answers. answer holds the correct option, parsed from
     * the question data.
     */
    private int he_time = 0;
    private int answer = 0;

    /**
     * Keeps the CountThread loop running. It is volatile because the worker thread reads it while
     * main-thread code sets it.
     */
    public volatile boolean is_Start = true;
    /**
     * Starts one above the shown time because the first tick is posted at once and displays 12.
     */
    public int countdown = 13;//每道题总时间12秒
    private TextView tv_name;//我的姓名
    private TextView tv_score;//我的得分
    private TextView tv_name_he;//他的姓名
    private TextView tv_score_he;//他的得分
    private ImageView iv_photo, img_he;//我的头像，他的头像
    private TextView tv_time;//倒计时文字框
    private TextView tv_num;//题目计数
    private TextView tv_title;//题目标题
    private View rl_a, rl_b, rl_c, rl_d;//答案
    private TextView tv_a, tv_b, tv_c, tv_d;//答案文字
    private ImageView img_a_my, img_b_my, img_c_my, img_d_my;//A-D选项我的答案点击对错选项
    private ImageView img_a_he, img_b_he, img_c_he, img_d_he;//A-D选项对方的答案点击对错选项
    private ImageView img_a_results, img_b_results, img_c_results, img_d_results;//A-D选项真实答案的对错选项
    /**
     * Created with the activity on the main thread, so countdown ticks and the delayed
     * next-question step both run there.
     */
    private Handler handler = new Handler();
    private List<PK_DataBean.QuestionListBean> question_list;//题目数据
    public int pos = 0;// 题目计数
    /**
     * With nextInt(5) + 4, the opponent answers when countdown is between 4 and 8.
     */
    public int answer_seconds = 5;//对方答题时间的随机范围
    /**
     * Counted by SetBtn. Random_Answer draws the opponent's pick from 1 up to this value.
     */
    public int answer_num = 0;//答案选项个数
    public String answer_id = "";//用于向服务器提交结果比分
    private FrameLayout mExpressContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine);
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.colorTheme), 0);
        // Views are bound before getPKData so its callback can write names and the question into
        // them; the bus listeners are registered before any result can be posted.
        InitUI();
        getPKData();
        initRxBus();
        // The value left by the opening screen maps 19, 20 and 21 to log types 24, 25 and 26. It
        // is reset to 0 afterwards so a later open without a new value logs nothing.
        int num_type = SPUtils.getInt("pk_num_type", 0);
        if (num_type == 19) {
            MeModel meModel = new MeModel();
            meModel.clickLogType(24);
        } else if (num_type == 20) {
            MeModel meModel = new MeModel();
            meModel.clickLogType(25);
        } else if (num_type == 21) {
            MeModel meModel = new MeModel();
            meModel.clickLogType(26);
        }
        SPUtils.putInt("pk_num_type", 0);
        // Location 27 is stored before the ad calls below.
        SPUtils.putInt("AD_LOCATION_2", 27);
        // randomShowAd chooses which of the two native ad sources fills the container.
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mExpressContainer, MachineActivity.this);
        } else {
            GDTInfoAd.initAd(mExpressContainer, MachineActivity.this);
        }
        // Both reward-video sources are loaded up front.
        TTVideoAd.loadVideoAd(MachineActivity.this);
        GDTRewardVideo.initAd(MachineActivity.this);
    }

    private void InitUI() {
        mExpressContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_name_he = (TextView) findViewById(R.id.tv_name_he);
        tv_score_he = (TextView) findViewById(R.id.tv_score_he);
        iv_photo = (ImageView) findViewById(R.id.iv_photo);
        img_he = (ImageView) findViewById(R.id.img_he);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_a = findViewById(R.id.rl_a);
        rl_b = findViewById(R.id.rl_b);
        rl_c = findViewById(R.id.rl_c);
        rl_d = findViewById(R.id.rl_d);
        tv_a = (TextView) findViewById(R.id.tv_a);
        tv_b = (TextView) findViewById(R.id.tv_b);
        tv_c = (TextView) findViewById(R.id.tv_c);
        tv_d = (TextView) findViewById(R.id.tv_d);

        img_a_my = (ImageView) findViewById(R.id.img_a_my);
        img_b_my = (ImageView) findViewById(R.id.img_b_my);
        img_c_my = (ImageView) findViewById(R.id.img_c_my);
        img_d_my = (ImageView) findViewById(R.id.img_d_my);

        img_a_he = (ImageView) findViewById(R.id.img_a_he);
        img_b_he = (ImageView) findViewById(R.id.img_b_he);
        img_c_he = (ImageView) findViewById(R.id.img_c_he);
        img_d_he = (ImageView) findViewById(R.id.img_d_he);

        img_a_results = (ImageView) findViewById(R.id.img_a_results);
        img_b_results = (ImageView) findViewById(R.id.img_b_results);
        img_c_results = (ImageView) findViewById(R.id.img_c_results);
        img_d_results = (ImageView) findViewById(R.id.img_d_results);

        // The back button and the four option rows all go to onClick.
        findViewById(R.id.img_fanhui).setOnClickListener(this);
        rl_a.setOnClickListener(this);
        rl_b.setOnClickListener(this);
        rl_c.setOnClickListener(this);
        rl_d.setOnClickListener(this);


        // The opponent's avatar comes from a stored mipmap name, not from the server data.
        SetBitmap(img_he);

        // The user's photo is loaded as a circle only when the URL is non-empty; otherwise the
        // layout's image stays.
        if (!"".equals(UserUtil.getUserInfo().getUser_picture())) {
            GlideUtil.displayCircle(iv_photo, UserUtil.getUserInfo().getUser_picture(), 20);
        }
    }

    /**
     * 头像
     */
    public void SetBitmap(ImageView imageView) {
        // The avatar's resource name is read from preferences, and getIdentifier resolves it to a
        // mipmap id in this package, or 0 if there is no such resource.
        String photo = SPUtils.getString("touxiang_name", "touxiang");

        ApplicationInfo appInfo = this.getApplicationInfo();
        int resID = getResources().getIdentifier(photo, "mipmap", appInfo.packageName);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), resID);
        // When decoding yields null, the default touxiang mipmap is used instead.
        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.touxiang);
        }
        imageView.setImageBitmap(bmp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.rl_a:
                // Each row records its pick as 1 to 4 and marks the user's icon. my_answer is set
                // before Judge so that Judge can see whether both sides have answered.
                my_answer = true;
                my_result = 1;
                Judge(1, img_a_my, 1);
                break;
            case R.id.rl_b:
                my_answer = true;
                my_result = 2;
                Judge(2, img_b_my, 1);
                break;
            case R.id.rl_c:
                my_answer = true;
                my_result = 3;
                Judge(3, img_c_my, 1);
                break;
            case R.id.rl_d:
                my_answer = true;
                my_result = 4;
                Judge(4, img_d_my, 1);
                break;
            default:
                break;
        }
    }

    /**
     * @param another_result 点击的答案
     * @param img            对错
     * @param type           判断人 1我自己
     */
    public void Judge(int another_result, ImageView img, int type) {
        // Shows the marker of whoever picked, on the picked row.
        img.setVisibility(View.VISIBLE);
        // Only the user's own pick locks the four rows, so the user can still answer after the
        // opponent has.
        if (type == 1) {
            rl_a.setClickable(false);
            rl_b.setClickable(false);
            rl_c.setClickable(false);
            rl_d.setClickable(false);
        }

        // Points use the countdown at the moment of answering; for example, a correct pick while
        // countdown is 8 adds 80.
        if (another_result == answer) {
            int score = Score();
            if (type == 1) {
                my_score += score;
            } else {
                he_score += score;
            }
        }

        // Whichever answer arrives second triggers Results. If the user never answers, the
        // countdown reaching 0 triggers it instead.
        if (my_answer && he_answer) {
            Results();
        }
    }

    /**
     * 答案 结果
     */
    public void Results() {

        tv_score.setText("得分：" + my_score);
        tv_score_he.setText("得分：" + he_score);

        // Each side's wrong option is marked red first. A pick of 0, meaning no answer, marks
        // nothing.
        if (my_result == 1) {
            if (my_result != answer) {
                SetBtnResults(tv_a, img_a_results, 2);
            }
        } else if (my_result == 2) {
            if (my_result != answer) {
                SetBtnResults(tv_b, img_b_results, 2);
            }
        } else if (my_result == 3) {
            if (my_result != answer) {
                SetBtnResults(tv_c, img_c_results, 2);
            }
        } else if (my_result == 4) {
            if (my_result != answer) {
                SetBtnResults(tv_d, img_d_results, 2);
            }
        }

        if (he_result == 1) {
            if (he_result != answer) {
                SetBtnResults(tv_a, img_a_results, 2);
            }
        } else if (he_result == 2) {
            if (he_result != answer) {
                SetBtnResults(tv_b, img_b_results, 2);
            }
        } else if (he_result == 3) {
            if (he_result != answer) {
                SetBtnResults(tv_c, img_c_results, 2);
            }
        } else if (he_result == 4) {
            if (he_result != answer) {
                SetBtnResults(tv_d, img_d_results, 2);
            }
        }

        // The correct option is then marked green. It is never also marked red, because wrong
        // marks skip answer.
        if (answer == 1) {
            SetBtnResults(tv_a, img_a_results, 1);
        } else if (answer == 2) {
            SetBtnResults(tv_b, img_b_results, 1);
        } else if (answer == 3) {
            SetBtnResults(tv_c, img_c_results, 1);
        } else if (answer == 4) {
            SetBtnResults(tv_d, img_d_results, 1);
        }
        // Feedback follows the user's pick only: a correct pick plays the sound, and anything
        // else, including no answer, vibrates for one second.
        if (my_result == answer) {
            SoundPoolUtils.INSTANCE.playBingoMusic();
        } else {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(1000);
        }
        // Clearing is_Start ends CountThread's loop after its current sleep; Refresh then shows
        // the next question two seconds later.
        is_Start = false;
        Refresh();
    }

    /**
     * 按钮显示结果
     *
     * @param result 1正确 其他错误
     */
    public void SetBtnResults(TextView textView, ImageView imageView, int result) {
        // The icon is shown in every case; only its image and the text styling depend on result.
        imageView.setVisibility(View.VISIBLE);
        if (result == 1) {
            textView.setTextColor(getResources().getColor(R.color.color_48C61C));
            textView.setBackgroundResource(R.drawable.shape_bg_80c26a_25dp);
            imageView.setImageResource(R.mipmap.pk_dui);
        } else {
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setBackgroundResource(R.drawable.shape_bg_ed6942_25dp);
            imageView.setImageResource(R.mipmap.pk_cuo);
        }
    }

    /**
     * 分数
     */
    public int Score() {
        int score = 0;

        // Maps remaining seconds to points: 10 to 15 give 100, 7 to 9 give 80, 4 to 6 give 60, 1
        // to 3 give 40, and 0 or less gives 0. A tap before the first tick lands, with countdown
        // still 13, gives 100.
        if (countdown > 12 && countdown <= 15) {
            score = 100;
        } else if (countdown > 9 && countdown <= 12) {
            score = 100;
        } else if (countdown > 6 && countdown <= 9) {
            score = 80;
        } else if (countdown > 3 && countdown <= 6) {
            score = 60;
        } else if (countdown > 0 && countdown <= 3) {
            score = 40;
        }

        return score;
    }

    /**
     * 题目
     */
    public void SetTitle() {
        // Does nothing while the list is null or empty. pos counts questions already shown, so pos
        // equal to size means the last one is done and the scores are submitted.
        if (null != question_list && question_list.size() > 0) {
            if (pos == question_list.size()) {
                getPK_Results();
            } else {
                // Per-question answers, styling, markers and clickability are reset, while the
                // score totals carry over.
                my_answer = false;
                he_answer = false;
                countdown = 13;
                my_result = 0;
                he_result = 0;
                tv_a.setBackgroundResource(R.drawable.shape_bg_ffffff_25dp);
                tv_b.setBackgroundResource(R.drawable.shape_bg_ffffff_25dp);
                tv_c.setBackgroundResource(R.drawable.shape_bg_ffffff_25dp);
                tv_d.setBackgroundResource(R.drawable.shape_bg_ffffff_25dp);

                tv_a.setTextColor(getResources().getColor(R.color.color_000000));
                tv_b.setTextColor(getResources().getColor(R.color.color_000000));
                tv_c.setTextColor(getResources().getColor(R.color.color_000000));
                tv_d.setTextColor(getResources().getColor(R.color.color_000000));

                img_a_my.setVisibility(View.INVISIBLE);
                img_b_my.setVisibility(View.INVISIBLE);
                img_c_my.setVisibility(View.INVISIBLE);
                img_d_my.setVisibility(View.INVISIBLE);

                img_a_he.setVisibility(View.INVISIBLE);
                img_b_he.setVisibility(View.INVISIBLE);
                img_c_he.setVisibility(View.INVISIBLE);
                img_d_he.setVisibility(View.INVISIBLE);

                img_a_results.setVisibility(View.INVISIBLE);
                img_b_results.setVisibility(View.INVISIBLE);
                img_c_results.setVisibility(View.INVISIBLE);
                img_d_results.setVisibility(View.INVISIBLE);

                rl_a.setClickable(true);
                rl_b.setClickable(true);
                rl_c.setClickable(true);
                rl_d.setClickable(true);

                // pos is incremented first, so pos - 1 indexes the current question; with ten
                // questions and index 2, the counter reads 3/10.
                pos++;
                tv_num.setText(pos + "/" + question_list.size());// 第几个问题 ，上限为题目数量
                // The answer string is parsed as an int, and values 1 to 4 match rows A to D.
                answer = Integer.valueOf(question_list.get(pos - 1).getAnswer());// 设置正确答案
                tv_title.setText(question_list.get(pos - 1).getTitle());//题目名称
                // Reset so that the four SetBtn calls count only this question's non-empty
                // options.
                answer_num = 0;
                SetBtn(tv_a, rl_a, question_list.get(pos - 1).getOption1());
                SetBtn(tv_b, rl_b, question_list.get(pos - 1).getOption2());
                SetBtn(tv_c, rl_c, question_list.get(pos - 1).getOption3());
                SetBtn(tv_d, rl_d, question_list.get(pos - 1).getOption4());

                // The thread's first tick is queued on the main thread and runs after this method
                // returns, so Random_Answer has set he_time before any tick reads it.
                StartTime();
                // Must follow SetBtn so answer_num is counted, and needs at least one shown option
                // because Random.nextInt rejects a bound of 0.
                Random_Answer();
            }
        }
    }

    /**
     * ABCD选项
     *
     * @param textView 选项文字
     * @param view     选项布局
     * @param option   选项内容，为空时隐藏该选项
     */
    public void SetBtn(TextView textView, View view, String option) {
        // An empty option hides its row with GONE and is not counted in answer_num.
        if ("".equals(option)) {
            view.setVisibility(View.GONE);
        } else {
            answer_num++;
            view.setVisibility(View.VISIBLE);
            textView.setText(option);
        }
    }

    /**
     * 重置
     */
    public void Refresh() {
        // Posted on the same handler that onDestroy clears, so a pending next question is dropped
        // when the screen closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SetTitle();
            }
        }, 2000);  //延时2秒跳到下一题
    }

    /**
     * 开始
     */
    public void StartTime() {
        // Sets the flag before starting the thread so its loop condition holds on the first check;
        // each question gets a new thread.
        is_Start = true;
        new CountThread().start();// 子线程计时
    }

    /**
     * 对方随机答案
     */
    public void Random_Answer() {
        // he_time is 4 to 8, so the opponent answers before the clock reaches 0. he_result is 1 to
        // answer_num, for example 1 to 3 when one option is empty.
        he_time = new Random().nextInt(answer_seconds) + 4;
        he_result = new Random().nextInt(answer_num) + 1;
    }

    /**
     * 答题数据
     */
    public void getPKData() {
        // The request runs on the io scheduler and the result on the main thread, where names,
        // questions and answer_id are stored and the first question is shown. On error nothing
        // happens and no question appears.
        String sessionId = UserUtil.getSessionId();
        addSubscription(HttpClient.Builder.getService().getPK_Data(sessionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseHttpBean>() {
            @Override
            public void accept(BaseHttpBean data) throws Exception {
                if (null != data && null != data.getData()) {
                    PK_DataBean pkDataBean = (PK_DataBean) data.getData();
                    tv_name.setText(pkDataBean.getUser_name());
                    tv_name_he.setText(pkDataBean.getPk_user_name());
                    question_list = pkDataBean.getQuestion_list();
                    answer_id = pkDataBean.getAnswer_id();
                    SetTitle();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
            }
        }));
    }

    /**
     * 答题结果
     */
    public void getPK_Results() {
        String sessionId = UserUtil.getSessionId();
        // Sends answer_id together with both totals as strings.
        addSubscription(HttpClient.Builder.getService().getPK_Results(sessionId, answer_id, my_score + "", he_score + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseHttpBean>() {
            @Override
            public void accept(BaseHttpBean data) throws Exception {
                if (null != data && null != data.getData()) {
                    PK_ResultsBean resultsBean = (PK_ResultsBean) data.getData();
                    // A positive point_num leads to the win dialog through event 601, and zero or
                    // less to the lose dialog through 602. Both are handled by the listeners from
                    // initRxBus.
                    if (resultsBean.getPoint_num() > 0) {
                        RxBus.getDefault().post(601, new RxBusBaseMessage(0, resultsBean));
                    } else {
                        RxBus.getDefault().post(602, new RxBusBaseMessage(0, resultsBean));
                    }

                    // After a successful submission, the stored answer_allow_num drops by one; for
                    // example, 3 becomes 2.
                    SPUtils.putInt("answer_allow_num", SPUtils.getInt("answer_allow_num", 0) - 1);

                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showShort("提交成绩失败，请稍后再试");
            }
        }));
    }

    /**
     * Given to ShareAction from the win dialog. Once sharing starts, onStart schedules finish five
     * seconds later on rl_a's message queue, whatever the share's outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            rl_a.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 5000);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showLong("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showLong("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showLong("取消");
        }
    };

    private void initRxBus() {
        // Both listeners expect a PK_ResultsBean payload and ignore a message whose object is
        // null.
        addSubscription(RxBus.getDefault().toObservable(601, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage baseMessage) throws Exception {
                        if (baseMessage.getObject() == null) {
                            return;
                        }
                        PK_ResultsBean resultsBean = (PK_ResultsBean) baseMessage.getObject();
                        int point = resultsBean.getPoint_num();
                        int num = resultsBean.getActive_num();
                        int answer_allow = resultsBean.getAnswer_allow_num();

                        // The win dialog receives answer_allow, point and num. Its close button
                        // posts 603 with an empty payload before finishing, and its share button
                        // opens a share panel for WeChat and QQ.
                        new Dialog_pk_win(MachineActivity.this, new Dialog_pk_win.Open() {
                            @Override
                            public void Backlistener(View view) {
                                RxBus.getDefault().post(603, new RxBusBaseMessage(0, ""));
                                finish();
                            }
                        }, new Dialog_pk_win.Share() {
                            @Override
                            public void Backlistener(View view) {
                                UMImage mImage = new UMImage(MachineActivity.this, R.mipmap.bg_share_wx);
                                mImage.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
                                mImage.compressFormat = Bitmap.CompressFormat.PNG;//用户分享透明背景的二维码图片时，可以选择此种压缩格式
                                new ShareAction(MachineActivity.this)
                                        .withText("多鱼：" + "http://app.example/share.html?")
                                        .withMedia(mImage)
                                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                                        .setCallback(shareListener)
                                        .open();
                            }
                        }, answer_allow, point, num).show();
                    }
                }));
        // The lose dialog gets only answer_allow, and its close button likewise posts 603 and
        // finishes.
        addSubscription(RxBus.getDefault().toObservable(602, RxBusBaseMessage.class)
                .subscribe(new Consumer<RxBusBaseMessage>() {
                    @Override
                    public void accept(RxBusBaseMessage baseMessage) throws Exception {
                        if (baseMessage.getObject() == null) {
                            return;
                        }
                        PK_ResultsBean resultsBean = (PK_ResultsBean) baseMessage.getObject();
                        int answer_allow = resultsBean.getAnswer_allow_num();
                        new Dialog_pk_lost(MachineActivity.this, answer_allow, new Dialog_pk_lost.Open() {
                            @Override
                            public void Backlistener(View view) {
                                RxBus.getDefault().post(603, new RxBusBaseMessage(0, ""));
                                finish();
                            }
                        }).show();
                    }
                }));
    }

    private CompositeDisposable mCompositeDisposable;

    /**
     * Creates the container lazily, so whichever of getPKData, initRxBus or getPK_Results runs
     * first can add to it.
     */
    public void addSubscription(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        is_Start = false; // 离开时停下计时，也不再排下一题
        // Removes ticks and the next-question step already queued on the handler, so they do not
        // run after the screen closes.
        handler.removeCallbacksAndMessages(null);
        // clear disposes the network and bus subscriptions, stopping their callbacks.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * 每秒倒计时一次，直到本题结束
     */
    private class CountThread extends Thread {
        @Override
        public void run() {
            // Each loop posts one tick and then sleeps a second. The tick runs on the main thread,
            // so countdown and the answer state are changed only there.
            while (is_Start) {
                // 在主线程中更新倒计时
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Starting from 13, the ticks display 12 down to 0.
                        countdown--;
                        tv_time.setText(countdown + "");
                        // At 0 the rows are locked and Results runs even if the user never tapped,
                        // with my_result still 0.
                        if (countdown == 0) {
                            rl_a.setClickable(false);
                            rl_b.setClickable(false);
                            rl_c.setClickable(false);
                            rl_d.setClickable(false);
                            Results();
                        } else if (he_time == countdown) {//他的答案
                            he_answer = true;
                            if (he_result == 1) {
                                Judge(he_result, img_a_he, 2);
                            } else if (he_result == 2) {
                                Judge(he_result, img_b_he, 2);
                            } else if (he_result == 3) {
                                Judge(he_result, img_c_he, 2);
                            } else if (he_result == 4) {
                                Judge(he_result, img_d_he, 2);
                            }
                        }
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
