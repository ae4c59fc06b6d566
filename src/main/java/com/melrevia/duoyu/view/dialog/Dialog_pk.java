/*
 * Animates matching an opponent. CountThread posts runnableUi every 100 ms, and it cycles avatars
 * from mData while Count_Num counts down from 30. At zero a random avatar is decoded, shown and
 * saved, and the device vibrates. Two seconds later the dialog closes and MachineActivity starts.
 * Cancel sets Count_Num to -1 and clears the handler queue, so neither the loop nor the launch
 * continues.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.strategy.child.MachineActivity;
import com.melrevia.duoyu.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Dialog_pk extends Dialog {
    private Context mContext;

    public Dialog_pk(Context context) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;

    }
    private List<Integer> mData = new ArrayList<>();
    private ImageView img_touxiang;
    private ImageView img_xuanzhong;
    private TextView tv_title;

    private Handler handler=new Handler();
    /**
     * The field is volatile because the worker thread reads it in the loop condition while
     * runnableUi changes it on the main thread.
     */
    private volatile int Count_Num = 30;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pk);


        tv_title = findViewById(R.id.tv_title);
        img_touxiang=findViewById(R.id.img_touxiang);
        img_xuanzhong = findViewById(R.id.img_xuanzhong);
        findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 rather than 0 makes the loop condition false and keeps runnableUi out of the
                // zero branch, which would start MachineActivity.
                Count_Num = -1; // 取消匹配：停下计时，也不再进入答题
                // Passing null removes every queued runnableUi post and the delayed launch at
                // once.
                handler.removeCallbacksAndMessages(null);
                dismiss();
            }
        });

        // There are 41 avatars, at indices 0 to 40.
        mData.add(R.mipmap.touxiang1);
        mData.add(R.mipmap.touxiang2);
        mData.add(R.mipmap.touxiang3);
        mData.add(R.mipmap.touxiang4);
        mData.add(R.mipmap.touxiang5);
        mData.add(R.mipmap.touxiang6);
        mData.add(R.mipmap.touxiang7);
        mData.add(R.mipmap.touxiang8);
        mData.add(R.mipmap.touxiang9);
        mData.add(R.mipmap.touxiang10);

        mData.add(R.mipmap.touxiang11);
        mData.add(R.mipmap.touxiang12);
        mData.add(R.mipmap.touxiang13);
        mData.add(R.mipmap.touxiang14);
        mData.add(R.mipmap.touxiang15);
        mData.add(R.mipmap.touxiang16);
        mData.add(R.mipmap.touxiang17);
        mData.add(R.mipmap.touxiang18);
        mData.add(R.mipmap.touxiang19);
        mData.add(R.mipmap.touxiang20);

        mData.add(R.mipmap.touxiang21);
        mData.add(R.mipmap.touxiang22);
        mData.add(R.mipmap.touxiang23);
        mData.add(R.mipmap.touxiang24);
        mData.add(R.mipmap.touxiang25);
        mData.add(R.mipmap.touxiang26);
        mData.add(R.mipmap.touxiang27);
        mData.add(R.mipmap.touxiang28);
        mData.add(R.mipmap.touxiang29);
        mData.add(R.mipmap.touxiang30);

        mData.add(R.mipmap.touxiang31);
        mData.add(R.mipmap.touxiang32);
        mData.add(R.mipmap.touxiang33);
        mData.add(R.mipmap.touxiang34);
        mData.add(R.mipmap.touxiang35);
        mData.add(R.mipmap.touxiang36);
        mData.add(R.mipmap.touxiang37);
        mData.add(R.mipmap.touxiang38);
        mData.add(R.mipmap.touxiang39);
        mData.add(R.mipmap.touxiang40);
        mData.add(R.mipmap.touxiang41);


        new CountThread().start();
    }

    Runnable runnableUi = new Runnable() {
        @Override
        public void run() {

            if(Count_Num>0) {
                // Count_Num runs from 30 down to 1 here, so Count_Num % 30 covers only indices 0
                // to 29. For example 30 gives touxiang1, 29 gives touxiang29 and 1 gives
                // touxiang2.
                img_touxiang.setImageResource(mData.get(Count_Num % 30));
            }

            // This branch runs once. The same run then decrements Count_Num to -1, which stops the
            // loop.
            if (Count_Num == 0) {

                SetBitmap(img_touxiang);

                tv_title.setText("匹配对手成功");

                img_xuanzhong.setVisibility(View.VISIBLE);
                ((Vibrator) mContext.getSystemService(mContext.VIBRATOR_SERVICE)).vibrate(1000);


                // The launch is delayed on the same handler, so cancel's
                // removeCallbacksAndMessages can still drop it during those two seconds.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                        mContext.startActivity(new Intent(mContext, MachineActivity.class));
                    }
                }, 2000);
            }
            // Extra runnables posted before the worker sees a negative value skip both branches
            // and only decrement further.
            Count_Num--;
        }
    };

    public void SetBitmap(ImageView img){
        // A random number picks the avatar by building its resource name. The name is saved under
        // touxiang_name, resolved with getIdentifier and decoded. If decoding yields null, the
        // generic touxiang image is used instead.
        Random random = new Random();
        String imgname;
        // nextInt(41) + 1 gives 1 to 41, the same range as the names added to mData.
        int num = random.nextInt(41) + 1;
        imgname="touxiang"+num;
        SPUtils.putString("touxiang_name",imgname);

        ApplicationInfo appInfo = mContext.getApplicationInfo();
        int resID = mContext.getResources().getIdentifier(imgname, "mipmap", appInfo.packageName);
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(),resID);
        if(bitmap==null){
            bitmap=BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.touxiang);
        }
        img.setImageBitmap(bitmap);
    }

    //开启定时器的服务
    private class CountThread extends Thread{
        @Override
        public void run() {
            // Starting from 30, this posts about 31 times over roughly three seconds before the
            // main thread drives Count_Num below zero.
            while (Count_Num>=0){
                //如果要刷新ui，必须放到主线程才生效
                handler.post(runnableUi);
                try {
                    sleep(100);//休眠0.1s
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
