/*
 * Shows a snap-up screen with three sessions, each a page in a ViewPager backed by
 * SnapUpItemFragment, plus three header tabs, a vertically scrolling banner and ad slots. onCreate
 * builds the views through InitUI, then getData fetches the session info on an IO thread. Back on
 * the main thread it fills the tab times and labels, stores the response in mBean and rebuilds the
 * pager. Tab clicks and swipes both end in onPageSelected, which restyles the tabs and passes the
 * chosen session's carousel to InitBanner. A bus event re-runs getData, and onDestroy releases
 * that subscription and the ads.
 */
package com.melrevia.duoyu.ui.welfare.child;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.SnapUpInfoBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.http.HttpClient;
import com.melrevia.duoyu.utils.SPUtils;
import com.melrevia.duoyu.utils.SignUtils;
import com.melrevia.duoyu.view.ad.GDTInfoAd;
import com.melrevia.duoyu.view.ad.GDTPopupAd;
import com.melrevia.duoyu.view.ad.ShowAdUtils;
import com.melrevia.duoyu.view.ad.TTInformationAd;
import com.melrevia.duoyu.view.ad.TTPopupAd;
import com.melrevia.duoyu.view.textview.VerticalTextview;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;
import me.jingbin.bymvvm.utils.CommonUtils;
import me.jingbin.bymvvm.utils.StatusBarUtil;

public class SnapUpActivity extends AppCompatActivity implements View.OnClickListener {
    private ViewPager pager;
    /**
     * Three pages, one per session, rebuilt on each accepted response; MyPagerAdapter reads this
     * array, so it must be filled before an adapter is attached.
     */
    private Fragment[] myFragment;
    private MyPagerAdapter adapter;

    private TextView tv_btn1, tv_btn2, tv_btn3;
    private TextView tv_time1, tv_time2, tv_time3;
    private View rl_banner;
    private VerticalTextview text;
    /**
     * Last response holding at least three sessions; null until the first such response arrives,
     * which onPageSelected checks before indexing sessions 0 to 2.
     */
    private SnapUpInfoBean mBean;
    /**
     * Time in milliseconds of the last request getData let through; starting at 0 lets the first
     * call pass.
     */
    private long mLastTime = 0;
    /**
     * Set once the banner starts scrolling, so later InitBanner calls only replace the titles.
     */
    private boolean is_start = false;
    private CompositeDisposable compositeDisposable;

