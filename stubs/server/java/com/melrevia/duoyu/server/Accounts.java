/*
 * Part of stubs/server, the replacement of the app's backend: users and money — login, config, user info,
 * sign-in, rewarded videos and doubling, exchanges, phone/WeChat binding, invites, feedback and the log endpoints.
 */
package com.melrevia.duoyu.server;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.app.Constants;
import com.melrevia.duoyu.server.DuoyuServer.Credit;
import com.melrevia.duoyu.server.DuoyuServer.Exchange;
import com.melrevia.duoyu.server.DuoyuServer.LogEntry;
import com.melrevia.duoyu.server.DuoyuServer.Refusal;
import com.melrevia.duoyu.server.DuoyuServer.Reply;
import com.melrevia.duoyu.server.DuoyuServer.Req;
import com.melrevia.duoyu.server.DuoyuServer.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.melrevia.duoyu.server.DuoyuServer.i;
import static com.melrevia.duoyu.server.DuoyuServer.obj;
import static com.melrevia.duoyu.server.DuoyuServer.rewardBean;
import static com.melrevia.duoyu.server.DuoyuServer.s;

final class Accounts {

    private final DuoyuServer s;

    private Accounts(DuoyuServer s) {
        this.s = s;
    }

    static void register(DuoyuServer s) {
        Accounts a = new Accounts(s);
        s.path("user/public/login", a::login);
        s.path("user/public/appConfig", r -> a.appConfig());
        s.path("user/index/userInfo", r -> s.userInfo(r.user(), r.str("session_id")));
        s.path("user/public/userSign", a::userSign);
        s.path("user/public/actionSign", a::actionSign);
        s.path("user/public/videoLimit", a::videoLimit);
        s.path("user/index/vedioReward", a::vedioReward);
        s.path("user/index/doubleReward", a::doubleReward);
        s.path("user/index/exchangeReward", a::exchangeReward);
        s.path("user/index/exchangeActive", a::exchangeActive);
        s.path("user/index/exchangeList", a::exchangeList);
        s.path("user/index/changeName", a::changeName);
        s.path("user/public/wxBind", a::wxBind);
        s.path("user/sms/send", a::smsSend);
        s.path("user/public/mobileBind", a::mobileBind);
        s.path("user/index/userInviterLink", r -> s.link(s(s.data, "invite_link").replace("{code}", r.user().inviteCode)));
        s.path("user/index/editUserInfo", a::editUserInfo);
        s.path("user/public/myInviteList", a::myInviteList);
        s.path("user/index/addFeedBack", a::addFeedBack);
        for (String log : new String[]{"user/public/clickLog", "user/public/clickAdLog", "user/public/adReported",
                "user/public/actionReported"}) {
            s.path(log, a::log);
        }
    }

    /** 按设备号找到或建立用户，开一个新会话 */
    private Object login(Req r) {
        String imei = r.str("imei");
        if (imei.isEmpty()) {
            throw new Refusal("设备号不能为空");
        }
        User u = s.userByDevice(imei);
        if (u == null) {
            u = s.newUser(imei);
        }
        return new Reply("登录成功", s.userInfo(u, s.newSession(u)));
    }

    private Object appConfig() {
        JsonObject c = s.section("config");
        List<Map<String, Object>> ads = new ArrayList<>();
        for (JsonObject ad : DuoyuServer.objects(c.getAsJsonArray("ad_config"))) {
            ads.add(obj("position_id", i(ad, "position_id"), "type", i(ad, "type"), "value", s(ad, "value")));
        }
        List<Integer> signConfig = new ArrayList<>();
        c.getAsJsonArray("sign_config").forEach(e -> signConfig.add(e.getAsInt()));
        return obj("bind_phone", i(c, "bind_phone"), "flash_sale", i(c, "flash_sale"), "pk_answer", i(c, "pk_answer"),
                "is_show_ad", i(c, "is_show_ad"), "show_slot_machine", i(c, "show_slot_machine"),
                "channel_id", i(c, "channel_id"), "weight1", i(c, "weight1"), "weight2", i(c, "weight2"),
                "ad_config", ads, "sign_config", signConfig);
    }

    /** 连续签到天数（今天或昨天签过才算连续） */
    private int streak(User u) {
        LocalDate today = s.today();
        return u.lastSign != null && !u.lastSign.isBefore(today.minusDays(1)) ? u.streak : 0;
    }

