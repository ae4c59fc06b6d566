/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method describes one GET
 * request whose @Query arguments become URL query parameters, and each returns an RxJava
 * Observable of a BaseHttpBean wrapper whose type argument tells the converter how to read the
 * payload. Most calls identify the user by a session_id string, and the reward and exchange calls
 * also carry a time string and a sign that the caller computes. Many methods share the path
 * index/api/index and differ only in the action value they send and the payload type they declare.
 * The nested Builder supplies the working implementation, so callers obtain instances through
 * Builder.getService.
 */
package com.melrevia.duoyu.http;

import com.melrevia.duoyu.bean.AppConfigBean;
import com.melrevia.duoyu.bean.DrawBean;
import com.melrevia.duoyu.bean.GiftInfoBean;
import com.melrevia.duoyu.bean.PK_DataBean;
import com.melrevia.duoyu.bean.PK_EntrtanceBean;
import com.melrevia.duoyu.bean.PopDialogBean;
import com.melrevia.duoyu.bean.SnapUpBean;
import com.melrevia.duoyu.bean.SnapUpInfoBean;
import com.melrevia.duoyu.bean.UpdateVersionBean;
import com.melrevia.duoyu.bean.UserInfoBean;
import com.melrevia.duoyu.bean.base.BaseHttpBean;
import com.melrevia.duoyu.bean.free.CardDetailBean;
import com.melrevia.duoyu.bean.free.CardGoodsBean;
import com.melrevia.duoyu.bean.free.CardInfoBean;
import com.melrevia.duoyu.bean.free.CardJoinBean;
import com.melrevia.duoyu.bean.free.FreeHomeBean;
import com.melrevia.duoyu.bean.me.CardCollectRewardBean;
import com.melrevia.duoyu.bean.me.CheckUserSignBean;
import com.melrevia.duoyu.bean.me.ExchangeBean;
import com.melrevia.duoyu.bean.me.MeHomeBean;
import com.melrevia.duoyu.bean.me.MyFriendBean;
import com.melrevia.duoyu.bean.me.QQGroupBean;
import com.melrevia.duoyu.bean.me.RewardGoldBean;
import com.melrevia.duoyu.bean.me.UserSignBean;
import com.melrevia.duoyu.bean.welfare.ArticleBean;
import com.melrevia.duoyu.bean.welfare.ArticleDetailBean;
import com.melrevia.duoyu.bean.welfare.BannerBean;
import com.melrevia.duoyu.bean.welfare.PK_ResultsBean;
import com.melrevia.duoyu.bean.welfare.TabTitleBean;

import io.reactivex.Observable;

import java.util.List;

