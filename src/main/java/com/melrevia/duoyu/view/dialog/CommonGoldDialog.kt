/*
 * Shows a gold-reward popup configured through a chained Builder: callers set the title, message,
 * button texts, confirm icon, confirm listener and cancel visibility, then Builder.show passes a
 * new dialog to XPopup, centred horizontally and animated with ScaleAlphaFromCenter. When XPopup
 * creates the view, onCreate copies each Builder value onto the layout, wires both buttons, loads
 * an information ad from one of two providers into express_container, starts analytics page
 * tracking and plays the gold sound. Both buttons close the popup through the overridden dismiss,
 * which destroys both ad providers and ends the analytics page started in onCreate.
 */
package com.melrevia.duoyu.view.dialog

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.umeng.analytics.MobclickAgent
import com.melrevia.duoyu.R
import com.melrevia.duoyu.utils.SoundPoolUtils
import com.melrevia.duoyu.view.ad.GDTInfoAd
import com.melrevia.duoyu.view.ad.ShowAdUtils
import com.melrevia.duoyu.view.ad.TTInformationAd

/**
 * The constructor is private, so Builder.show is the only way to create this dialog; the Builder
 * is kept and read again in onCreate.
 */
class CommonGoldDialog private constructor(val builder: Builder) : PositionPopupView(builder.activity) {
    /**
     * Each setter returns this same Builder so calls can chain; any value left unset keeps the
     * default below, for example a confirm button labelled 金币翻倍 with the cinn_bofang_b_s icon.
     */
    class Builder(val activity: FragmentActivity) {
        private var title = "金币奖励"
        private var message: CharSequence = ""
        private var drawableStart: Drawable? = ContextCompat.getDrawable(activity, R.mipmap.cinn_bofang_b_s)
        private var confirmText: String = "金币翻倍"
        private var cancelText: String = "取消"
        private var confirmClickListener: OnDialogClick? = null
        /**
         * Passed straight to View.setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
         * View.GONE.
         */
        private var cancelVisibility: Int = View.VISIBLE
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        fun getTitle() = title

        fun setMessage(message: CharSequence): Builder {
            this.message = message
            return this
        }

        fun getMessage() = message

        fun setConfirmClickListener(l: OnDialogClick?): Builder {
            confirmClickListener = l
            return this
        }

        fun getConfirmClickListener() = confirmClickListener

        fun setDrawableStart(drawableStart: Drawable?): Builder {
            this.drawableStart = drawableStart
            return this
        }

        fun setConfirmText(confirmText: String): Builder {
            this.confirmText = confirmText
            return this
        }

        fun getConfirmText() = confirmText

        fun setCancelText(cancelText: String): Builder {
            this.cancelText = cancelText
            return this
        }

        fun getCancelText() = cancelText

        fun setCancelVisibility(cancelVisibility: Int): Builder {
            this.cancelVisibility = cancelVisibility
            return this
        }

        fun getCancelVisibility() = cancelVisibility

        fun getDrawableStart() = drawableStart
        fun show(): BasePopupView {
            return XPopup.Builder(activity)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    .isCenterHorizontal(true)
                    .offsetY(100)
                    .asCustom(CommonGoldDialog(this))
                    .show()
        }
    }

    private val activity: FragmentActivity = builder.activity
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_common_tv_title).text = builder.getTitle()
        findViewById<TextView>(R.id.dialog_common_tv_message).text = builder.getMessage()
        findViewById<TextView>(R.id.dialog_common_btn_confirm).setOnClickListener {
            // The listener runs before dismiss, so it receives the dialog while it is still
            // showing; a null listener just closes the dialog.
            builder.getConfirmClickListener()?.onClick(this)
            dismiss()
        }
        findViewById<TextView>(R.id.dialog_common_btn_cancel).setOnClickListener {
            dismiss()
        }
        // A null drawable, as showCommonRewardDialog passes, leaves the confirm button with no
        // start icon.
        findViewById<TextView>(R.id.dialog_common_btn_confirm).setCompoundDrawablesWithIntrinsicBounds(builder.getDrawableStart(), null, null, null)
        findViewById<TextView>(R.id.dialog_common_btn_confirm).text = builder.getConfirmText()
        findViewById<TextView>(R.id.dialog_common_btn_cancel).text = builder.getCancelText()
        findViewById<TextView>(R.id.dialog_common_btn_cancel).visibility = builder.getCancelVisibility()

        //随机广告
        if(ShowAdUtils.randomShowAd()){
            TTInformationAd.showAd(findViewById<FrameLayout>(R.id.express_container), activity)
        }else{
            GDTInfoAd.initAd(findViewById<FrameLayout>(R.id.express_container), activity)
        }

        MobclickAgent.onPageStart("CommonGoldDialog")

        //弹出音乐
        SoundPoolUtils.playGoldMusic()
    }

    /**
     * Caps the popup width at the app screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getAppScreenWidth()
    }

    override fun dismiss() {
        super.dismiss()

        // Both providers are destroyed whichever one onCreate loaded.
        TTInformationAd.destroyAd()
        GDTInfoAd.destroyAd()

        MobclickAgent.onPageEnd("CommonGoldDialog")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_gold_layout
    }

}