    /** CheckUserSignBean：app 不看 result 就读 togeher_day，所以未登录也给 data */
    private Object userSign(Req r) {
        User u = r.userOrNull();
        if (u == null) {
            return new Reply(0, "登录已失效，请重新登录", obj("can_sign", 0, "list", new ArrayList<>(), "name", "",
                    "togeher_day", "0", "total_day", "0"));
        }
        List<Map<String, Object>> list = new ArrayList<>();
        u.signDays.forEach((d, score) -> list.add(obj("day", String.valueOf(d.getDayOfMonth()),
                "month", String.valueOf(d.getMonthValue()), "score", String.valueOf(score), "year", String.valueOf(d.getYear()))));
        return obj("can_sign", s.today().equals(u.lastSign) ? 0 : 1, "list", list, "name", u.name,
                "togeher_day", String.valueOf(streak(u)), "total_day", String.valueOf(u.signDays.size()));
    }

    /** 每天一次；连续签到 1..7 循环，奖励 sign_config[天数-1] */
    private Object actionSign(Req r) {
        User u = r.user();
        LocalDate today = s.today();
        if (today.equals(u.lastSign)) {
            throw new Refusal("今天已经签到过了，明天再来吧");
        }
        int day = streak(u) % 7 + 1;
        int award = s.section("config").getAsJsonArray("sign_config").get(day - 1).getAsInt();
        u.lastSign = today;
        u.streak = day;
        u.signDays.put(today, award);
        s.bump(u, "sign");
        Cards.onSign(s, u);
        Credit c = s.credit(u, "point", "sign", award);
        return new Reply("签到成功", obj("pl_id", obj("pl_id", c.plId, "user_point", u.points), "awardPoint", award));
    }

    /** 各广告位每天的次数用在哪个动作上 */
    static String usageOf(int adLocation) {
        switch (adLocation) {
            case 2:
            case 14:
                return "src2";
            case 3:
            case 4:
                return "src19";
            case 7:
                return "src12";
            case 13:
                return "src11";
            case 8:
                return "collect";
            case 10:
                return "charge";
            case 16:
                return "dati";
            default:
                return "ad" + adLocation;
        }
    }

    /** 还没到上限（location 的次数）时为真；没配上限的位置不限 */
    static boolean underLimit(DuoyuServer s, User u, int adLocation) {
        JsonObject limits = s.section("video_limit");
        String key = String.valueOf(adLocation);
        return !limits.has(key) || s.count(u, usageOf(adLocation)) < limits.get(key).getAsInt();
    }

    /** 只查不用：1 = 还能看，0 = 今天已到上限 */
    private Object videoLimit(Req r) {
        User u = r.user();
        if (!underLimit(s, u, r.num("ad_location"))) {
            throw new Refusal("今日次数已用完，明天再来吧");
        }
        return new Reply("", null);
    }

    private Object vedioReward(Req r) {
        User u = r.user();
        String source = r.str("source");
        String referer = r.str("referer");
        r.checkSign("sign", "referer=" + referer + "&session_id=" + r.str("session_id") + "&source=" + source
                + "&time=" + r.str("time"));
        if (source.equals("17")) {
            return Games.claimDraw(s, u, r.num("relation_id"));
        }
        if (source.equals("2") && referer.equals("2")) {
            return Games.restoreEnergy(s, u);
        }
        JsonObject rule = s.section("rewards").getAsJsonObject(source);
        if (rule == null) {
            throw new Refusal("未知的奖励");
        }
        if (rule.has("once") && rule.get("once").getAsBoolean()) {
            if (source.equals("5") && !u.bindWx || source.equals("6") && !u.bindPhone) {
                throw new Refusal(source.equals("5") ? "请先绑定微信" : "请先绑定手机");
            }
            if (!u.once.add("reward" + source)) {
                throw new Refusal("该奖励已经领取过了");
            }
        } else if (s.count(u, "src" + source) >= i(rule, "daily")) {
            throw new Refusal("今日奖励次数已达上限，明天再来吧");
        }
        s.bump(u, "src" + source);
        if (referer.equals("1")) {
            Cards.onVideoOrShare(s, u, source);
        }
        int award = i(rule, "point");
        Credit c = s.credit(u, "point", "video" + source, award);
        return new Reply("恭喜获得" + award + "金币", rewardBean(u, award, c.plId));
    }

