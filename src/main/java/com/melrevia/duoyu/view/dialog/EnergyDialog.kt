/*
 * A centred popup that shows the energy count from an AnswerHomeBean and reports the user's choice
 * to a callback, 1 for the video button and 2 for the full-energy button, before closing.
 */
package com.melrevia.duoyu.view.dialog

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.core.CenterPopupView
import com.umeng.analytics.MobclickAgent
import com.melrevia.duoyu.R
import com.melrevia.duoyu.bean.free.AnswerHomeBean

class EnergyDialog(val activity: FragmentActivity,private val answerBean: AnswerHomeBean?,private val clickListener: ((Int) -> Unit))
    : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        // A null bean or null fields show as 0, so the text reads 0/0 when nothing is known; with
        // energy 3 and sys_energy 10 it reads 3/10.
        findViewById<TextView>(R.id.top_tv_energy).text = "${answerBean?.energy ?: 0}/${answerBean?.sys_energy ?: 0}"

        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {dismiss()}
        findViewById<TextView>(R.id.top_btn_video).setOnClickListener {
              clickListener.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.top_btn_full_energy).setOnClickListener {
            clickListener.invoke(2)
            dismiss()
        }
        MobclickAgent.onPageStart("EnergyDialog")
    }

    override fun dismiss() {
        super.dismiss()
        MobclickAgent.onPageEnd("EnergyDialog")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_energy_layout
    }
}
