/*
 * Replacement of the app's HTTP backend (both base URLs, https://app-server.example/ of http/HttpClient.java and
 * https://api.example/ of http/HttpClientKt.kt), written from the app's callers: plain Java on the JDK's
 * com.sun.net.httpserver, on 127.0.0.1 at a free port. Its data (articles, banners, items, questions, prizes,
 * config) comes from duoyu-server.json (stubs/server/data); users, sessions, balances and everything else are
 * kept in memory and computed from the requests. Every endpoint is a GET with query parameters and answers
 * {"result": int, "message": String, "data": ...}; result 1 is success, a refusal has another result and data null.
 */
package com.melrevia.duoyu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrevia.duoyu.app.Constants;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DuoyuServer {

    /** 一个用户（按设备号建立） */
    public static final class User {
        public final int id;
        public final String deviceId;
        public final String inviteCode;
        public final long createTime;
        public String name;
        public String picture;
        public String androidId = "";
        public String mobile = "";
        public String wxOpenid = "";
        public boolean bindPhone;
        public boolean bindWx;
        public int points;
        public int active;
        public Integer inviterId;
        /** 一次性的奖励与任务（如 "reward5"、"free3"） */
        public final Set<String> once = new HashSet<>();
        /** 签到：最后签到日、连续天数、签到记录 */
        public LocalDate lastSign;
        public int streak;
        public final Map<LocalDate, Integer> signDays = new LinkedHashMap<>();
        /** 答题能量（每天补满） */
        int energy;
        LocalDate energyDay;
        /** 当天的计数（签到、各来源奖励、挖宝、抽奖…），换天清零 */
        LocalDate day;
        final Map<String, Integer> counts = new HashMap<>();

        User(int id, String deviceId, long createTime) {
            this.id = id;
            this.deviceId = deviceId;
            this.inviteCode = "DY" + (100000 + id);
            this.createTime = createTime;
            this.name = "鱼友" + (10000 + id);
        }
    }

    /** 金币（kind "point"）或活跃度（kind "active"）的一笔记账，pl_id 为其编号 */
    public static final class Credit {
        public final int plId;
        public final int userId;
        public final String kind;
        public final String source;
        public final int amount;
        public boolean doubled;

        Credit(int plId, int userId, String kind, String source, int amount) {
            this.plId = plId;
            this.userId = userId;
            this.kind = kind;
            this.source = source;
            this.amount = amount;
        }
    }

    /** 兑换记录（文章兑换、秒杀、老虎机奖品、集卡兑换） */
    public static final class Exchange {
        public final int userId;
        public final String kind;
        public final String title;
        public final String image;
        public final String tip;
        public final String qq;
        public final long time;

        Exchange(int userId, String kind, String title, String image, String tip, String qq, long time) {
            this.userId = userId;
            this.kind = kind;
            this.title = title;
            this.image = image;
            this.tip = tip;
            this.qq = qq;
            this.time = time;
        }
    }

    /** 收到的一次日志上报：接口路径与全部参数 */
    public static final class LogEntry {
        public final String path;
        public final Map<String, String> params;

        LogEntry(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }

    /** 一条意见反馈 */
    public static final class Feedback {
        public final int userId;
        public final String content;
        public final String mobile;
        public final long time;

        Feedback(int userId, String content, String mobile, long time) {
            this.userId = userId;
            this.content = content;
            this.mobile = mobile;
            this.time = time;
        }
    }

    /** 拒绝：result 非 1，data 为 null，message 给出原因 */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message, null, false, false);
        }
    }

    /** 一次请求：参数与会话 */
    final class Req {
        final String path;
        final Map<String, String> q;

        Req(String path, Map<String, String> q) {
            this.path = path;
            this.q = q;
        }

        String str(String key) {
            String v = q.get(key);
            return v == null ? "" : v;
        }

        int num(String key) {
            try {
                return Integer.parseInt(str(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        User userOrNull() {
            return sessions.get(str("session_id"));
        }

        User user() {
            User u = userOrNull();
            if (u == null) {
                throw new Refusal("登录已失效，请重新登录");
            }
            return u;
        }

        /** 校验 MD5 签名：signed 为 "&key=" 之前的原文 */
        void checkSign(String param, String signed) {
            if (!md5(signed + "&key=" + Constants.APP_KEY_SIGN_GOLD).equalsIgnoreCase(str(param))) {
                throw new Refusal("签名错误");
            }
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    /** 回答：result（1 为成功）、message 与 data */
    static final class Reply {
        final int result;
        final String message;
        final Object data;

        Reply(int result, String message, Object data) {
            this.result = result;
            this.message = message;
            this.data = data;
        }

        Reply(String message, Object data) {
            this(1, message, data);
        }
    }

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final JsonObject data;
    final Random random = new Random();
    private volatile Clock clock = Clock.systemDefaultZone();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String url;
    private final Map<String, Handler> paths = new HashMap<>();
    private final Map<String, Handler> actions = new HashMap<>();

    // 内存中的状态
    final List<User> users = new ArrayList<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<Credit> credits = new ArrayList<>();
    final List<Exchange> exchanges = new ArrayList<>();
    final List<LogEntry> logs = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();
    final Map<String, String[]> smsCodes = new HashMap<>();
    Games games;
    Cards cards;

    private DuoyuServer(JsonObject data) throws IOException {
        this.data = data;
        Accounts.register(this);
        Content.register(this);
        Games.register(this);
        Cards.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "duoyu-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** 读入 duoyu-server.json，在 127.0.0.1 的空闲端口上启动 */
    public static DuoyuServer start() {
        try (InputStream in = DuoyuServer.class.getResourceAsStream("/duoyu-server.json")) {
            if (in == null) {
                throw new IllegalStateException("duoyu-server.json is not on the classpath");
            }
            return new DuoyuServer(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** "http://127.0.0.1:PORT/"：两个 base URL 都换成它 */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** 数据文件的内容（活的：改动立即生效，例如 update.version_code、config.is_show_ad） */
    public JsonObject data() {
        return data;
    }

    /** 换一个时钟（测试跨天、秒杀场次用） */
    public void setClock(Clock clock) {
        this.clock = clock;
    }

    // ---- 供测试读取的状态 ----

    public synchronized List<User> users() {
        return new ArrayList<>(users);
    }

    public synchronized User userByDevice(String deviceId) {
        for (User u : users) {
            if (u.deviceId.equals(deviceId)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userBySession(String sessionId) {
        return sessions.get(sessionId);
    }

    public synchronized List<Exchange> exchanges() {
        return new ArrayList<>(exchanges);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedbacks);
    }

    /** 某个日志接口收到的上报（path 如 "user/public/clickAdLog"） */
    public synchronized List<LogEntry> logs(String path) {
        List<LogEntry> list = new ArrayList<>();
        for (LogEntry e : logs) {
            if (e.path.equals(path)) {
                list.add(e);
            }
        }
        return list;
    }

    /** 最近一次发给该手机号的验证码，没有则为 null */
    public synchronized String smsCode(String mobile) {
        String[] code = smsCodes.get(mobile);
        return code == null ? null : code[0];
    }

    /** 用户今天某项计数（如 "sign"、"src2"、"collect"、"draw"、"pk"） */
    public synchronized int todayCount(User u, String key) {
        return count(u, key);
    }

    // ---- 路由 ----

    void path(String path, Handler h) {
        paths.put(path, h);
    }

    void action(String action, Handler h) {
        actions.put(action, h);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("page/")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><h3>多鱼</h3></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = path.equals("index/api/index") ? actions.get(q.get("action")) : paths.get(path);
            int status = 200;
            Reply reply;
            if (h == null) {
                status = 404;
                reply = new Reply(0, "接口不存在", null);
            } else {
                synchronized (this) {
                    try {
                        Object out = h.handle(new Req(path, q));
                        reply = out instanceof Reply ? (Reply) out : new Reply("成功", out);
                    } catch (Refusal e) {
                        reply = new Reply(0, e.getMessage(), null);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        status = 500;
                        reply = new Reply(0, "服务器错误", null);
                    }
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("result", reply.result);
            body.put("message", reply.message);
            body.put("data", reply.data);
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // 客户端已断开
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    // ---- 共用的规则 ----

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    long now() {
        return clock.millis() / 1000;
    }

    LocalDate today() {
        return LocalDate.now(clock);
    }

    LocalDateTime nowTime() {
        return LocalDateTime.now(clock);
    }

    static String timeText(long seconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    /** 数据文件里不带协议的图片/页面路径由本服务器提供 */
    String link(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return url + path;
    }

    User newUser(String deviceId) {
        User u = new User(users.size() + 1, deviceId, now());
        u.picture = link(s(data, "default_avatar"));
        users.add(u);
        return u;
    }

    String newSession(User u) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u);
        return sid;
    }

    int count(User u, String key) {
        if (!today().equals(u.day)) {
            u.day = today();
            u.counts.clear();
        }
        return u.counts.getOrDefault(key, 0);
    }

    void bump(User u, String key) {
        u.counts.put(key, count(u, key) + 1);
    }

    /** 记一笔账（金额可为负），改余额，返回带 pl_id 的记录 */
    Credit credit(User u, String kind, String source, int amount) {
        if (kind.equals("point")) {
            u.points += amount;
        } else {
            u.active += amount;
        }
        Credit c = new Credit(credits.size() + 1, u.id, kind, source, amount);
        credits.add(c);
        return c;
    }

    /** RewardGoldBean */
    static Map<String, Object> rewardBean(User u, int award, int plId) {
        return obj("award_point", award, "pl_id", plId, "user_point", u.points, "user_active", u.active);
    }

    Map<String, Object> userInfo(User u, String sessionId) {
        return obj("user_id", String.valueOf(u.id), "user_name", u.name, "points", u.points,
                "user_picture", u.picture, "session_id", sessionId, "is_bind_phone", u.bindPhone ? 1 : 0,
                "is_bind_wx", u.bindWx ? 1 : 0, "active", u.active);
    }

    void exchange(User u, String kind, String title, String image, String tip, String qq) {
        exchanges.add(new Exchange(u.id, kind, title, image, tip, qq, now()));
    }

    /** 今天能量（每天补满到 sys_energy） */
    int energy(User u) {
        if (!today().equals(u.energyDay)) {
            u.energyDay = today();
            u.energy = i(data.getAsJsonObject("answer"), "sys_energy");
        }
        return u.energy;
    }

    // ---- 小工具 ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsString());
        }
        return list;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject section(String key) {
        return data.getAsJsonObject(key);
    }
}
