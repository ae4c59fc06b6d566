/*
 * Result dialog for a won match. The gold and activity lines show only for positive values, and
 * the continue button and its hint appear only when answer_allow_num is above zero. Continue logs
 * 20, stores it under pk_num_type and calls Open; share logs 22 and calls Share; tv_down logs 23
 * and finishes the host activity. Each button closes the dialog, after its callback where it has
 * one.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

public class Dialog_pk_win extends Dialog {
    private Context mContext;
    private Open mComeback;
    private Share mComeback_share;

    /**
     * These counts are passed in by the caller. Zero or a negative value hides the matching line,
     * and answer_allow_num works the same way for the continue button.
     */
    int point_num = 0;
    int active_num = 0;
    int answer_allow_num=0;
    /**
     * Both callbacks are required, because their buttons call them without null checks. Note that
     * the constructor takes answer_allow_num before the two reward counts.
     */
    public Dialog_pk_win(Context context, Open mComeback, Share mComeback_share, int answer_allow_num, int point_num , int active_num) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mComeback = mComeback;
        this.mComeback_share = mComeback_share;

        this.point_num = point_num;
        this.active_num = active_num;
        this.answer_allow_num = answer_allow_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pk_win);

        TextView tv_gold = findViewById(R.id.tv_gold);
        TextView tv_active = findViewById(R.id.tv_active);
        // For example, point_num 50 shows the gold line with 50 appended, while point_num 0
        // removes the line from the layout.
        if (point_num > 0) {
            tv_gold.setText("金币+" + point_num);
            tv_gold.setVisibility(View.VISIBLE);
        } else {
            tv_gold.setVisibility(View.GONE);
        }
        if (active_num > 0) {
            tv_active.setText("活跃度+" + active_num);
            tv_active.setVisibility(View.VISIBLE);
        } else {
            tv_active.setVisibility(View.GONE);
        }

        View tv_ok = findViewById(R.id.tv_ok);
        View tv_tisp = findViewById(R.id.tv_tisp);

        // When answer_allow_num is zero or less, tv_ok is gone and its listener can't fire.
        if(answer_allow_num>0){
            tv_ok.setVisibility(View.VISIBLE);
            tv_tisp.setVisibility(View.VISIBLE);
        }else{
            tv_ok.setVisibility(View.GONE);
            tv_tisp.setVisibility(View.GONE);
        }

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MeModel().clickLogType(20);//挑战成功复活
                SPUtils.putInt("pk_num_type",20);
                mComeback.Backlistener(v);
                dismiss();
            }
        });
        // The share button is always visible, regardless of answer_allow_num or the reward counts.
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MeModel().clickLogType(22);
                mComeback_share.Backlistener(v);
                dismiss();
            }
        });
        findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Log type 23 is the same as the lost dialog's exit. The host is finished right
                // after dismiss, which requires an Activity context.
                new MeModel().clickLogType(23);
                dismiss();
                ((Activity) mContext).finish();
            }
        });

    }


    public interface Open {
        void Backlistener(View view);
    }
    public interface Share {
        void Backlistener(View view);
    }
}
