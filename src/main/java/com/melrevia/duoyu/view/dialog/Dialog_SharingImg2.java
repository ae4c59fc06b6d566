/*
 * Offers two choices: tv_down only closes the dialog, and tv_ok hands the tapped view to the
 * caller's Share callback and then closes. The callback is required, because tapping OK calls it
 * without a null check.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevia.duoyu.R;

public class Dialog_SharingImg2 extends Dialog {
    private Share mComeback;

    public Dialog_SharingImg2(Context context, Share back) {
        super(context, R.style.MyDialogStyle);
        this.mComeback = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sharingimg2);

        findViewById(R.id.tv_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only on this path, and before dismiss, so closing through
                // tv_down never notifies the caller.
                mComeback.Backlistener(v);
                dismiss();
            }
        });
    }


    public interface Share {
        void Backlistener(View view);
    }
}