import me.jingbin.bymvvm.utils.BuildFactory;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HttpClient {
    /**
     * The version is sent as a decimal int while channel and session go as strings.
     */
    @GET("user/public/appConfig")
    Observable<BaseHttpBean< AppConfigBean >> getAppConfig(@Query("channel_code") String channelCode,
                                                  @Query("version_code") int versionCode,
                                                  @Query("session_id") String session_id);


    /**
     * Mobile, time and access_token are forwarded exactly as given. The raw BaseHttpBean type
     * means callers get no typed payload back.
     */
    @GET("user/sms/send")
    Observable< BaseHttpBean > sendCode(@Query("mobile") String mobile,
                                        @Query("time") String time,
                                        @Query("access_token") String accessToken );

    /**
     * Whatever the method name suggests, the request goes to the editUserInfo path and sends three
     * device identifiers along with invite_id in one call.
     */
    @GET("user/index/editUserInfo")
    Observable<BaseHttpBean> upInviteId(@Query("session_id") String sessionId,
                                        @Query("imei_code") String imei_code,
                                        @Query("android_id") String android_id,
                                        @Query("oaid") String oaid,
                                        @Query("invite_id") String invite_id);


    /**
     * Unlike most calls this takes no session_id; it sends device identity and referrer, and the
     * payload is read as UserInfoBean.
     */
    @GET("user/public/login")
    Observable< BaseHttpBean < UserInfoBean >> login(@Query("imei") String imei,
                                                     @Query("refer") String refer,
                                                    @Query("device") String device);

    /**
     * Sends the session, the mobile number and the verification code the user entered as smsCode
     * to the mobileBind path.
     */
    @GET("user/public/mobileBind")
    Observable<BaseHttpBean> bandPhone( @Query("session_id") String sessionId,
                                        @Query("mobile") String mobile,
                                        @Query("smsCode") String smsCode);


    /**
     * The payload is declared as a plain String rather than a bean.
     */
    @GET("user/index/userInviterLink")
    Observable<BaseHttpBean<String>> userInviterLink(@Query("session_id")String session_id);


    /**
     * All three ids are Java ints, so values must fit in int range; Retrofit writes them as
     * decimal text.
     */
    @GET("user/public/clickAdLog")
    Observable<BaseHttpBean> clickAdLog(@Query("session_id") String sessionId,
                                        @Query("type") int type,
                                        @Query("channel_id") int channelId,
                                        @Query("pl_id") int plId);

    /**
     * A second ad report on a different path, adReported. It names the channel by string instead
     * of a numeric id and adds location and click values.
     */
    @GET("user/public/adReported")
    Observable<BaseHttpBean> clickAdLog_New(@Query("session_id") String sessionId,
                                            @Query("channel_name") String channelName,
                                            @Query("ad_type") int adType,
                                            @Query("ad_location") int adLocation,
                                            @Query("ad_click") int adClick);


    /**
     * The widest logging call: nine parameters, mixing int flags such as is_new and client_type
     * with free-text system and device strings.
     */
    @GET("user/public/clickLog")
    Observable<BaseHttpBean> clickLog(
            @Query("session_id") String sessionId,
            @Query("type") int type,
            @Query("is_new") int isNew,
            @Query("channel_id") int channelId,
            @Query("channel_name") String channelName,
            @Query("client_type") int clientType,
            @Query("system_info") String systemInfo,
            @Query("device_info") String deviceInfo,
            @Query("device_id") String deviceId
    );

    /**
     * Same path as clickLog but sends only session, type and channel id, so the device and system
     * fields are absent from the URL entirely.
     */
    @GET("user/public/clickLog")
    Observable<BaseHttpBean> clickLogType(
            @Query("session_id") String sessionId,
            @Query("type") int type,
            @Query("channel_id") int channelId
    );

    /**
     * One of two overloads sharing a Java name and the actionReported path. This one ends with a
     * single int position.
     */
    @GET("user/public/actionReported")
    Observable<BaseHttpBean> clickLogType_new(
            @Query("session_id") String sessionId,
            @Query("channel_name") String channelName,
            @Query("action_location") int actionLocation,
            @Query("action_event") int actionEvent,
            @Query("position") int position
    );

    /**
     * Java picks an overload at compile time by argument types. For example, a call with (String,
     * String, 1, 2, 3) binds to the position variant above, while five trailing Strings bind here
     * and send the flash-sale fields instead.
     */
    @GET("user/public/actionReported")
    Observable<BaseHttpBean> clickLogType_new(
            @Query("session_id") String sessionId,
            @Query("channel_name") String channelName,
            @Query("action_location") int actionLocation,
            @Query("action_event") int actionEvent,
            @Query("flash_sale_item_id") String flashSaleItemId,
            @Query("flash_sale_id") String flashSaleId,
            @Query("flash_sale_goods_id") String flashSaleGoodsId,
            @Query("flash_sale_setting_id") String flashSaleSettingId,
            @Query("exchange_point") String exchangePoint
    );


    /**
     * Asks the videoLimit path about one ad_location; only the common wrapper is declared, with no
     * typed payload.
     */
    @GET("user/public/videoLimit")
    Observable<BaseHttpBean> Limit_GG(@Query("session_id") String sessionId, @Query("ad_location") int ad_location);


    /**
     * Reward calls carry a caller-computed time and sign that are forwarded verbatim. Nothing here
     * derives or checks them, so both must be prepared by the caller before the call.
     */
    @GET("user/index/vedioReward")
    Observable<BaseHttpBean<RewardGoldBean>> rewardGold(
            @Query("session_id") String sessionId,
            @Query("source") String source,
            @Query("referer") int referer,
            @Query("time") String nowTimeStamp,
            @Query("sign") String sign
    );

    /**
     * Overload of rewardGold that adds relation_id. Query parameters follow declaration order, so
     * relation_id appears in the URL before sign.
     */
    @GET("user/index/vedioReward")
    Observable<BaseHttpBean<RewardGoldBean>> rewardGold(
            @Query("session_id") String sessionId,
            @Query("source") String source,
            @Query("referer") int referer,
            @Query("time") String nowTimeStamp,
            @Query("relation_id") String relation_id,
            @Query("sign") String sign
    );

    /**
     * Uses the same time and sign pattern as rewardGold but sends pl_id instead of source and
     * referer, on the doubleReward path.
     */
    @GET("user/index/doubleReward")
    Observable<BaseHttpBean<RewardGoldBean>> rewardDoubleGold(
            @Query("session_id") String sessionId,
            @Query("pl_id") int plId,
            @Query("time") String nowTimeStamp,
            @Query("sign") String sign
    );

    /**
     * Here join_card_id is a String, whereas joinCardCollection sends its card id as an int, so
     * callers must convert between the two forms.
     */
    @GET("user/index/actionCharge")
    Observable<BaseHttpBean<CardCollectRewardBean>> rewardGoldCharge(
            @Query("session_id") String sessionId,
            @Query("join_card_id") String join_card_id,
            @Query("time") String nowTimeStamp,
            @Query("sign") String sign
    );

    /**
     * Same parameters and payload type as rewardGoldCharge, sent to actionCollect instead of
     * actionCharge.
     */
    @GET("user/index/actionCollect")
    Observable<BaseHttpBean<CardCollectRewardBean>> rewardGoldCollect(
            @Query("session_id") String sessionId,
            @Query("join_card_id") String join_card_id,
            @Query("time") String nowTimeStamp,
            @Query("sign") String sign
    );


    /**
     * Retrofit URL-encodes query values by default, so spaces or non-ASCII characters in name are
     * escaped rather than breaking the URL.
     */
    @GET("user/index/changeName")
    Observable<BaseHttpBean> changeName(@Query("session_id") String sessionId,
                                        @Query("name") String name);

    /**
     * All profile fields, including sex, are sent as strings, and head_imgurl is URL-encoded like
     * any other value.
     */
    @GET("user/public/wxBind")
    Observable<BaseHttpBean> bindWX(@Query("session_id") String sessionId,
                                    @Query("aite_id") String aiteId,
                                    @Query("nickname") String nickname,
                                    @Query("head_imgurl") String head_imgurl,
                                    @Query("sex") String sex
    );


    /**
     * Reads the data behind the sign-in state as CheckUserSignBean. userSign below calls the
     * separate actionSign path.
     */
    @GET("user/public/userSign")
    Observable<BaseHttpBean<CheckUserSignBean>> getUserSign(@Query("session_id") String sessionId);


    /**
     * Unlike the reward calls, this request sends no time or sign parameters, only the session.
     */
    @GET("user/public/actionSign")
    Observable<BaseHttpBean<UserSignBean>> userSign(@Query("session_id") String sessionId);

    /**
     * 刮刮卡
     */

    //获取条目上的面值数据
    @GET("index/slot/index")
    Observable<BaseHttpBean<GiftInfoBean>> getGiftInfo(@Query("session_id") String sessionId);

    //获取上分弹窗
    @GET("index/slot/popup")
    Observable<BaseHttpBean<PopDialogBean>> getImgBanner( );

    //获取刮刮卡数据
    @GET("index/slot/draw")
    Observable<BaseHttpBean<DrawBean>> getDraw(@Query("session_id") String sessionId);

    /**
     * 动态加载页面
     */

    //加载首页的头几个tab数据
    @GET("index/api/index")
    Observable<BaseHttpBean<TabTitleBean>> getIndex(@Query("action") String action);

    /**
     * 首页获取轮播图
     */
    @GET("index/api/getBanner")
    Observable<BaseHttpBean<BannerBean>> getBanner(@Query("action") String action,@Query("position_id") String position_id);

    /**
     * Paged list from the shared index path. page, pageSize and the is_show_ad flag are sent as
     * ints next to the action and category strings.
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<ArticleBean>> getArticleList(@Query("action") String action,
                                                         @Query("cate_id") String cate_id,
                                                         @Query("page") int page,
                                                         @Query("is_show_ad") int is_show_ad,
                                                         @Query("pageSize") int pageSize);

    /**
     * Same shared path, selected by the action value plus article_id. The response is read as
     * ArticleDetailBean only because the method declares it so.
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<ArticleDetailBean>> getArticleDetail(@Query("action") String action,
                                                                 @Query("article_id") String article_id);

    /**
     * 请求页面数据
     * @param action 页面命令
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<QQGroupBean>> getQQGroup(@Query("action") String action);

    /**
     * 免费获取条目
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<FreeHomeBean>> getFreeData(@Query("action") String action,
                                                       @Query("session_id") String sessionId);

    /**
     * 获取我的
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<MeHomeBean>> getMeData(@Query("action") String action,
                                                   @Query("session_id") String sessionId);

    /**
     * 获取省卡信息
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<List<CardGoodsBean>>> getCardGoods(@Query("action") String action);

    /**
     * 收藏卡或者参加卡接口
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<CardJoinBean>> joinCardCollection(@Query("action") String action,
                                                              @Query("session_id") String sessionId,
                                                              @Query("card_id") int card_id);

    /**
     * 取消收藏
     */
    @GET("index/api/index")
    Observable<BaseHttpBean> cancelCollectCard(@Query("action") String action,
                                                              @Query("session_id") String sessionId,
                                                              @Query("join_card_id") String join_card_id);


    /**
     * 收藏用户行为信息
     */
    @GET("index/api/index")
    Observable<BaseHttpBean> collectActive(@Query("action") String action,
                                            @Query("session_id") String sessionId,
                                            @Query("index") String index);

    /**
     * 领取收卡任务奖励《领取收卡，充值声明卡的奖励》
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<CardJoinBean>> getCollectTaskAward(@Query("action") String action,
                                                               @Query("session_id") String sessionId,
                                                               @Query("join_card_id") String join_card_id,
                                                               @Query("type") int type);

    /**
     * 获取用户专属卡信息
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<CardInfoBean>> getUserCardInfo(@Query("action") String action,
                                                           @Query("session_id") String sessionId);

    /**
     * 获取用户收卡信息
     */
    @GET("index/api/index")
    Observable<BaseHttpBean<CardDetailBean>> getUserCardDetail(@Query("action") String action,
                                                               @Query("session_id") String sessionId,
                                                               @Query("join_card_id") String join_card_id);

    /**
     * 获取用户金币兑换记录
     */
    @GET("user/index/exchangeList")
    Observable<BaseHttpBean<ExchangeBean>> getExchangeList(@Query("session_id") String sessionId,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取用户信息
     */
    @GET("user/index/userInfo")
    Observable<BaseHttpBean<UserInfoBean>> getUserInfo(@Query("session_id") String sessionId);

    /**
     * 获取金币兑换信息
     */
    @GET("user/index/exchangeActive")
    Observable<BaseHttpBean<RewardGoldBean>> exchangeActive(@Query("session_id") String sessionId,
                                                            @Query("time") String time,
                                                            @Query("sign") String sign

    );

    /**
     * 获取金币兑换奖励
     */
    @GET("user/index/exchangeReward")
    Observable<BaseHttpBean<RewardGoldBean>> exchangeReward(@Query("session_id") String sessionId,
                                                            @Query("article_id") String articleId,
                                                            @Query("time") String time,
                                                            @Query("sign") String sign,
                                                            @Query("qq") String qq

    );


    /**
     * 抢购相关
     */
    /**
     * 获取简洁抢购信息
     */
    @GET("index/flashsale/index")
    Observable<BaseHttpBean<SnapUpInfoBean>> getSnapUp_Info();

    /**
     * 获取{当前 预告 下场}抢购信息
     */
    @GET("index/flashsale/now_activity")
    Observable<BaseHttpBean<SnapUpBean>> getSnapUpList();

    /**
     * 兑换抢购接口
     *@param item_id 抢购活动ID
     */
    @GET("index/flashsale/exchange")
    Observable<BaseHttpBean<RewardGoldBean>> exchangeReward_new(@Query("session_id") String sessionId,
                                                                @Query("item_id") String item_id,
                                                                @Query("time") String time,
                                                                @Query("sign") String sign,
                                                                @Query("qq") String qq

                                                                );


    /**
     * 得到我的分享好友
     */
    @GET("user/public/myInviteList")
    Observable<BaseHttpBean<MyFriendBean>> getUserInviterData(@Query("session_id") String sessionId);

    /**
     * 遥遥领先相关的接口
     */
    /**
     * 获取遥遥领先的入口信息
     */
    @GET("user/answer/index")
    Observable<BaseHttpBean<PK_EntrtanceBean>> getPK_Entrance(@Query("session_id") String sessionId);


    /**
     * 获取遥遥领先的上期结果
     */
    @GET("user/answer/reward")
    Observable<BaseHttpBean<PK_ResultsBean>> getPK_Results(@Query("session_id") String sessionId,
                                                           @Query("answer_id") String answerId,
                                                           @Query("user_score") String user_score,
                                                           @Query("pk_user_score") String pk_user_score
                                                              );
    /**
     * 获取遥遥领先的其他人的题库数据
     */
    @GET("user/answer/question")
    Observable<BaseHttpBean<PK_DataBean>> getPK_Data(@Query("session_id") String sessionId);

    /*
    上传反馈意见
     */
    @GET("user/index/addFeedBack")
    Observable<BaseHttpBean> addFeedBack(@Query("session_id") String sessionId,
                                         @Query("content") String content,
                                         @Query("mobile") String mobile);

    /**
     * Takes no parameters at all, not even a session, and reads the payload as UpdateVersionBean.
     */
    @GET("index/api/update")
    Observable<BaseHttpBean<UpdateVersionBean>> checkUpdate();

    /**
     * Holds the single static entry point that turns this interface into a callable service.
     */
    class Builder {
        /**
         * Builds the service through BuildFactory for this interface and the fixed base URL.
         * Whether repeated calls share one instance depends on BuildFactory.
         */
        public static HttpClient getService() {
            // The base URL ends in a slash, so Retrofit resolves relative paths such as
            // user/public/login beneath it instead of replacing its last segment.
            return BuildFactory.getInstance()
                    .create(HttpClient.class, "https://app-server.example/");
        }
    }





}
