/*
 * Part of stubs/server, the replacement of the app's backend: the task lists (免费 tab's activeTaskList and
 * collectActive, 我的 tab's userCenter), the slot machine, the PK quiz and the answer quiz (energy, tasks,
 * answers checked against the stored right answer, awards).
 */
package com.melrevia.duoyu.server;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.server.DuoyuServer.Credit;
import com.melrevia.duoyu.server.DuoyuServer.Refusal;
import com.melrevia.duoyu.server.DuoyuServer.Reply;
import com.melrevia.duoyu.server.DuoyuServer.Req;
import com.melrevia.duoyu.server.DuoyuServer.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.melrevia.duoyu.server.DuoyuServer.i;
import static com.melrevia.duoyu.server.DuoyuServer.obj;
import static com.melrevia.duoyu.server.DuoyuServer.objects;
import static com.melrevia.duoyu.server.DuoyuServer.rewardBean;
import static com.melrevia.duoyu.server.DuoyuServer.s;
import static com.melrevia.duoyu.server.DuoyuServer.strings;

final class Games {

    /** 一次老虎机抽奖 */
    private static final class Draw {
        final int userId;
        final JsonObject prize;
        boolean claimed;

        Draw(int userId, JsonObject prize) {
            this.userId = userId;
            this.prize = prize;
        }
    }

    /** 一局 PK */
    private static final class Game {
        final int userId;
        boolean closed;

        Game(int userId) {
            this.userId = userId;
        }
    }

    /** 一次答题任务及其题目（uq_id → 题目、作答） */
    private static final class Task {
        final int userId;
        final List<String> uqIds = new ArrayList<>();
        boolean awarded;

        Task(int userId) {
            this.userId = userId;
        }
    }

    private static final class Asked {
        final int userId;
        final JsonObject question;
        String answer;

        Asked(int userId, JsonObject question) {
            this.userId = userId;
            this.question = question;
        }
    }

    private final DuoyuServer s;
    private final List<Draw> draws = new ArrayList<>();
    private final List<String> slotWinners = new ArrayList<>();
    private final List<String> pkWinners = new ArrayList<>();
    private final Map<String, Game> games = new HashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, Asked> asked = new HashMap<>();

    private Games(DuoyuServer s) {
        this.s = s;
        slotWinners.addAll(strings(s.section("slot").getAsJsonArray("winner_list")));
        pkWinners.addAll(strings(s.section("pk").getAsJsonArray("winner_list")));
    }

    static void register(DuoyuServer s) {
        Games g = new Games(s);
        s.games = g;
        s.action("activeTaskList", g::activeTaskList);
        s.action("collectActive", g::collectActive);
        s.action("userCenter", g::userCenter);
        s.path("index/slot/index", g::slotIndex);
        s.path("index/slot/popup", r -> g.slotPopup());
        s.path("index/slot/draw", g::draw);
        s.path("user/answer/index", g::pkIndex);
        s.path("user/answer/question", g::pkQuestion);
        s.path("user/answer/reward", g::pkReward);
        s.action("getDatiConfig", g::datiConfig);
        s.action("getDatiTask", g::datiTask);
        s.action("getAnswer", g::answer);
        s.action("getDatiTaskResult", r -> g.taskAward(r, false));
        s.action("getDatiTaskAward", r -> g.taskAward(r, true));
        s.action("exchangeEnergy", g::exchangeEnergy);
    }

    // ---- 任务 ----

    /** 今天做过几次该类任务：1 签到 2 看视频 5 绑微信 6 绑手机 7 看攻略 8 分享 9 集卡 10 答题 11 创意视频 */
    private int done(User u, int type) {
        switch (type) {
            case 1:
                return s.count(u, "sign");
            case 5:
                return u.bindWx ? 1 : 0;
            case 6:
                return u.bindPhone ? 1 : 0;
            case 7:
                return s.count(u, "strategy");
            case 9:
                return s.count(u, "card");
            case 10:
                return s.count(u, "answer");
            default:
                return s.count(u, "src" + type);
        }
    }

