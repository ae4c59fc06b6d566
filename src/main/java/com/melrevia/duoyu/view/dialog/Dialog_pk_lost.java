/*
 * Result dialog for a lost match. The continue button and its hint appear only when
 * answer_allow_num is above zero. Continue logs type 21, stores 21 under pk_num_type, hands the
 * view to the Open callback and closes. tv_down logs type 23, closes and finishes the host, which
 * requires the context to be an Activity.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevia.duoyu.R;
import com.melrevia.duoyu.data.model.MeModel;
import com.melrevia.duoyu.utils.SPUtils;

public class Dialog_pk_lost extends Dialog {
    private Context mContext;
    private Open mComeback;
    private int answer_allow_num=0;
    /**
     * answer_allow_num decides whether the continue option is offered. Zero or a negative value
     * hides it.
     */
    public Dialog_pk_lost(Context context, int answer_allow_num, Open back) {
        super(context, R.style.MyDialogStyle);
        this.mContext = context;
        this.mComeback = back;
        this.answer_allow_num = answer_allow_num;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pk_lost);

        View tv_ok = findViewById(R.id.tv_ok);
        View tv_tisp = findViewById(R.id.tv_tisp);

        // When answer_allow_num is zero or less, tv_ok is gone and can't be tapped, so its
        // listener never fires.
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
                new MeModel().clickLogType(21);
                // The stored type is 21 here and 20 in the win dialog, so later code reading
                // pk_num_type can tell which path led to continuing.
                SPUtils.putInt("pk_num_type",21);
                mComeback.Backlistener(v);
                dismiss();
            }
        });
        findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Log type 23 is shared with the win dialog's exit button. The cast below fails if
                // the dialog was built with a non-Activity context.
                new MeModel().clickLogType(23);
                dismiss();
                ((Activity) mContext).finish();
            }
        });

    }


    public interface Open {
        void Backlistener(View view);
    }

}
