/*
 * Shows how many coins were gained. When OK is tapped, it hands the tapped view to the caller's
 * Share callback and then closes.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevia.duoyu.R;

public class Dialog_SharingImg1 extends Dialog {
    private String gold;
    private Share mComeback;
    /**
     * The gold value is shown exactly as given, between the fixed prefix and suffix of the coin
     * message.
     */
    public Dialog_SharingImg1(Context context, Share back, String gold) {
        super(context, R.style.MyDialogStyle);
        this.mComeback=back;
        this.gold=gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sharingimg1);

        TextView tv_num=findViewById(R.id.tv_num);
        tv_num.setText("获得"+gold+"金币！");

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the caller receives the view while the
                // dialog is still showing.
                mComeback.Backlistener(v);
                dismiss();
            }
        });
    }


    public interface Share {
        void Backlistener(View view);
    }
}