    /** 领过（绑定类任务只能领一次，其余每天一次） */
    private boolean claimed(User u, JsonObject task) {
        int type = i(task, "type");
        String key = "free" + s(task, "index");
        return type == 5 || type == 6 ? u.once.contains(key) : s.count(u, key) > 0;
    }

    /** FreeHomeBean */
    private Object activeTaskList(Req r) {
        User u = r.user();
        JsonObject free = s.section("free");
        List<Map<String, Object>> taskList = new ArrayList<>();
        for (JsonObject t : objects(free.getAsJsonArray("tasks"))) {
            int status = claimed(u, t) ? 3 : done(u, i(t, "type")) > 0 ? 2 : 1;
            taskList.add(obj("index", s(t, "index"), "reward_num", i(t, "reward_num"), "title", s(t, "title"),
                    "task_status", status, "type", i(t, "type")));
        }
        List<Map<String, Object>> userActive = new ArrayList<>();
        for (JsonObject a : objects(free.getAsJsonArray("user_active_list"))) {
            userActive.add(obj("content", s(a, "content"), "point", i(a, "point")));
        }
        List<Map<String, Object>> banners = new ArrayList<>();
        for (JsonObject b : objects(free.getAsJsonArray("active_banner_list"))) {
            banners.add(obj("type", i(b, "type"), "url", s.link(s(b, "url")), "title", s(b, "title"),
                    "key", i(b, "key"), "img_url", s.link(s(b, "img_url"))));
        }
        return obj("appTimeTaskCount", Math.max(0, i(free, "app_time_tasks") - s.count(u, "appTime")),
                "points", u.points, "active", u.active, "active_exchange_limit", i(free, "active_exchange_limit"),
                "userActiveList", userActive, "activeBannerList", banners,
                "rule", strings(free.getAsJsonArray("rule")), "taskList", taskList);
    }

    /** 领活跃度：任务须为可领取（2）；index 8/9/10 为使用时长奖励，每天 app_time_tasks 次，依次领取 */
    private Object collectActive(Req r) {
        User u = r.user();
        JsonObject free = s.section("free");
        String index = r.str("index");
        if (index.equals("8") || index.equals("9") || index.equals("10")) {
            int total = i(free, "app_time_tasks");
            int left = total - s.count(u, "appTime");
            if (left <= 0 || !index.equals(String.valueOf(8 + total - left))) {
                throw new Refusal("今日使用时长奖励已领取");
            }
            s.bump(u, "appTime");
            int award = i(free, "app_time_active");
            s.credit(u, "active", "appTime", award);
            return new Reply("领取成功，活跃度+" + award, null);
        }
        for (JsonObject t : objects(free.getAsJsonArray("tasks"))) {
            if (!s(t, "index").equals(index)) {
                continue;
            }
            if (claimed(u, t)) {
                throw new Refusal("已经领取过了");
            }
            if (done(u, i(t, "type")) == 0) {
                throw new Refusal("任务还没有完成");
            }
            if (i(t, "type") == 5 || i(t, "type") == 6) {
                u.once.add("free" + index);
            } else {
                s.bump(u, "free" + index);
            }
            int award = i(t, "reward_num");
            s.credit(u, "active", "task" + index, award);
            return new Reply("领取成功，活跃度+" + award, null);
        }
        throw new Refusal("任务不存在");
    }

