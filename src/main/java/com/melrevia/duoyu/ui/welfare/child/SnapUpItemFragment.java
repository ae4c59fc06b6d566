/*
 * Shows one flash-sale session from a SnapUpInfoBean: a countdown header and a list of goods, each
 * with an action button. onCreateView restores the bean and session index from the arguments,
 * reads that session's start hour, remaining seconds and open flag, then starts a background
 * thread and attaches an adapter over the session's items. The thread posts one tick per second to
 * the handler, and each tick decrements the countdown and redraws it through formatTime; at zero
 * the loop stops and an RxBus event with code 456 is posted. Item buttons either check the user's
 * points and activity before showing a confirmation popup, or ask for calendar permissions and add
 * a reminder event, and both paths log the click through MeModel.
 */
package com.melrevia.duoyu.ui.welfare.child;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.bean.SnapUpInfoBean;
import com.melrevia.duoyu.data.UserUtil;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.GlideUtil;
import com.melrevia.duoyu.utils.SchedulingUtil;
import com.melrevia.duoyu.utils.ToastUtil;
import com.melrevia.duoyu.view.MyListView;
import com.melrevia.duoyu.view.dialog.GoldDialog_SnapUp;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.bymvvm.rxbus.RxBus;
import me.jingbin.bymvvm.rxbus.RxBusBaseMessage;

public class SnapUpItemFragment extends Fragment {
    /**
     * Inflated only when still null, so a later onCreateView call on the same instance reuses the
     * same view hierarchy instead of inflating a new one.
     */
    public View mContentView = null;
    private FragmentActivity activity;
    /**
     * Index into mBean.getList() that picks which session this page shows; every read of session
     * data goes through it.
     */
    private int mPos=0;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; the tick runnables touch views and need that to be the main thread.
     */
    private Handler handler = new Handler();

    private TextView tv_time1, tv_time2, tv_time3, tv_title;

    /**
     * Volatile because CountThread reads it in its loop while the main thread writes it from ticks
     * and onDestroy.
     */
    public volatile boolean is_Start = true;
    /**
     * Seconds left in the session, changed only inside the posted tick, so only on the handler's
     * thread.
     */
    public int countdown = 0;
    /**
     * 0 makes the header read the time until start; any other value makes it read the time until
     * end.
     */
    private int is_open = 0;     //判断当场抢购活动已经开启
    /**
     * Whole hour taken from the session's game_time, used as the hour of the calendar reminder.
     */
    private int My_time = 0;

    private SnapUpInfoBean mBean;

    public SnapUpItemFragment() {
    }