    /** 把 pl_id 那笔金币再发一次：只限本人、只限一次 */
    private Object doubleReward(Req r) {
        User u = r.user();
        r.checkSign("sign", "pl_id=" + r.str("pl_id") + "&session_id=" + r.str("session_id") + "&time=" + r.str("time"));
        int plId = r.num("pl_id");
        Credit c = plId > 0 && plId <= s.credits.size() ? s.credits.get(plId - 1) : null;
        if (c == null || c.userId != u.id || !c.kind.equals("point") || c.amount <= 0
                || c.source.equals("double") || c.source.equals("active")) {
            throw new Refusal("没有可翻倍的奖励");
        }
        if (c.doubled) {
            throw new Refusal("该奖励已经翻倍过了");
        }
        c.doubled = true;
        Credit again = s.credit(u, "point", "double", c.amount);
        return new Reply("翻倍成功，再得" + c.amount + "金币", rewardBean(u, c.amount, again.plId));
    }

    /** 用金币兑换文章/商品：金币与活跃度都要够，兑换过的不再扣 */
    private Object exchangeReward(Req r) {
        User u = r.user();
        String articleId = r.str("article_id");
        String qq = r.str("qq");
        r.checkSign("sign", "article_id=" + articleId + "&qq=" + qq + "&session_id=" + r.str("session_id")
                + "&time=" + r.str("time"));
        JsonObject article = Content.article(s, articleId);
        if (article == null) {
            throw new Refusal("商品不存在");
        }
        for (Exchange e : s.exchanges) {
            if (e.userId == u.id && e.kind.equals("article" + articleId)) {
                return new Reply("您已兑换过了，可直接查看", rewardBean(u, 0, 0));
            }
        }
        int point = Integer.parseInt(s(article, "point"));
        if (u.points < point) {
            throw new Refusal("金币不足");
        }
        if (u.active < Integer.parseInt(s(article, "need_active"))) {
            throw new Refusal("活跃度不足");
        }
        Credit c = s.credit(u, "point", "exchange", -point);
        s.exchange(u, "article" + articleId, s(article, "title"), s.link(s(article, "img_url")),
                "消耗" + point + "金币", qq);
        return new Reply(point >= 1000 ? "兑换成功，请加群联系客服" : "兑换成功", rewardBean(u, point, c.plId));
    }

    /** 活跃度换金币 */
    private Object exchangeActive(Req r) {
        User u = r.user();
        r.checkSign("sign", "session_id=" + r.str("session_id") + "&time=" + r.str("time"));
        JsonObject free = s.section("free");
        int limit = i(free, "active_exchange_limit");
        if (u.active < limit) {
            throw new Refusal("活跃度达" + limit + "后才可兑换成金币");
        }
        s.credit(u, "active", "exchange", -limit);
        int award = i(free, "active_exchange_point");
        Credit c = s.credit(u, "point", "active", award);
        return new Reply("兑换成功，获得" + award + "金币", rewardBean(u, award, c.plId));
    }