    /** MeHomeBean：task_status 1 未完成，3 已完成 */
    private Object userCenter(Req r) {
        User u = r.user();
        List<Map<String, Object>> taskList = new ArrayList<>();
        for (JsonObject t : objects(s.data.getAsJsonArray("me_tasks"))) {
            taskList.add(obj("key", i(t, "key"), "task_module", s(t, "task_module"), "title", s(t, "title"),
                    "reward_num", i(t, "reward_num"), "task_status", done(u, i(t, "key")) > 0 ? 3 : 1,
                    "img_url", s.link(s(t, "img_url"))));
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        for (JsonObject a : objects(s.data.getAsJsonArray("me_ads"))) {
            String urlid = s(a, "urlid");
            ads.add(obj("ad_img", s.link(s(a, "ad_img")), "is_type", s(a, "is_type"),
                    "urlid", s(a, "is_type").equals("1") ? urlid : s.link(urlid), "ad_name", s(a, "ad_name"),
                    "ad_link", s(a, "ad_link")));
        }
        return obj("taskList", taskList, "adArr", ads);
    }

    // ---- 老虎机 ----

    private int giftDone(User u, int type) {
        return done(u, type == 2 ? 11 : type == 18 ? 7 : type);
    }

    /** 每天 base_allow 次，当天每日任务都完成再加 task_bonus 次 */
    private int slotTotal(User u) {
        JsonObject slot = s.section("slot");
        for (JsonObject t : objects(slot.getAsJsonArray("tasks"))) {
            if (giftDone(u, i(t, "type")) < i(t, "total_num")) {
                return i(slot, "base_allow");
            }
        }
        return i(slot, "base_allow") + i(slot, "task_bonus");
    }

    private Object slotIndex(Req r) {
        User u = r.user();
        JsonObject slot = s.section("slot");
        List<Map<String, Object>> taskList = new ArrayList<>();
        for (JsonObject t : objects(slot.getAsJsonArray("tasks"))) {
            taskList.add(obj("task_name", s(t, "task_name"), "complete_num", Math.min(giftDone(u, i(t, "type")), i(t, "total_num")),
                    "total_num", i(t, "total_num"), "task_logo", s.link(s(t, "task_logo")), "type", i(t, "type")));
        }
        int total = slotTotal(u);
        int drawn = s.count(u, "draw");
        return obj("process_rate", Math.min(100, drawn * 100 / total), "slot_allow_num", Math.max(0, total - drawn),
                "slot_total_num", String.valueOf(total), "show_prize", s.link(s(slot, "show_prize")),
                "winner_list", new ArrayList<>(slotWinners), "task_list", taskList);
    }

    private Object slotPopup() {
        boolean show = i(s.section("config"), "show_slot_machine") == 1;
        List<Map<String, Object>> prizes = new ArrayList<>();
        if (show) {
            for (JsonObject p : objects(s.section("slot").getAsJsonArray("prizes"))) {
                prizes.add(obj("prize_id", s(p, "prize_id"), "prize_name", s(p, "prize_name"), "prize_type", s(p, "prize_type"),
                        "prize_img", s.link(s(p, "prize_img")), "point_num", s(p, "point_num"), "show_tip", s(p, "show_tip"),
                        "base_prize", s(p, "base_prize"), "winning_rate", s(p, "winning_rate")));
            }
        }
        return obj("show_slot_machine", show ? "1" : "0", "popup_prize", prizes);
    }

    /** 用掉一次机会，按权重抽奖（none_weight 为不中），记下待领取的抽奖记录 */
    private Object draw(Req r) {
        User u = r.user();
        JsonObject slot = s.section("slot");
        if (s.count(u, "draw") >= slotTotal(u)) {
            throw new Refusal("今日抽奖次数已用完");
        }
        s.bump(u, "draw");
        List<JsonObject> prizes = objects(slot.getAsJsonArray("prizes"));
        int sum = i(slot, "none_weight");
        for (JsonObject p : prizes) {
            sum += i(p, "weight");
        }
        int pick = s.random.nextInt(sum) - i(slot, "none_weight");
        JsonObject prize = null;
        for (JsonObject p : prizes) {
            if (pick >= 0 && pick < i(p, "weight")) {
                prize = p;
            }
            pick -= i(p, "weight");
        }
        draws.add(new Draw(u.id, prize));
        List<String> images = new ArrayList<>();
        if (prize != null) {
            for (int k = 0; k < 3; k++) {
                images.add(s.link(s(prize, "prize_img")));
            }
        } else {
            for (String img : strings(slot.getAsJsonArray("blank_images"))) {
                images.add(s.link(img));
            }
        }
        return new Reply(prize == null ? "很遗憾，没有中奖" : "恭喜抽中" + s(prize, "prize_name"),
                obj("img_list", images, "point_num", prize == null ? "0" : s(prize, "point_num"), "record_id", draws.size()));
    }

    /** vedioReward source 17：领取 record_id 那次抽奖的奖品，只能一次 */
    static Object claimDraw(DuoyuServer s, User u, int recordId) {
        Games g = s.games;
        Draw d = recordId > 0 && recordId <= g.draws.size() ? g.draws.get(recordId - 1) : null;
        if (d == null || d.userId != u.id || d.prize == null) {
            throw new Refusal("没有可领取的奖品");
        }
        if (d.claimed) {
            throw new Refusal("奖品已经领取过了");
        }
        d.claimed = true;
        int point = Integer.parseInt(s(d.prize, "point_num"));
        Credit c = s.credit(u, "point", "slot", point);
        s.exchange(u, "slot", "老虎机奖品：" + s(d.prize, "prize_name"), s.link(s(d.prize, "prize_img")), "已发放" + point + "金币", "");
        g.slotWinners.add(0, "恭喜" + u.name + "抽中" + s(d.prize, "prize_name"));
        return new Reply("恭喜获得" + point + "金币", rewardBean(u, point, c.plId));
    }

    // ---- PK 答题 ----

    private int pkLeft(User u) {
        return Math.max(0, i(s.section("pk"), "answer_allow_num") - s.count(u, "pk"));
    }

    private Object pkIndex(Req r) {
        User u = r.user();
        return obj("rule_txt", s(s.section("pk"), "rule_txt"), "answer_allow_num", pkLeft(u), "winner_list", new ArrayList<>(pkWinners));
    }

    /** 开一局：随机题目与对手 */
    private Object pkQuestion(Req r) {
        User u = r.user();
        JsonObject pk = s.section("pk");
        if (pkLeft(u) <= 0) {
            throw new Refusal("今日挑战次数已用完");
        }
        List<JsonObject> bank = objects(pk.getAsJsonArray("questions"));
        Collections.shuffle(bank, s.random);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject q : bank.subList(0, Math.min(bank.size(), i(pk, "questions_per_game")))) {
            list.add(obj("title", s(q, "title"), "option1", s(q, "option1"), "option2", s(q, "option2"),
                    "option3", s(q, "option3"), "option4", s(q, "option4"), "answer", s(q, "answer")));
        }
        List<String> names = strings(pk.getAsJsonArray("opponents"));
        String answerId = String.valueOf(games.size() + 1);
        games.put(answerId, new Game(u.id));
        return obj("user_name", u.name, "pk_user_name", names.get(s.random.nextInt(names.size())),
                "answer_id", answerId, "question_list", list);
    }

