/*
 * Part of stubs/server, the replacement of the app's backend: card collecting (集卡). A user joins one goods at a
 * time; digging (actionCollect) gives a fragment of card 1..9 or gold, more often a fragment the higher the power
 * (actionCharge); the sign/video/share tasks of the day each give one fragment; when every card has
 * card_group_num fragments the goods can be redeemed (cancelCollectCard), otherwise cancelling abandons it.
 */
package com.melrevia.duoyu.server;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.server.DuoyuServer.Credit;
import com.melrevia.duoyu.server.DuoyuServer.Refusal;
import com.melrevia.duoyu.server.DuoyuServer.Reply;
import com.melrevia.duoyu.server.DuoyuServer.Req;
import com.melrevia.duoyu.server.DuoyuServer.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.melrevia.duoyu.server.DuoyuServer.i;
import static com.melrevia.duoyu.server.DuoyuServer.obj;
import static com.melrevia.duoyu.server.DuoyuServer.objects;
import static com.melrevia.duoyu.server.DuoyuServer.s;

final class Cards {

    /** 一次参加集卡 */
    private static final class Join {
        final int id;
        final int userId;
        final JsonObject goods;
        final long endTime;
        final int[] pieces = new int[10];
        int power;
        int shares;
        int videos;
        int signStatus;
        int shareStatus;
        int videoStatus;
        LocalDate taskDay;
        boolean ended;

        Join(int id, int userId, JsonObject goods, long endTime) {
            this.id = id;
            this.userId = userId;
            this.goods = goods;
            this.endTime = endTime;
        }
    }

    private final DuoyuServer s;
    private final List<Join> joins = new ArrayList<>();
    private final List<Map<String, Object>> redeemed = new ArrayList<>();

    private Cards(DuoyuServer s) {
        this.s = s;
        for (JsonObject e : objects(card().getAsJsonArray("exchange_list"))) {
            redeemed.add(obj("user_name", s(e, "user_name"), "title", s(e, "title")));
        }
    }

    static void register(DuoyuServer s) {
        Cards c = new Cards(s);
        s.cards = c;
        s.action("getCardGoods", r -> c.goods());
        s.action("getUserCardInfo", c::cardInfo);
        s.action("joinCardCollection", c::join);
        s.action("getUserCardDetail", c::detail);
        s.action("getCollectTaskAward", c::taskAward);
        s.action("cancelCollectCard", c::cancel);
        s.path("user/index/actionCollect", c::collect);
        s.path("user/index/actionCharge", c::charge);
    }

    private JsonObject card() {
        return s.section("card");
    }

    /** 用户正在进行的集卡（过期的就结束掉） */
    private Join active(User u) {
        for (Join j : joins) {
            if (j.userId == u.id && !j.ended) {
                if (j.endTime <= s.now()) {
                    j.ended = true;
                } else {
                    return refresh(j);
                }
            }
        }
        return null;
    }

    /** 指定的 join_card_id：必须是本人正在进行的 */
    private Join owned(Req r, User u) {
        Join j = active(u);
        if (j == null || !String.valueOf(j.id).equals(r.str("join_card_id"))) {
            throw new Refusal("活动已结束");
        }
        return j;
    }

    /** 任务按天：换天时分享、视频次数与三个任务状态清零（今天已签到则签到任务可领） */
    private Join refresh(Join j) {
        if (!s.today().equals(j.taskDay)) {
            j.taskDay = s.today();
            j.shares = 0;
            j.videos = 0;
            j.shareStatus = 0;
            j.videoStatus = 0;
            User u = s.users.get(j.userId - 1);
            j.signStatus = s.today().equals(u.lastSign) ? 1 : 0;
        }
        return j;
    }

    /** 签到后：签到任务变为可领 */
    static void onSign(DuoyuServer s, User u) {
        Join j = s.cards.active(u);
        if (j != null && j.signStatus == 0) {
            j.signStatus = 1;
        }
    }