    /**
     * Shared title list handed to the banner; it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_up);

        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.colorTheme), 0);

        InitUI();
        getData();
        // Reload the data when a refresh event (code 456) is posted on the bus
        compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(RxBus.getDefault().toObservable(456, RxBusBaseMessage.class)
                .subscribe(message -> {
                    getData();
                }));

    }


    @Override
    public void onClick(View v) {
        // The back button closes the screen, while the three tab containers only move the pager;
        // tab styling and the banner follow from the page listener.
        switch (v.getId()) {
            case R.id.img_fanhui:
                finish();
                break;
            case R.id.ll1:
                pager.setCurrentItem(0);
                break;
            case R.id.ll2:
                pager.setCurrentItem(1);
                break;
            case R.id.ll3:
                pager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    private void InitUI() {
        tv_btn1 = (TextView) findViewById(R.id.tv_btn1);
        tv_btn2 = (TextView) findViewById(R.id.tv_btn2);
        tv_btn3 = (TextView) findViewById(R.id.tv_btn3);

        tv_time1 = (TextView) findViewById(R.id.tv_time1);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);

        rl_banner = findViewById(R.id.rl_banner);
        //单一样式
        text = (VerticalTextview) findViewById(R.id.text);
        text.setText(14, 10, 0xff333333);//设置属性
        text.setTextStillTime(3000);//设置停留时长间隔
        text.setAnimTime(300);//设置进入和退出的时间间隔


        findViewById(R.id.img_fanhui).setOnClickListener(this);


        findViewById(R.id.ll1).setOnClickListener(this);
        findViewById(R.id.ll2).setOnClickListener(this);
        findViewById(R.id.ll3).setOnClickListener(this);
        pager = findViewById(R.id.view_pager);

        initFragment();

        FrameLayout mFrameLayout = findViewById(R.id.FrameLayout);
        // Stores 29 under this key before either information ad is created.
        SPUtils.putInt("AD_LOCATION_2", 29);
        // randomShowAd picks which of the two ad providers fills the frame; the popup below makes
        // its own separate pick.
        if (ShowAdUtils.randomShowAd()) {
            TTInformationAd.showAd(mFrameLayout, this);
        } else {
            GDTInfoAd.initAd(mFrameLayout, this);
        }

        // The popup appears only when isCurrentThree_num returns true for these two keys and the
        // value 2.
        if (SignUtils.INSTANCE.isCurrentThree_num("SnapUp_Ad", "SnapUp_Ad_long", 2)) {
            if (ShowAdUtils.randomShowAd()) {
                TTPopupAd.showAd(this, 41);
            } else {
                GDTPopupAd.initAd(this, 41);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the bus subscription, so a later refresh event cannot call getData on a
        // destroyed screen.
        compositeDisposable.dispose();

        // Both providers are released for each slot, since either one may have been chosen at
        // random.
        TTInformationAd.destroyAd();  //销毁内存
        GDTInfoAd.destroyAd();

        TTPopupAd.destroyAd();  //销毁内存
        GDTPopupAd.destroyAd();

    }

    private void initFragment() {
        // Only onPageSelected does work; it fires when the selected page changes, whether by swipe
        // or by setCurrentItem from a tab click.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights its own tab with the button image and accent color, makes
                // the other two transparent and white, and shows that session's banner.
                switch (position) {
                    case 0:
                        tv_btn1.setBackgroundResource(R.mipmap.miaosha_btn);
                        tv_btn2.setBackgroundResource(R.color.colorTransparent);
                        tv_btn3.setBackgroundResource(R.color.colorTransparent);

                        tv_btn1.setTextColor(getResources().getColor(R.color.color_FF6020));
                        tv_btn2.setTextColor(getResources().getColor(R.color.white));
                        tv_btn3.setTextColor(getResources().getColor(R.color.white));

                        // mBean is set only from responses with at least three sessions, so
                        // indexes 0 to 2 are in range once it is non-null.
                        if (mBean != null) {
                            List<SnapUpInfoBean.ListBean> list = mBean.getList();
                            InitBanner(list.get(0).getIs_open(), list.get(0).getCarousel_list());
                        }

                        break;
                    case 1:
                        tv_btn1.setBackgroundResource(R.color.colorTransparent);
                        tv_btn2.setBackgroundResource(R.mipmap.miaosha_btn);
                        tv_btn3.setBackgroundResource(R.color.colorTransparent);

                        tv_btn1.setTextColor(getResources().getColor(R.color.white));
                        tv_btn2.setTextColor(getResources().getColor(R.color.color_FF6020));
                        tv_btn3.setTextColor(getResources().getColor(R.color.white));

                        if (mBean != null) {
                            List<SnapUpInfoBean.ListBean> list = mBean.getList();
                            InitBanner(list.get(1).getIs_open(), list.get(1).getCarousel_list());
                        }

                        break;
                    case 2:
                        tv_btn1.setBackgroundResource(R.color.colorTransparent);
                        tv_btn2.setBackgroundResource(R.color.colorTransparent);
                        tv_btn3.setBackgroundResource(R.mipmap.miaosha_btn);

                        tv_btn1.setTextColor(getResources().getColor(R.color.white));
                        tv_btn2.setTextColor(getResources().getColor(R.color.white));
                        tv_btn3.setTextColor(getResources().getColor(R.color.color_FF6020));
                        if (mBean != null) {
                            List<SnapUpInfoBean.ListBean> list = mBean.getList();
                            InitBanner(list.get(2).getIs_open(), list.get(2).getCarousel_list());
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 判断banner是否开启
     *
     * @param is_open
     * @param list
     */
    public void InitBanner(int is_open, List<String> list) {
        // An is_open of 0 hides the banner entirely and leaves the titles as they were.
        if (is_open == 0) {
            rl_banner.setVisibility(View.GONE);
        } else {
            rl_banner.setVisibility(View.VISIBLE);
            // A null or empty list keeps the previous titles while the banner is shown.
            if (list != null && (list.size() > 0)) {
                titleList.clear();
                titleList.addAll(list);

                text.setTextList(titleList);
                // Auto scroll starts once for the activity's life; switching sessions later only
                // swaps the text list.
                if (!is_start) {
                    text.startAutoScroll();
                    is_start = true;
                }

            }
        }
    }