    private Object exchangeList(Req r) {
        User u = r.user();
        int page = Math.max(1, r.num("page"));
        int size = r.num("pageSize") > 0 ? r.num("pageSize") : 10;
        List<Exchange> mine = new ArrayList<>();
        for (int k = s.exchanges.size() - 1; k >= 0; k--) {
            if (s.exchanges.get(k).userId == u.id) {
                mine.add(s.exchanges.get(k));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int k = (page - 1) * size; k < Math.min(mine.size(), page * size); k++) {
            Exchange e = mine.get(k);
            list.add(obj("title", e.title, "img_url", e.image, "tip", e.tip, "create_time", DuoyuServer.timeText(e.time)));
        }
        return obj("list", list);
    }

    private Object changeName(Req r) {
        User u = r.user();
        String name = r.str("name").trim();
        if (name.isEmpty()) {
            throw new Refusal("昵称不能为空");
        }
        u.name = name;
        return new Reply("修改成功", null);
    }

    /** aite_id = 微信 openid；一个微信只能绑一个账号 */
    private Object wxBind(Req r) {
        User u = r.user();
        String openid = r.str("aite_id");
        if (openid.isEmpty()) {
            throw new Refusal("微信授权失败");
        }
        for (User other : s.users) {
            if (other != u && openid.equals(other.wxOpenid)) {
                throw new Refusal("该微信已绑定其他账号");
            }
        }
        if (u.bindWx && !openid.equals(u.wxOpenid)) {
            throw new Refusal("已绑定其他微信");
        }
        u.bindWx = true;
        u.wxOpenid = openid;
        if (!r.str("nickname").isEmpty()) {
            u.name = r.str("nickname");
        }
        if (!r.str("head_imgurl").isEmpty()) {
            u.picture = r.str("head_imgurl");
        }
        return new Reply("绑定成功", null);
    }

    /** access_token = MD5(短信密钥 + time + mobile)；发出的验证码记在 smsCodes */
    private Object smsSend(Req r) {
        String mobile = r.str("mobile");
        if (!DuoyuServer.md5(Constants.APP_KEY_SIGN_SMS_CODE + r.str("time") + mobile).equalsIgnoreCase(r.str("access_token"))) {
            throw new Refusal("签名错误");
        }
        if (!mobile.matches("1\\d{10}")) {
            throw new Refusal("请输入正确的手机号");
        }
        String code = String.format("%06d", s.random.nextInt(1000000));
        s.smsCodes.put(mobile, new String[]{code, String.valueOf(s.now())});
        return new Reply("验证码已发送", null);
    }

    private Object mobileBind(Req r) {
        User u = r.user();
        String mobile = r.str("mobile");
        String[] sent = s.smsCodes.get(mobile);
        if (sent == null || !sent[0].equals(r.str("smsCode"))
                || s.now() - Long.parseLong(sent[1]) > i(s.data, "sms_ttl_seconds")) {
            throw new Refusal("验证码错误或已过期");
        }
        for (User other : s.users) {
            if (other != u && mobile.equals(other.mobile)) {
                throw new Refusal("该手机号已绑定其他账号");
            }
        }
        s.smsCodes.remove(mobile);
        u.mobile = mobile;
        u.bindPhone = true;
        return new Reply("绑定成功", null);
    }

    /** 记下设备号；带 invite_id 时把当前用户记为邀请码主人的好友（一次，不能是自己） */
    private Object editUserInfo(Req r) {
        User u = r.user();
        if (!r.str("android_id").isEmpty()) {
            u.androidId = r.str("android_id");
        }
        String code = r.str("invite_id");
        if (code.isEmpty()) {
            return new Reply("更新成功", null);
        }
        User inviter = null;
        for (User other : s.users) {
            if (other.inviteCode.equalsIgnoreCase(code)) {
                inviter = other;
            }
        }
        if (inviter == null) {
            throw new Refusal("邀请码不存在");
        }
        if (inviter == u) {
            throw new Refusal("不能绑定自己的邀请码");
        }
        if (u.inviterId != null) {
            throw new Refusal("已经绑定过好友关系了");
        }
        u.inviterId = inviter.id;
        return new Reply("绑定好友关系成功", null);
    }

    /** 好友列表；签过到或绑了手机的好友算已激活 */
    private Object myInviteList(Req r) {
        User u = r.user();
        List<Map<String, Object>> activeList = new ArrayList<>();
        List<Map<String, Object>> inactiveList = new ArrayList<>();
        for (User f : s.users) {
            if (f.inviterId != null && f.inviterId == u.id) {
                Map<String, Object> item = obj("user_id", String.valueOf(f.id), "user_name", f.name,
                        "user_picture", f.picture, "create_time", DuoyuServer.timeText(f.createTime));
                (f.signDays.isEmpty() && !f.bindPhone ? inactiveList : activeList).add(item);
            }
        }
        return obj("total_num", activeList.size() + inactiveList.size(), "active_num", activeList.size(),
                "has_active_list", activeList, "no_active_list", inactiveList);
    }

    private Object addFeedBack(Req r) {
        User u = r.user();
        String content = r.str("content").trim();
        if (content.isEmpty()) {
            throw new Refusal("请填写反馈内容");
        }
        s.feedbacks.add(new DuoyuServer.Feedback(u.id, content, r.str("mobile"), s.now()));
        return new Reply("反馈成功", null);
    }

    /** 日志接口：只记录；actionReported 的攻略点击（action_location 8）算“看攻略”任务 */
    private Object log(Req r) {
        User u = r.userOrNull();
        s.logs.add(new LogEntry(r.path, r.q));
        if (u != null && r.path.equals("user/public/actionReported") && r.str("action_location").equals("8")) {
            s.bump(u, "strategy");
        }
        return new Reply("", null);
    }
}
