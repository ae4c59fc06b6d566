/*
 * Part of stubs/server, the replacement of the app's backend: content from the data file — categories, articles
 * (list, search, detail), banners, QQ group, update info — and the flash sale (sessions computed from the clock,
 * stock and purchases kept in memory).
 */
package com.melrevia.duoyu.server;

import com.google.gson.JsonObject;
import com.melrevia.duoyu.server.DuoyuServer.Credit;
import com.melrevia.duoyu.server.DuoyuServer.Refusal;
import com.melrevia.duoyu.server.DuoyuServer.Reply;
import com.melrevia.duoyu.server.DuoyuServer.Req;
import com.melrevia.duoyu.server.DuoyuServer.User;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.melrevia.duoyu.server.DuoyuServer.i;
import static com.melrevia.duoyu.server.DuoyuServer.obj;
import static com.melrevia.duoyu.server.DuoyuServer.objects;
import static com.melrevia.duoyu.server.DuoyuServer.rewardBean;
import static com.melrevia.duoyu.server.DuoyuServer.s;

final class Content {

    private final DuoyuServer s;
    /** 秒杀已售数量：场次日期 + item_id → 件数 */
    private final Map<String, Integer> sold = new HashMap<>();
    /** 秒杀抢到的用户：场次日期 + flash_sale_id → 滚动文字 */
    private final Map<String, List<String>> buyers = new HashMap<>();

    private Content(DuoyuServer s) {
        this.s = s;
    }

    static void register(DuoyuServer s) {
        Content c = new Content(s);
        s.action("index", r -> c.categories("welfare_categories"));
        s.action("strategy", r -> c.categories("strategy_categories"));
        s.action("articleList", c::articleList);
        s.action("articleDetail", c::articleDetail);
        s.action("getQqGroup", r -> {
            JsonObject g = s.section("qq_group");
            return obj("status", i(g, "status"), "qq_group", s(g, "qq_group"), "key", s(g, "key"));
        });
        s.path("index/api/getBanner", c::banner);
        s.path("index/api/update", r -> c.update());
        s.path("index/flashsale/index", r -> obj("list", c.sessions()));
        s.path("index/flashsale/now_activity", r -> c.sessions().get(0));
        s.path("index/flashsale/exchange", c::flashExchange);
    }

    static JsonObject article(DuoyuServer s, String articleId) {
        for (JsonObject a : objects(s.data.getAsJsonArray("articles"))) {
            if (s(a, "article_id").equals(articleId)) {
                return a;
            }
        }
        return null;
    }

