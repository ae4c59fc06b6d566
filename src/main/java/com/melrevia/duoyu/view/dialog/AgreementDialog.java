/*
 * Shows the user-agreement and privacy consent popup. Declining finishes the host activity and
 * accepting calls the onFinishListen callback; both then dismiss the popup. The body text has two
 * tappable blue ranges that open AboutDetailsAct with type 0 or 1 and a title. Umeng page tracking
 * starts in onCreate and ends in dismiss, so each shown dialog records one page visit.
 */
package com.melrevia.duoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.umeng.analytics.MobclickAgent;
import com.melrevia.duoyu.R;
import com.melrevia.duoyu.ui.me.child.AboutDetailsAct;

public class AgreementDialog extends CenterPopupView {
    private Activity activity;
    private onFinishListen mListen;

    /**
     * Leaves activity and mListen null. The buttons and links rely on the two-argument constructor
     * having set both.
     */
    public AgreementDialog(Context context) {
        super(context);
    }
    public AgreementDialog(Activity context , onFinishListen listen) {
        super(context);
        this.activity = context;
        this.mListen = listen;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            activity.finish();
            dismiss();
        });

        findViewById(R.id.btn_ok).setOnClickListener(v -> {
            mListen.onFinish();
            dismiss();
        });

        TextView textView = findViewById(R.id.tv_content);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("尊敬的多鱼用户：我们尊重并保护您的个人隐私，为保障您的权益，请在注册登录前完整阅读并充分理解《用户协议》和《隐私政策》以帮助您了解维护自己隐私权的方式，一但您开始使用本软件服务，我们将按照上述内容中约定的权利和义务来处理您的个人信息。点击“同意即表示您已阅读并接受上述内容之约定条款，然后我们将继续为您提供服务。");
        // The offsets 46–52 and 53–59 are character indices into the text appended above. If that
        // text is edited, they must be recounted, or the links and colors land on the wrong
        // characters.
        builder.setSpan(new Clickable() {
            @Override
            public void onClick(View view) {
                AboutDetailsAct.start(activity,0,"用户协议");
            }
        },46,52,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        builder.setSpan(new Clickable() {
            @Override
            public void onClick(View view) {
                AboutDetailsAct.start(activity,1,"隐私政策");
            }
        },53,59,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 46, 52, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#0000FF")), 53, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes taps on the text to the ClickableSpans; without it the two
        // ranges would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        MobclickAgent.onPageStart("AgreementDialog");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        MobclickAgent.onPageEnd("AgreementDialog");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_agreement;
    }

    public interface onFinishListen {
        void onFinish();
    }

    /**
     * Base span that draws with the paint's link color and no underline. The anonymous subclasses
     * above supply the onClick behavior.
     */
    class Clickable extends ClickableSpan{
        @Override
        public void onClick(View view) {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
