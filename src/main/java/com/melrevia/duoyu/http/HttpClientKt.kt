/*
 * Declares the Retrofit endpoints as suspend functions, each returning a BaseHttpBean around a
 * typed payload. Builder holds the one service instance, built from the HttpUtils builder with a
 * fixed base URL. Several operations share the path index/api/index, and the action query value
 * chooses which one runs. Most calls carry session_id. The reward calls also carry a time and sign
 * that the caller computes.
 */
package com.melrevia.duoyu.http

import com.melrevia.duoyu.bean.base.BaseHttpBean
import com.melrevia.duoyu.bean.free.AnswerHomeBean
import com.melrevia.duoyu.bean.free.AnswerResultBean
import com.melrevia.duoyu.bean.free.AnswerTaskAward
import com.melrevia.duoyu.bean.free.AnswerTaskBean
import com.melrevia.duoyu.bean.free.ExchangeEnergyBean
import com.melrevia.duoyu.bean.me.RewardGoldBean
import com.melrevia.duoyu.bean.welfare.ArticleBean

import me.jingbin.bymvvm.http.HttpUtils

import retrofit2.http.GET
import retrofit2.http.Query

interface HttpClientKt {
    object Builder {
        /**
         * Runs once, when Builder is first accessed. Every caller then shares this instance.
         */
        val service: HttpClientKt = HttpUtils.getInstance().getBuilder("https://api.example/")
            .build()
            .create(HttpClientKt::class.java)
    }

    /**
     * The same path serves several operations. The action string must match what the server
     * expects, and it can differ from the Kotlin method name.
     */
    @GET("index/api/index")
    suspend fun getDatiConfig(@Query("action") action: String, @Query("session_id") sessionId: String): BaseHttpBean<AnswerHomeBean>

    /**
     * cate_id is passed through unchanged as a string.
     */
    @GET("index/api/index")
    suspend fun getDatiTask(
        @Query("action") action: String,
        @Query("session_id") sessionId: String,
        @Query("cate_id") cateId: String,
    ): BaseHttpBean<AnswerTaskBean>

    /**
     * This uses its own path and has no action parameter. ad_location is sent as an integer.
     */
    @GET("user/public/videoLimit")
    suspend fun Limit_GG(@Query("session_id") sessionId: String, @Query("ad_location") ad_location: Int): BaseHttpBean<RewardGoldBean>

    /**
     * answer is sent as a string, together with the uq_id of the question it answers.
     */
    @GET("index/api/index")
    suspend fun getAnswerResult(
        @Query("action") action: String,
        @Query("session_id") sessionId: String,
        @Query("uq_id") uqId: String,
        @Query("answer") answer: String,
    ): BaseHttpBean<AnswerResultBean>

    /**
     * This is the only call here without session_id. Paging is set by page and pageSize.
     */
    @GET("index/api/index")
    suspend fun search(
        @Query("action") action: String,
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseHttpBean<ArticleBean>

    // 答题任务结果
    @GET("index/api/index")
    suspend fun getDatiTaskResult(
        @Query("action") action: String,
        @Query("session_id") sessionId: String,
        @Query("task_id") taskId: String,
    ): BaseHttpBean<AnswerTaskAward>

    // 答题任务领取奖励
    @GET("index/api/index")
    suspend fun getDatiTaskAward(
        @Query("action") action: String,
        @Query("session_id") sessionId: String,
        @Query("task_id") taskId: String,
    ): BaseHttpBean<AnswerTaskAward>

    // 金币兑换能量
    @GET("index/api/index")
    suspend fun exchangeEnergy(
        @Query("action") action: String,
        @Query("session_id") sessionId: String,
    ): BaseHttpBean<ExchangeEnergyBean>

    // 视频金币奖励
    @GET("user/index/vedioReward")
    suspend fun rewardGold(
        @Query("session_id") sessionId: String,
        @Query("source") source: String,
        @Query("referer") referer: Int,
        @Query("time") time: String,
        @Query("sign") sign: String,
    ): BaseHttpBean<RewardGoldBean>

    // 奖励金币翻倍
    @GET("user/index/doubleReward")
    suspend fun rewardDoubleGold(
        @Query("session_id") sessionId: String?,
        @Query("pl_id") pl_id: Int,
        @Query("time") time: String,
        @Query("sign") sign: String?,
    ): BaseHttpBean<RewardGoldBean>
}