    /** 结束一局：用掉一次机会；user_score 高于 pk_user_score 即赢，发金币和活跃度 */
    private Object pkReward(Req r) {
        User u = r.user();
        Game g = games.get(r.str("answer_id"));
        if (g == null || g.userId != u.id || g.closed) {
            throw new Refusal("本局挑战已结束");
        }
        g.closed = true;
        s.bump(u, "pk");
        JsonObject pk = s.section("pk");
        if (r.num("user_score") <= r.num("pk_user_score")) {
            return new Reply("挑战失败", obj("answer_allow_num", pkLeft(u), "point_num", 0, "active_num", 0));
        }
        int point = i(pk, "win_point");
        int active = i(pk, "win_active");
        s.credit(u, "point", "pk", point);
        s.credit(u, "active", "pk", active);
        pkWinners.add(0, u.name + "挑战成功获得" + point + "金币");
        return new Reply("挑战成功", obj("answer_allow_num", pkLeft(u), "point_num", point, "active_num", active));
    }

    // ---- 答题（能量） ----

    private Object datiConfig(Req r) {
        User u = r.user();
        JsonObject a = s.section("answer");
        List<Map<String, Object>> cats = new ArrayList<>();
        for (JsonObject c : objects(a.getAsJsonArray("categories"))) {
            cats.add(obj("cate_id", s(c, "cate_id"), "name", s(c, "name")));
        }
        return obj("category_list", cats, "energy", s.energy(u), "need_point", s(a, "need_point"), "points", u.points,
                "rule", s(a, "rule"), "sys_energy", i(a, "sys_energy"));
    }