    /**
     * The values also go into the arguments because the system recreates fragments through the
     * empty constructor, which would leave mBean null.
     */
    public SnapUpItemFragment(SnapUpInfoBean bean, int pos) {
        mBean = bean;
        mPos = pos;
        Bundle args = new Bundle(); // 系统重建页面时用无参构造，数据从这里取回
        args.putSerializable("bean", bean);
        args.putInt("pos", pos);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        // Read from the arguments rather than the fields so both construction paths end up with
        // the same data.
        mBean = (SnapUpInfoBean) requireArguments().getSerializable("bean");
        mPos = requireArguments().getInt("pos");


        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.snapup_fragment_item, container, false);
        }
        tv_title = mContentView.findViewById(R.id.tv_title);
        tv_time1 = mContentView.findViewById(R.id.tv_time1);
        tv_time2 = mContentView.findViewById(R.id.tv_time2);
        tv_time3 = mContentView.findViewById(R.id.tv_time3);

        // Takes the first two characters as the hour, e.g. "10:00" gives 10; a string shorter than
        // two characters or a non-numeric prefix throws here.
        My_time = Integer.valueOf(mBean.getList().get(mPos).getGame_time().substring(0, 2));
        countdown = mBean.getList().get(mPos).getCountdown();
        is_open = mBean.getList().get(mPos).getIs_open();



        // Sets the running flag and starts the tick thread before the list is built, so the header
        // starts updating right away.
        StartTime();


        MyListView listview = mContentView.findViewById(R.id.listview);
        listview.setAdapter(new MyAdapter());

        return mContentView;
    }


    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null item list counts as zero rows, so the list just shows empty.
            int a =0;
            List<SnapUpInfoBean.ListBean.ItemBean> item = mBean.getList().get(mPos).getItem();
            if (item==null) {
                a=0;
            }else{
                a = item.size();
            }
            return a;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Standard row reuse: a new row is inflated and its views cached in a ViewHolder tag
            // only when no recycled view is given.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.snapup_item, null);
                viewHolder.img = convertView.findViewById(R.id.img);
                viewHolder.tv_title = convertView.findViewById(R.id.tv_title);
                viewHolder.tv_gold = convertView.findViewById(R.id.tv_gold);
                viewHolder.tv_old_gold = convertView.findViewById(R.id.tv_old_gold);
                viewHolder.tv_btn = convertView.findViewById(R.id.tv_btn);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Final so the click listener below can capture it; the listener reads the item's
            // status at click time rather than at bind time.
            final List<SnapUpInfoBean.ListBean.ItemBean> item = mBean.getList().get(mPos).getItem();
            GlideUtil.displayCircle(viewHolder.img, item.get(position).getImage_url(),10);
            viewHolder.tv_title.setText(item.get(position).getGoods_short_name()+"");
            viewHolder.tv_gold.setText(item.get(position).getExchange_point()+"");
            viewHolder.tv_old_gold.setText(item.get(position).getCost_value()+"");
            // setFlags replaces the paint's whole flag set with strike-through alone, drawing a
            // line through the original price.
            viewHolder.tv_old_gold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线

            if (item.get(position).getStatus() == 1) {        //马上抢  活动进行中
                viewHolder.tv_btn.setText("马上抢");
                viewHolder.tv_btn.setTextColor(activity.getResources().getColor(R.color.color_EC934E));
                viewHolder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_ec934e_8dp);
            } else if (item.get(position).getStatus() == 2) {  //提醒我  活动预热中
                viewHolder.tv_btn.setText("提醒我");
                viewHolder.tv_btn.setTextColor(activity.getResources().getColor(R.color.color_EC934E));
                viewHolder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_ec934e_8dp);

            } else if (item.get(position).getStatus() == 3) {  //已结束  活动已过期
                viewHolder.tv_btn.setText("已结束");
                viewHolder.tv_btn.setTextColor(activity.getResources().getColor(R.color.text_common2));
                viewHolder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_999999_8dp);
            } else if (item.get(position).getStatus() == 4) {  //已抢完 活动已抢光
                viewHolder.tv_btn.setText("已抢完");
                viewHolder.tv_btn.setTextColor(activity.getResources().getColor(R.color.text_common2));
                viewHolder.tv_btn.setBackgroundResource(R.drawable.shape_bg_color_999999_8dp);
            }

            //按钮点击事件
            viewHolder.tv_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.get(position).getStatus() == 1) {        //马上抢
                        //判断用户金币和活跃度是否足够兑换
                        ShowDialog(item.get(position).getExchange_point(), item.get(position).getExchange_active(), item.get(position).getGoods_short_name(), item.get(position).getItem_id(),item.get(position).getGoods_id());
                        // The first logging argument differs per path: 3 for a buy click, 2 for a
                        // reminder click, and 4 when activity is too low in ShowDialog.
                        MeModel meModel = new MeModel();
                        meModel.clickLogType_new(3, 1, item.get(position).getItem_id(), mBean.getList().get(mPos).getFlash_sale_id(),item.get(position).getGoods_id(), mBean.getList().get(mPos).getFlash_sale_setting_id(),item.get(position).getExchange_point());
                    } else if (item.get(position).getStatus() == 2) {  //提醒我
                        NaoZhong(item.get(position).getExchange_point());
                        MeModel meModel = new MeModel();
                        meModel.clickLogType_new(2, 1, item.get(position).getItem_id(), mBean.getList().get(mPos).getFlash_sale_id(),item.get(position).getGoods_id(), mBean.getList().get(mPos).getFlash_sale_setting_id(),item.get(position).getExchange_point());
                    } else if (item.get(position).getStatus() == 3) {  //已结束  活动已过期

                    } else if (item.get(position).getStatus() == 4) {  //已抢完 活动已抢光

                    }
                }
            });


            return convertView;
        }

        public class ViewHolder {
            ImageView img;
            TextView tv_title;
            TextView tv_gold;
            TextView tv_old_gold;
            TextView tv_btn;

        }
    }

    //兑换的提示弹框
    public void ShowDialog(String point, String exchange_active, String title, String id,String good_id) {
        // Passed to the popup: 0 when both points and activity are enough, 2 when points are
        // enough but activity is short.
        int type = 0;

        // With no user info nothing is shown at all, neither popup nor toast.
        if(UserUtil.getUserInfo()==null){
            return;
        }

        // Example: cost "500" with 800 points passes; if the required activity "20" is above the
        // user's 10, type becomes 2 and the popup still opens. If points fall short, only the
        // toast is shown and no popup opens.
        int exchange_point_temp = Integer.valueOf(point);
        if (exchange_point_temp <= UserUtil.getUserInfo().getPoints()) {
            if (Integer.valueOf(exchange_active) <= UserUtil.getUserInfo().getActive()) {   //判断是否能够兑换
                type = 0; //可以兑换
            } else {
                type = 2;  //活跃度不足
                MeModel meModel = new MeModel();
                meModel.clickLogType_new(4, 1, id, mBean.getList().get(mPos).getFlash_sale_id(),good_id, mBean.getList().get(mPos).getFlash_sale_setting_id(),point);
            }

            GoldDialog_SnapUp tipDialog = new GoldDialog_SnapUp(activity, type, point, title, id);
            new XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .offsetY(100)
                    .asCustom(tipDialog)//设置自定义的弹窗
                    .show();
        } else {
            ToastUtil.showToastLong("金币不足，赶紧去攒金币啦~");
        }
    }

    //提醒我：设置日历闹钟
    protected String[] clockneedPermissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR,
    };

    public void NaoZhong(String point) {
        requestRuntimePermission(clockneedPermissions, point);
    }

    //请求运行权限
    public void requestRuntimePermission(String[] permissions, String point) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Collects only the permissions not yet granted, so the request asks for just those.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//存在未授予的权限，先请求授权
            // This branch only starts the permission request with code 1 and adds no event; the
            // event is added only on a call made once both permissions are granted.
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            try {
                int is_tomorrow = mBean.getList().get(mPos).getIs_tomorrow();
                LogUtils.e("is_tomorrow ====" + is_tomorrow);
                // The reminder is set for hour My_time at minute 0, with is_tomorrow passed
                // through unchanged.
                SchedulingUtil.addCalenderEvent(activity, "多鱼", "您预定的多鱼" + point + "金币秒杀马上要开始了，赶紧做好秒杀准备哦。", My_time, 0, is_tomorrow);
                ToastUtils.showLong("提醒设置成功");
            } catch (Exception e) {
                ToastUtils.showLong("请先获取日历权限");
            }
        }
    }

    public void StartTime() {
        // Must be true before the thread starts, otherwise its loop would exit at once.
        is_Start = true;
        CountThread countThread = new CountThread();
        countThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The volatile flag ends the thread's loop after its current sleep, and clearing the
        // handler drops ticks already queued so none update views after destroy.
        is_Start = false; // 离开时停下倒计时
        handler.removeCallbacksAndMessages(null);
    }

    private class CountThread extends Thread {
        @Override
        public void run() {
            // Each pass posts one tick and then sleeps 1000 ms, so the decrement and view updates
            // run on the handler's thread about once per second.
            while (is_Start) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Decrements before drawing, so a starting value of 3 shows 00:00:02 on
                        // the first tick.
                        countdown--;
                        formatTime(countdown);
                        if (is_open == 0) {
                            tv_title.setText("离本场开始");
                        } else {
                            tv_title.setText("离本场结束");
                        }
                        // Continuing that example, the third tick shows 00:00:00, clears the flag
                        // so the loop ends, and posts the 456 event once.
                        if (countdown <= 0) {    //倒计时结束
                            is_Start = false;
                            RxBus.getDefault().post(456, new RxBusBaseMessage(0, 0));
                        } else {
                            is_Start = true;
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

    //倒计时秒数格式化为 时:分:秒
    public void formatTime(Object object) {
        {
            int total = 0;
            if (object instanceof Integer) {
                total = Integer.parseInt(object + "");
            }
            if (object instanceof String) {
                total = Integer.valueOf(object + "");
            }
            String hour = "00", minute = "00", second = "00";

            // Example: 3725 seconds gives 5 seconds here, then 62 minutes, which splits into 2
            // minutes and 1 hour, shown as 01:02:05.
            int miao = total % 60;     //秒

            total /= 60;   //得到分钟数
            // Under one minute, both hour and minute stay at "00" and only the seconds change.
            if (total > 0) {

                int yu = total % 60;    //分钟
                int hours = total;    //小时

                hours /= 60;   //得到小时数
                if (hours > 0) {
                    // Hours are never wrapped at 24, so 100 hours shows as "100".
                    hour = hours >= 10 ? hours + "" : "0" + hours;
                }

                minute = yu >= 10 ? yu + "" : "0" + yu;
            }

            second = miao >= 10 ? miao + "" : "0" + miao;


            tv_time1.setText(hour + "");
            tv_time2.setText(minute + "");
            tv_time3.setText(second + "");

        }
    }
}
