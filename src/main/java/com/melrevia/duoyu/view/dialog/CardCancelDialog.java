/*
 * Shows a popup with an image loaded from the url given to the constructor and three controls.
 * Cancel and the close icon only dismiss. The ll_finish view dismisses first and then calls
 * onFinishListen.onFinish, so the callback runs after the popup has begun closing. Umeng page
 * tracking runs from onCreate until dismiss.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.utils.GlideUtil;

public class CardCancelDialog extends CenterPopupView {
    private Activity activity;
    private onFinishListen mListen;
    private String url;
    private ImageView iv_good;
    /**
     * Leaves url and mListen null. The image load and the ll_finish action need the three-argument
     * constructor.
     */
    public CardCancelDialog(Context context) {
        super(context);
    }

    public CardCancelDialog(Activity context , String url , onFinishListen listen) {
        super(context);
        this.activity = context;
        this.url = url;
        mListen = listen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_good = findViewById(R.id.iv_good);
        // Loaded in onCreate because iv_good is only found once the layout from getImplLayoutId
        // has been inflated.
        GlideUtil.displayFadeImage(iv_good,url,4);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.ll_finish).setOnClickListener(v -> {
            dismiss();
            mListen.onFinish();
        });
        MobclickAgent.onPageStart("CardCancelDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("CardCancelDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_free_card_cancle;
    }
    public interface onFinishListen {
        void onFinish();
    }
}