    /** referer 1 的视频（source 2）或分享（source 8）：计入集卡任务 */
    static void onVideoOrShare(DuoyuServer s, User u, String source) {
        Cards c = s.cards;
        Join j = c.active(u);
        if (j == null) {
            return;
        }
        if (source.equals("2") && j.videos < i(c.card(), "vedio_num")) {
            j.videos++;
            if (j.videos >= i(c.card(), "vedio_num") && j.videoStatus == 0) {
                j.videoStatus = 1;
            }
        } else if (source.equals("8") && j.shares < i(c.card(), "share_num")) {
            j.shares++;
            if (j.shares >= i(c.card(), "share_num") && j.shareStatus == 0) {
                j.shareStatus = 1;
            }
        }
    }

    private int groupNum(Join j) {
        return i(j.goods, "card_group_num");
    }

    private int total(Join j) {
        int sum = 0;
        for (int n : j.pieces) {
            sum += n;
        }
        return sum;
    }

    private boolean complete(Join j) {
        for (int id = 1; id <= 9; id++) {
            if (j.pieces[id] < groupNum(j)) {
                return false;
            }
        }
        return true;
    }

    /** 随机给一张 1..9 号碎片 */
    private int grant(Join j) {
        int id = 1 + s.random.nextInt(9);
        j.pieces[id]++;
        return id;
    }

    /** CardJoinBean：card_num 为该号碎片的张数 */
    private Map<String, Object> joinBean(Join j, int cardId) {
        return obj("join_card_id", String.valueOf(j.id), "card_id", cardId, "card_group_num", groupNum(j),
                "card_num", cardId == 0 ? 0 : j.pieces[cardId]);
    }