    /** 花 1 点能量开一次答题任务（也算广告位 16 的一次） */
    private Object datiTask(Req r) {
        User u = r.user();
        JsonObject a = s.section("answer");
        if (!Accounts.underLimit(s, u, 16)) {
            throw new Refusal("太烧脑了，休息一下，明天再来吧~");
        }
        List<JsonObject> bank = new ArrayList<>();
        for (JsonObject q : objects(a.getAsJsonArray("questions"))) {
            if (s(q, "cate_id").equals(r.str("cate_id"))) {
                bank.add(q);
            }
        }
        if (bank.isEmpty()) {
            return obj("energy", s.energy(u), "question_list", new ArrayList<>(), "task_id", "");
        }
        if (s.energy(u) < 1) {
            throw new Refusal("能量不足，请先补充能量");
        }
        u.energy--;
        s.bump(u, "dati");
        Collections.shuffle(bank, s.random);
        String taskId = String.valueOf(tasks.size() + 1);
        Task task = new Task(u.id);
        tasks.put(taskId, task);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject q : bank.subList(0, Math.min(bank.size(), i(a, "questions_per_task")))) {
            String uqId = String.valueOf(asked.size() + 1);
            asked.put(uqId, new Asked(u.id, q));
            task.uqIds.add(uqId);
            List<Map<String, Object>> selects = new ArrayList<>();
            q.getAsJsonObject("select").entrySet().forEach(e -> selects.add(obj("key", e.getKey(), "value", e.getValue().getAsString())));
            list.add(obj("question", s(q, "question"), "select_list", selects, "uq_id", uqId));
        }
        return obj("energy", u.energy, "question_list", list, "task_id", taskId);
    }

    /** 判题：记下第一次作答；res_code 1 答对，0 答错，answer 为正确选项 */
    private Object answer(Req r) {
        User u = r.user();
        Asked q = asked.get(r.str("uq_id"));
        if (q == null || q.userId != u.id) {
            throw new Refusal("题目不存在");
        }
        if (q.answer == null) {
            q.answer = r.str("answer");
        }
        String right = s(q.question, "answer");
        return obj("res_code", right.equals(q.answer) ? 1 : 0, "answer", right);
    }

    /** 答题结果（award=false 只预览）或领取奖励（每个任务一次） */
    private Object taskAward(Req r, boolean award) {
        User u = r.user();
        Task t = tasks.get(r.str("task_id"));
        if (t == null || t.userId != u.id) {
            throw new Refusal("答题任务不存在");
        }
        int right = 0;
        for (String uqId : t.uqIds) {
            Asked q = asked.get(uqId);
            if (s(q.question, "answer").equals(q.answer)) {
                right++;
            }
        }
        int point = right * i(s.section("answer"), "award_per_right");
        int plId = 0;
        if (award) {
            if (t.awarded) {
                throw new Refusal("奖励已经领取过了");
            }
            t.awarded = true;
            s.bump(u, "answer");
            if (point > 0) {
                plId = s.credit(u, "point", "answer", point).plId;
            }
        }
        return obj("award_point", point, "right_num", right, "user_point", u.points, "pl_id", plId);
    }

    /** 用 need_point 金币把能量补满 */
    private Object exchangeEnergy(Req r) {
        User u = r.user();
        JsonObject a = s.section("answer");
        if (s.energy(u) >= i(a, "sys_energy")) {
            throw new Refusal("能量已满");
        }
        int cost = Integer.parseInt(s(a, "need_point"));
        if (u.points < cost) {
            throw new Refusal("金币不足");
        }
        s.credit(u, "point", "energy", -cost);
        u.energy = i(a, "sys_energy");
        return new Reply("兑换成功，能量已补满", obj("user_point", u.points));
    }

    /** vedioReward source 2 referer 2：看视频补 1 点能量 */
    static Object restoreEnergy(DuoyuServer s, User u) {
        if (s.energy(u) >= i(s.section("answer"), "sys_energy")) {
            throw new Refusal("能量已满");
        }
        u.energy++;
        return new Reply("能量+1", rewardBean(u, 0, 0));
    }
}
