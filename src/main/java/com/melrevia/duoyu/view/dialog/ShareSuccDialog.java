/*
 * Shows a centered share-success popup that closes itself four seconds after creation. Analytics
 * page tracking starts in onCreate and ends in dismiss.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;

public class ShareSuccDialog extends CenterPopupView {

    private Activity activity;
    private TextView tvTitle;

    public ShareSuccDialog(Context context) {
        super(context);
    }

    public ShareSuccDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_title);
        // The timer is posted on the title view, so tv_title must exist in the layout. 4000 ms
        // after onCreate, it calls this class's dismiss, which also ends the analytics page.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 4000);
        MobclickAgent.onPageStart("ShareSuccDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("ShareSuccDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_success;
    }
}