    private Object goods() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject g : objects(card().getAsJsonArray("goods"))) {
            list.add(obj("cc_id", i(g, "cc_id"), "banner_image", s.link(s(g, "banner_image")), "title", s(g, "title")));
        }
        return list;
    }

    /** data_type 1 没有进行中的集卡，2 有（join_card_id） */
    private Object cardInfo(Req r) {
        Join j = active(r.user());
        return obj("rule", s(card(), "rule"), "data_type", j == null ? 1 : 2, "join_card_id", j == null ? "" : String.valueOf(j.id));
    }

    /** 参加：一次只能参加一个；送一张起始碎片 */
    private Object join(Req r) {
        User u = r.user();
        if (active(u) != null) {
            throw new Refusal("您已参加了集卡活动");
        }
        JsonObject goods = null;
        for (JsonObject g : objects(card().getAsJsonArray("goods"))) {
            if (i(g, "cc_id") == r.num("card_id")) {
                goods = g;
            }
        }
        if (goods == null) {
            throw new Refusal("请选择奖品");
        }
        Join j = new Join(joins.size() + 1, u.id, goods, s.now() + i(card(), "duration_days") * 86400L);
        joins.add(refresh(j));
        s.bump(u, "card");
        return new Reply("参加成功", joinBean(j, grant(j)));
    }

    private Object detail(Req r) {
        User u = r.user();
        Join j = null;
        for (Join each : joins) {
            if (each.userId == u.id && String.valueOf(each.id).equals(r.str("join_card_id"))) {
                j = each;
            }
        }
        if (j == null) {
            throw new Refusal("活动不存在");
        }
        if (!j.ended) {
            active(u);
        }
        JsonObject c = card();
        List<Map<String, Object>> has = new ArrayList<>();
        for (int id = 1; id <= 9; id++) {
            has.add(obj("id", id, "num", j.pieces[id]));
        }
        int shareLeft = Math.max(0, i(c, "share_num") - j.shares);
        int videoLeft = Math.max(0, i(c, "vedio_num") - j.videos);
        return obj("join_card_id", j.id, "card_id", i(j.goods, "cc_id"), "title", s(j.goods, "title"),
                "head_banner_image", s.link(s(j.goods, "head_banner_image")), "card_group_num", groupNum(j),
                "card_num", total(j), "card_poweful_rate", String.valueOf(j.power), "card_poweful_status", j.power >= 100 ? 1 : 0,
                "has_share_num", j.shares, "share_num", i(c, "share_num"), "share_task_status", j.shareStatus,
                "share_task_tip", shareLeft > 0 ? "还差" + shareLeft + "次分享" : "分享任务已完成",
                "has_vedio_num", j.videos, "vedio_num", i(c, "vedio_num"), "vedio_task_status", j.videoStatus,
                "vedio_task_tip", "您今天还可以观看" + videoLeft + "次视频",
                "sign_task_status", j.signStatus, "sign_task_tip", "签到领取卡片",
                "exchange_status", complete(j) ? 1 : 0, "good_image", s.link(s(j.goods, "good_image")),
                "status", j.ended ? 0 : 1, "end_time", j.endTime, "has_card_list", has, "exchange_list", new ArrayList<>(redeemed));
    }

    /** 领取任务奖励（1 签到，2 视频，8 分享）：状态须为 1，领后为 2，送一张碎片 */
    private Object taskAward(Req r) {
        User u = r.user();
        Join j = owned(r, u);
        int type = r.num("type");
        int status = type == 1 ? j.signStatus : type == 2 ? j.videoStatus : type == 8 ? j.shareStatus : -1;
        if (status == 0) {
            throw new Refusal("任务还没有完成");
        }
        if (status != 1) {
            throw new Refusal("已领取奖励");
        }
        if (type == 1) {
            j.signStatus = 2;
        } else if (type == 2) {
            j.videoStatus = 2;
        } else {
            j.shareStatus = 2;
        }
        int id = grant(j);
        return new Reply("恭喜获得" + id + "号碎片", joinBean(j, id));
    }

    /** CardCollectRewardBean */
    private Map<String, Object> rewardBean(Join j, User u, int type, int cardId, int award, int plId) {
        return obj("award_point", award, "user_point", u.points, "card_poweful_rate", String.valueOf(j.power),
                "card_poweful_status", j.power >= 100 ? 1 : 0, "type", type, "card_id", cardId, "status", 1,
                "exchange_status", complete(j) ? 1 : 0, "card_group_num", groupNum(j),
                "card_num", cardId == 0 ? 0 : j.pieces[cardId], "pl_id", plId);
    }

    private Join signedJoin(Req r, User u) {
        r.checkSign("sign", "join_card_id=" + r.str("join_card_id") + "&session_id=" + r.str("session_id") + "&time=" + r.str("time"));
        return owned(r, u);
    }

    /** 挖宝：(50 + 电量/2)% 得碎片，否则得金币；每天次数为广告位 8 的上限 */
    private Object collect(Req r) {
        User u = r.user();
        Join j = signedJoin(r, u);
        if (!Accounts.underLimit(s, u, 8)) {
            throw new Refusal("今天碎片已被挖空啦，明天再来吧~");
        }
        s.bump(u, "collect");
        s.bump(u, "card");
        if (s.random.nextInt(100) < 50 + j.power / 2) {
            int id = grant(j);
            return new Reply("恭喜获得" + id + "号碎片", rewardBean(j, u, 1, id, 0, 0));
        }
        int award = i(card(), "gold_point");
        Credit c = s.credit(u, "point", "collect", award);
        return new Reply("恭喜获得" + award + "金币", rewardBean(j, u, 2, 0, award, c.plId));
    }

    /** 充电：电量 + charge_step，最多 100；每天次数为广告位 10 的上限 */
    private Object charge(Req r) {
        User u = r.user();
        Join j = signedJoin(r, u);
        if (j.power >= 100) {
            throw new Refusal("电量已满");
        }
        if (!Accounts.underLimit(s, u, 10)) {
            throw new Refusal("今天就让我休息下吧，明天再来~");
        }
        s.bump(u, "charge");
        j.power = Math.min(100, j.power + i(card(), "charge_step"));
        return new Reply("充电成功", rewardBean(j, u, 0, 0, 0, 0));
    }

    /** 结束集卡：集齐则兑换（记兑换记录与合成名单），否则放弃 */
    private Object cancel(Req r) {
        User u = r.user();
        Join j = owned(r, u);
        j.ended = true;
        if (!complete(j)) {
            return new Reply("已放弃本次集卡", null);
        }
        s.exchange(u, "card", s(j.goods, "title"), s.link(s(j.goods, "good_image")), "集卡合成", "");
        redeemed.add(0, obj("user_name", u.name, "title", s(j.goods, "title")));
        return new Reply("兑换成功，请等待客服联系您", null);
    }
}
