/*
 * Wraps the HTTP service so each call fills in its action name and the current session id. Most
 * results pass through check() and come back as the unwrapped payload. Limit_GG instead returns
 * the whole response wrapper. The two reward calls also send a Unix time in seconds and an MD5
 * signature built from their fields.
 */
package com.melrevia.duoyu.repository

import com.blankj.utilcode.util.TimeUtils
import com.melrevia.duoyu.app.Constants
import com.melrevia.duoyu.bean.base.BaseHttpBean
import com.melrevia.duoyu.bean.free.AnswerHomeBean
import com.melrevia.duoyu.bean.free.AnswerResultBean
import com.melrevia.duoyu.bean.free.AnswerTaskAward
import com.melrevia.duoyu.bean.free.AnswerTaskBean
import com.melrevia.duoyu.bean.free.ExchangeEnergyBean
import com.melrevia.duoyu.bean.me.RewardGoldBean
import com.melrevia.duoyu.data.UserUtil
import com.melrevia.duoyu.extensions.check
import com.melrevia.duoyu.http.HttpClientKt
import com.melrevia.duoyu.utils.MD5Util

class AnswerHomeRepository {

    /**
     * The service is resolved on the first call, not when the repository is constructed.
     */
    private val apiService by lazy { HttpClientKt.Builder.service }

    suspend fun getDatiConfig(): AnswerHomeBean {
        return apiService.getDatiConfig("getDatiConfig", UserUtil.getSessionId()).check()
    }

    suspend fun getDatiTask(cateId: String): AnswerTaskBean {
        return apiService.getDatiTask("getDatiTask", UserUtil.getSessionId(), cateId).check()
    }

    /**
     * This is not passed through check(), so the caller must inspect the response code and data
     * itself.
     */
    suspend fun Limit_GG(ad_location: Int): BaseHttpBean<RewardGoldBean> {
        return apiService.Limit_GG(UserUtil.getSessionId(), ad_location)
    }

    suspend fun getAnswerResult(uqId: String, answer: String): AnswerResultBean {
        // The action sent is "getAnswer", not the method name.
        return apiService.getAnswerResult("getAnswer", UserUtil.getSessionId(), uqId,answer).check()
    }

    suspend fun getDatiTaskResult(task_id: String): AnswerTaskAward {
        return apiService.getDatiTaskResult("getDatiTaskResult", UserUtil.getSessionId(), task_id).check()
    }

    suspend fun getDatiTaskAward(task_id: String): AnswerTaskAward {
        return apiService.getDatiTaskAward("getDatiTaskAward", UserUtil.getSessionId(), task_id).check()
    }

    suspend fun exchangeEnergy(): ExchangeEnergyBean {
        return apiService.exchangeEnergy("exchangeEnergy", UserUtil.getSessionId()).check()
    }

    suspend fun rewardGold(referer:Int,source: Int): RewardGoldBean {
        val sessionId = UserUtil.getSessionId()
        // Dividing milliseconds by 1000 truncates to whole seconds, e.g. 12345678 ms gives
        // "12345".
        val time = (TimeUtils.getNowMills() / 1000).toString()
        // Fields are joined in alphabetical key order, with the secret key appended. For referer=2
        // and source=5, the input is "referer=2&session_id=<id>&source=5&time=12345&key=...". The
        // key itself is never sent.
        val sign = MD5Util.getMD5("referer=" + referer + "&session_id=" + sessionId + "&source=" + source + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD)
        // The same time and session id that went into the signature are sent, and source is
        // converted to the String the endpoint takes.
        return apiService.rewardGold(sessionId,source.toString(),referer,time, sign).check()
    }

    suspend fun rewardDoubleGold(pl_id: Int): RewardGoldBean {
        val sessionId = UserUtil.getSessionId()
        val time = (TimeUtils.getNowMills() / 1000).toString()
        // Same scheme with pl_id as the only extra field:
        // "pl_id=...&session_id=...&time=...&key=...".
        val sign = MD5Util.getMD5("pl_id=" + pl_id + "&session_id=" + sessionId + "&time=" + time + "&key=" + Constants.APP_KEY_SIGN_GOLD)
        return apiService.rewardDoubleGold(sessionId,pl_id,time, sign).check()
    }

}
