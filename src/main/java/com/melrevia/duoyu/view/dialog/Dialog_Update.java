/*
 * Shows an update notice in a dialog styled by MyDialogStyle. The constructor stores the text, the
 * force flag and the callback, and onCreate puts the text into the layout and wires the buttons.
 * With forceUpdate set, back presses and outside touches do not close the dialog and the cancel
 * button is hidden, so the user's only way out is the OK button. The OK button closes the dialog
 * and then hands the clicked view to GotoUpdate.Backlistener.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrevia.duoyu.R;

/**
 * 版本更新弹窗；强制更新时没有取消按钮，也不能关闭
 */
public class Dialog_Update extends Dialog {
    private String content;
    private boolean forceUpdate;
    private GotoUpdate mComeback;

    public Dialog_Update(Activity activity, String content, boolean forceUpdate, GotoUpdate back) {
        super(activity, R.style.MyDialogStyle);
        this.content = content;
        this.forceUpdate = forceUpdate;
        this.mComeback = back;
        setCancelable(!forceUpdate);
        setCanceledOnTouchOutside(!forceUpdate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(content);

        View btn_cancel = findViewById(R.id.btn_cancel);
        if (forceUpdate) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This runs after dismiss(), so the callback fires while the dialog is already
                // closing. The constructor's back argument must not be null, because it is called
                // here without a check.
                mComeback.Backlistener(v);
            }
        });
    }

    public interface GotoUpdate {
        void Backlistener(View view);
    }
}
