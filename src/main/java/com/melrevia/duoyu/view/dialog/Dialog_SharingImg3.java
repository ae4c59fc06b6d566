/*
 * Shows a single OK button. Tapping it hands the view to the caller's Share callback and then
 * closes the dialog. There is no other way out through a view listener.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melrevia.duoyu.R;

public class Dialog_SharingImg3 extends Dialog {
    private Share mComeback;

    public Dialog_SharingImg3(Context context, Share back) {
        super(context, R.style.MyDialogStyle);
        this.mComeback = back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sharingimg3);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mComeback.Backlistener(v);
                dismiss();
            }
        });
    }

    /**
     * Each of these dialogs declares its own Share interface, so a callback written for one dialog
     * class is a different type from the others.
     */
    public interface Share {
        void Backlistener(View view);
    }

}