    /**
     * 获取标题和时间
     */
    public void getData() {
        // Calls within 2 seconds of the last accepted one are dropped: with mLastTime at 10000, a
        // call at 11500 gives 1500 and returns, while one at 12100 gives 2100 and fetches.
        if (System.currentTimeMillis() - mLastTime < 2000) {
            return;
        }

        mLastTime = System.currentTimeMillis();

        // The request runs on an IO thread and its result is delivered on the main thread, where
        // the views are updated.
        HttpClient.Builder.getService().getSnapUp_Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseHttpBean>() {
                    @Override
                    public void accept(BaseHttpBean bean) throws Exception {
                        if (bean != null && bean.getData() != null) {

                            SnapUpInfoBean data = (SnapUpInfoBean) bean.getData();

                            List<SnapUpInfoBean.ListBean> list = data.getList();
                            // A response with fewer than three sessions changes nothing, since the
                            // tabs, fragments and listener all index sessions 0 to 2.
                            if (list != null && list.size() >= 3) {
                                mBean = data; // 不足三场时保留上次的数据，翻页仍按它取
                                tv_time1.setText(list.get(0).getGame_time());
                                tv_time2.setText(list.get(1).getGame_time());
                                tv_time3.setText(list.get(2).getGame_time());

                                // An is_open of 0 picks the first label and any other value the
                                // second; the same rule applies to each of the three tabs.
                                if (list.get(0).getIs_open() == 0) {
                                    tv_btn1.setText("即将开始");
                                } else {
                                    tv_btn1.setText("即将结束");
                                }

                                if (list.get(1).getIs_open() == 0) {
                                    tv_btn2.setText("即将开始");
                                } else {
                                    tv_btn2.setText("即将结束");
                                }

                                if (list.get(2).getIs_open() == 0) {
                                    tv_btn3.setText("即将开始");
                                } else {
                                    tv_btn3.setText("即将结束");
                                }


                                // Fresh fragments share mBean, and each index selects which
                                // session to show; the new adapter and setAdapter replace the
                                // pages from any earlier load.
                                myFragment = new Fragment[]{new SnapUpItemFragment(mBean, 0),
                                        new SnapUpItemFragment(mBean, 1),
                                        new SnapUpItemFragment(mBean, 2)};
                                adapter = new MyPagerAdapter(getSupportFragmentManager());
                                pager.setAdapter(adapter);
                                // A limit of 2 keeps both neighbours of any page loaded, so all
                                // three fragments stay alive.
                                pager.setOffscreenPageLimit(2);

                                // The banner for session 0 is applied here directly to match the
                                // first page after the adapter is set, because no page-change
                                // callback does it.
                                InitBanner(list.get(0).getIs_open(), list.get(0).getCarousel_list());

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * Serves pages straight from myFragment, so the count is 3 after any accepted load; it is
     * created only after that array is filled.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return myFragment.length;
        }

        @Override
        public Fragment getItem(int position) {
            return myFragment[position];
        }

    }


}