    private Object categories(String key) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject c : objects(s.data.getAsJsonArray(key))) {
            list.add(obj("cate_id", s(c, "cate_id"), "cate_name", s(c, "cate_name")));
        }
        return obj("cateArr", list);
    }

    /** 按分类分页；带 keyword 时（api 的搜索）按标题搜全部文章 */
    private Object articleList(Req r) {
        String keyword = r.str("keyword").trim();
        boolean search = r.q.containsKey("keyword");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject a : objects(s.data.getAsJsonArray("articles"))) {
            if (search ? !keyword.isEmpty() && s(a, "title").contains(keyword) : s(a, "cate_id").equals(r.str("cate_id"))) {
                all.add(obj("article_id", s(a, "article_id"), "title", s(a, "title"), "url", s.link(s(a, "url")),
                        "point", s(a, "point"), "need_active", s(a, "need_active"), "tag", i(a, "tag"),
                        "img_url", s.link(s(a, "img_url")), "desc", s(a, "desc")));
            }
        }
        int page = Math.max(1, r.num("page"));
        int size = r.num("pageSize") > 0 ? r.num("pageSize") : 10;
        int from = Math.min(all.size(), (page - 1) * size);
        return obj("articleArr", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
    }

    private Object articleDetail(Req r) {
        JsonObject a = article(s, r.str("article_id"));
        if (a == null) {
            throw new Refusal("文章不存在");
        }
        return obj("article_id", s(a, "article_id"), "title", s(a, "title"), "content", s(a, "content"),
                "url", s.link(s(a, "url")), "point", s(a, "point"), "create_time", s(a, "create_time"));
    }

    private Object banner(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        JsonObject banners = s.section("banners");
        if (banners.has(r.str("position_id"))) {
            for (JsonObject b : objects(banners.getAsJsonArray(r.str("position_id")))) {
                String urlid = s(b, "urlid");
                list.add(obj("ad_img", s.link(s(b, "ad_img")), "ad_id", s(b, "ad_id"), "ad_name", s(b, "ad_name"),
                        "urlid", s(b, "is_type").equals("1") ? urlid : s.link(urlid), "is_type", s(b, "is_type")));
            }
        }
        return obj("adArr", list);
    }

    /** version_code 100 以下（含）表示没有新版本 */
    private Object update() {
        JsonObject u = s.section("update");
        return obj("version_code", String.valueOf(i(u, "version_code")), "version_name", s(u, "version_name"),
                "apk_url", s.link(s(u, "apk_url")), "apk_desc", DuoyuServer.strings(u.getAsJsonArray("apk_desc")),
                "version_need_update", u.get("version_need_update").getAsBoolean());
    }

    /**
     * 从正在进行的（或下一个）场次起的 3 个场次，今天的场次都过了就排到明天（is_tomorrow 1）。
     * countdown：未开始时为距开始的秒数，进行中为距结束的秒数。
     */
    private List<Map<String, Object>> sessions() {
        List<JsonObject> defs = objects(s.section("flash_sale").getAsJsonArray("sessions"));
        LocalDateTime now = s.nowTime();
        LocalDate today = now.toLocalDate();
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = 0; k < defs.size() * 2 && out.size() < 3; k++) {
            JsonObject def = defs.get(k % defs.size());
            LocalDate date = today.plusDays(k / defs.size());
            LocalDateTime start = LocalDateTime.of(date, LocalTime.parse(s(def, "game_time")));
            LocalDateTime end = start.plusMinutes(i(def, "minutes"));
            if (!end.isAfter(now)) {
                continue;
            }
            boolean open = !start.isAfter(now);
            String day = date.toString();
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject it : objects(def.getAsJsonArray("items"))) {
                int soldNum = sold.getOrDefault(day + "/" + s(it, "item_id"), 0);
                int status = soldNum >= i(it, "goods_num") ? 4 : open ? 1 : 2;
                items.add(obj("goods_name", s(it, "goods_name"), "status", status, "goods_id", s(it, "goods_id"),
                        "goods_num", i(it, "goods_num"), "exchange_active", s(it, "exchange_active"),
                        "image_url", s.link(s(it, "image_url")), "exchange_point", s(it, "exchange_point"),
                        "item_id", s(it, "item_id"), "exchange_num", String.valueOf(soldNum),
                        "cost_value", s(it, "cost_value"), "goods_short_name", s(it, "goods_short_name")));
            }
            out.add(obj("is_open", open ? 1 : 0, "is_tomorrow", date.isAfter(today) ? 1 : 0,
                    "game_time", s(def, "game_time"), "activity_start", String.valueOf(seconds(start)),
                    "activity_end", String.valueOf(seconds(end)), "flash_sale_id", s(def, "flash_sale_id"),
                    "countdown", (int) now.until(open ? end : start, ChronoUnit.SECONDS),
                    "flash_sale_setting_id", s(def, "flash_sale_setting_id"),
                    "carousel_list", new ArrayList<>(buyers.getOrDefault(day + "/" + s(def, "flash_sale_id"), List.of())),
                    "item", items));
        }
        return out;
    }

    private long seconds(LocalDateTime t) {
        return t.atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** 秒杀兑换：场次进行中、有库存、金币与活跃度够 */
    private Object flashExchange(Req r) {
        User u = r.user();
        String itemId = r.str("item_id");
        String qq = r.str("qq");
        r.checkSign("sign", "item_id=" + itemId + "&qq=" + qq + "&session_id=" + r.str("session_id") + "&time=" + r.str("time"));
        LocalDateTime now = s.nowTime();
        for (JsonObject def : objects(s.section("flash_sale").getAsJsonArray("sessions"))) {
            for (JsonObject it : objects(def.getAsJsonArray("items"))) {
                if (!s(it, "item_id").equals(itemId)) {
                    continue;
                }
                LocalDateTime start = LocalDateTime.of(now.toLocalDate(), LocalTime.parse(s(def, "game_time")));
                if (now.isBefore(start) || !now.isBefore(start.plusMinutes(i(def, "minutes")))) {
                    throw new Refusal("不在抢购时间内");
                }
                String key = now.toLocalDate() + "/" + itemId;
                if (sold.getOrDefault(key, 0) >= i(it, "goods_num")) {
                    throw new Refusal("已抢光");
                }
                int point = Integer.parseInt(s(it, "exchange_point"));
                if (u.points < point) {
                    throw new Refusal("金币不足");
                }
                if (u.active < Integer.parseInt(s(it, "exchange_active"))) {
                    throw new Refusal("活跃度不足");
                }
                Credit c = s.credit(u, "point", "flashsale", -point);
                sold.merge(key, 1, Integer::sum);
                buyers.computeIfAbsent(now.toLocalDate() + "/" + s(def, "flash_sale_id"), k -> new ArrayList<>())
                        .add(0, "恭喜" + u.name + "抢到了" + s(it, "goods_short_name"));
                s.exchange(u, "flashsale" + itemId, s(it, "goods_name"), s.link(s(it, "image_url")),
                        "秒杀消耗" + point + "金币", qq);
                return new Reply("抢购成功", rewardBean(u, point, c.plId));
            }
        }
        throw new Refusal("商品不存在");
    }
}
