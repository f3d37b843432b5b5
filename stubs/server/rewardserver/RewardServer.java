// Rewards-server replacement for tests: an in-memory HTTP server on 127.0.0.1 answering the app's ApiRequestService per device.
package rewardserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RewardServer {
    public static final int DEFAULT_PORT = 18765;
    public static final String NORMAL = "normal";
    static final double RATE = 10000.0;
    static final int[] DAY_POINTS = {100, 200, 300, 400, 500, 600, 1000};
    static final int[] POP_POINTS = {500, 800, 1000, 600, 1200, 900};
    static final int NEW_USER_POINTS = 3000;
    static final int PACKET_POINTS = 300;
    static final double[] WALLET = {0.3, 1, 5, 10};
    static final String DONE = "done";

    /** Template copied into every device seen for the first time. */
    public final Device defaults = new Device(null);
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, String> failing = new HashMap<>();
    private final Gson gson = new Gson();
    private final int port;
    private HttpServer server;
    private int dayOffset;

    public RewardServer() {
        this(DEFAULT_PORT);
    }

    public RewardServer(int port) {
        this.port = port;
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        HttpServer s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null) s.stop(0);
    }

    public synchronized Device device(String id) {
        return devices.computeIfAbsent(id, k -> new Device(defaults));
    }

    /** Makes every call to path fail with message; a null message lets it through again. */
    public synchronized void fail(String path, String message) {
        if (message == null) failing.remove(path);
        else failing.put(path, message);
    }

    public synchronized void advanceDays(int days) {
        dayOffset += days;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject in = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        String id = ex.getRequestHeaders().getFirst("X-Device");
        Map<String, Object> reply;
        synchronized (this) {
            try {
                reply = map("code", 0, "msg", "", "data", answer(path, device(id == null ? "" : id), in));
            } catch (Refusal r) {
                reply = map("code", 1, "msg", r.getMessage());
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(String path, Device d, JsonObject in) {
        if (failing.containsKey(path)) throw new Refusal(failing.get(path));
        LocalDate today = LocalDate.now().plusDays(dayOffset);
        d.refresh(today);
        switch (path) {
            case "config":
                return map("variant", d.variant, "modules", d.modules, "notice", d.notice);
            case "user/connect":
                d.connected = true;
                d.loggedIn |= flag(in, "login");
                return map("loggedIn", d.loggedIn);
            case "sign/list":
                return signList(d, today);
            case "sign/in": {
                if (today.equals(d.lastSign)) throw new Refusal("今日已签到");
                int days = streak(d, today);
                d.points += DAY_POINTS[days];
                d.signDays = days + 1;
                d.signTotal++;
                d.lastSign = today;
                d.signId = num(in, "id");
                return map("taskId", num(in, "id"), "points", DAY_POINTS[days]);
            }
            case "sign/double": {
                if (!today.equals(d.lastSign) || num(in, "id") != d.signId) throw new Refusal("任务不存在");
                if (today.equals(d.signDoubled)) throw new Refusal("今日已领取双倍");
                d.signDoubled = today;
                d.points += DAY_POINTS[d.signDays - 1];
                return map("taskId", d.signId, "points", DAY_POINTS[d.signDays - 1]);
            }
            case "points/preview":
                return preview(d);
            case "task/time": {
                String kind = text(in, "kind");
                if (!"NEWS".equals(kind) && !"VIDEO".equals(kind)) throw new Refusal("未知任务类型");
                return d.tasks.computeIfAbsent(kind, k -> new Task(++d.lastId, "NEWS".equals(k) ? 30 : 15, "NEWS".equals(k) ? 50 : 30));
            }
            case "task/reward": {
                Task t = d.tasks.get(text(in, "kind"));
                if (t == null || t.taskId != num(in, "taskId")) throw new Refusal("任务不存在");
                d.tasks.remove(text(in, "kind"));
                d.points += t.points;
                return map("taskId", t.taskId, "points", t.points);
            }
            case "bonus/pop":
                return d.pops;
            case "bonus/show":
                return bonus(d);
            case "bonus/take": {
                List<Pop> taken = new ArrayList<>();
                for (Pop p : d.pops) if (flag(in, "all") || p.id == num(in, "id")) taken.add(p);
                if (taken.isEmpty()) throw new Refusal("奖励不存在");
                for (Pop p : taken) {
                    d.bonusToday += p.points / RATE;
                    d.bonusOpen += p.points / RATE;
                    d.bonusTotal += p.points / RATE;
                }
                d.pops.removeAll(taken);
                return bonus(d);
            }
            case "bonus/extract": {
                double cash = in.get("cash").getAsDouble();
                if (cash < 0.3 || cash > round(d.bonusOpen)) throw new Refusal("可提取分红不足");
                d.bonusOpen = Math.max(0, d.bonusOpen - cash);
                record(d, today, cash);
                return bonus(d);
            }
            case "envelope/newuser":
                if (d.newUserRewarded) throw new Refusal("新人红包已领取");
                d.newUserRewarded = true;
                d.points += NEW_USER_POINTS;
                return map("taskId", ++d.lastId, "points", NEW_USER_POINTS);
            case "envelope/open": {
                long id = num(in, "taskId");
                if (id != 0 && id != d.packetId) throw new Refusal("红包不存在");
                if (d.collected.containsKey(d.packetId)) throw new Refusal("红包已领取");
                return pay(d, new Bubble(d.packetId, PACKET_POINTS, "redPacket", "红包"), 0, true);
            }
            case "envelope/offer":
                if (d.newUserRewarded) throw new Refusal("新人红包已领取");
                return map("taskId", ++d.lastId, "points", NEW_USER_POINTS);
            case "bubble/list":
                return d.bubbles;
            case "bubble/collect":
                return collect(d, in);
            case "bubble/more": {
                Bubble b = d.collected.get(num(in, "taskId"));
                if (b == null) throw new Refusal("气泡不存在");
                if (b.tookMore) throw new Refusal("奖励已领取");
                b.tookMore = true;
                boolean red = "redPacket".equals(b.bubbleType);
                int extra = red ? b.points : 3 * b.points - b.gained;
                d.points += extra;
                d.redEnvelopes += red ? 1 : 0;
                return map("doublePointsModel", map("points", extra, "redPackets", red ? 1 : 0), "previewModel", preview(d));
            }
            case "wallet/list": {
                List<Object> items = new ArrayList<>();
                for (int i = 0; i < WALLET.length; i++) items.add(map("taskId", i + 1, "coins", WALLET[i]));
                return items;
            }
            case "extract/list":
                return d.extracts;
            case "extract/submit":
                return extract(d, today, 0.3, d.cash);
            case "cash/red":
                return map("cash", extract(d, today, 0.3, d.cash).get("cash"), "points", d.points);
            case "wallet/withdraw": {
                int i = (int) num(in, "id") - 1;
                if (i < 0 || i >= WALLET.length) throw new Refusal("请选择提现金额");
                return extract(d, today, WALLET[i], WALLET[i]);
            }
            case "event":
                d.events.add(in);
                return true;
            default:
                throw new Refusal("未知接口 " + path);
        }
    }

    /** Takes cash from the device's cash into an extract record, when the device holds at least min. */
    private static Map<String, Object> extract(Device d, LocalDate today, double min, double cash) {
        if (d.cash < min) throw new Refusal("余额不足" + min + "元，暂不能提现");
        d.cash = round(d.cash - cash);
        return record(d, today, cash);
    }

    private static Map<String, Object> record(Device d, LocalDate today, double cash) {
        Map<String, Object> record = map("cash", round(cash), "status", "审核中", "time", today.toString());
        d.extracts.add(0, record);
        return record;
    }

    private static int streak(Device d, LocalDate today) {
        boolean going = today.equals(d.lastSign) || today.minusDays(1).equals(d.lastSign);
        return going && (d.signDays < 7 || today.equals(d.lastSign)) ? d.signDays : 0;
    }

    private static Object signList(Device d, LocalDate today) {
        boolean signed = today.equals(d.lastSign);
        int days = streak(d, today);
        List<Object> records = new ArrayList<>();
        for (int i = 0; i < 7; i++) records.add(map("pointsInfo", info(i, i < days)));
        return map("checkinRecords", records, "todayCheckedIn", signed, "checkinDaysTotal", d.signTotal,
                "checkinDays", days, "pointsInfo", info(signed ? days - 1 : days, signed));
    }

    private static Object info(int day, boolean taken) {
        return map("point", DAY_POINTS[day], "pointsStatus", taken ? DONE : "");
    }

    private static Object preview(Device d) {
        return map("totalPoints", d.points, "totalCash", round(d.cash), "exchange", round(d.points / RATE), "redEnvelopes", d.redEnvelopes);
    }

    private static Object bonus(Device d) {
        return map("historyBonus", round(d.bonusTotal), "nowHisBonus", round(d.bonusOpen), "nowBonusCash", round(d.bonusToday),
                "bonusRate", String.format("%.2f%%", Math.min(5, 1 + d.signTotal * 0.1)));
    }

    private static Object collect(Device d, JsonObject in) {
        Bubble b = null;
        for (Bubble x : d.bubbles) if (x.taskId == num(in, "taskId")) b = x;
        if (b == null) throw new Refusal("气泡不存在");
        if (DONE.equals(b.pointsStatus)) throw new Refusal("气泡已领取");
        if (flag(in, "clear")) d.bubbles.remove(b);
        return pay(d, b, num(in, "ecpm") > 0 ? b.points : 0, flag(in, "isRedPacket"));
    }

    private static Object pay(Device d, Bubble b, int extra, boolean red) {
        b.gained = b.points + extra;
        if (red) {
            d.cash += b.gained / RATE;
            d.redEnvelopes++;
        } else {
            d.points += b.gained;
        }
        b.pointsStatus = DONE;
        d.collected.put(b.taskId, b);
        return map("pointsBubble", map("taskId", b.taskId, "points", b.points, "doublePoints", extra, "gainTotalPoints", b.gained,
                "bubbleType", b.bubbleType, "title", b.title), "previewModel", preview(d));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static long num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsLong() : 0;
    }

    private static boolean flag(JsonObject o, String k) {
        return o.has(k) && o.get(k).getAsBoolean();
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** One device's state; tests may read and change it through RewardServer.device(id) or defaults. */
    public static final class Device {
        public String variant = NORMAL;
        public String notice;
        public final Map<String, Boolean> modules = new LinkedHashMap<>();
        public boolean connected, loggedIn, newUserRewarded;
        public int points, redEnvelopes, signDays, signTotal;
        public double cash, bonusToday, bonusOpen, bonusTotal;
        public LocalDate lastSign, signDoubled;
        public final Map<String, Task> tasks = new HashMap<>();
        public final List<Pop> pops = new ArrayList<>();
        public final List<Bubble> bubbles = new ArrayList<>();
        /** Bubbles and red packets paid out, by task id: each may take more once. */
        public final Map<Long, Bubble> collected = new HashMap<>();
        public final List<Map<String, Object>> extracts = new ArrayList<>();
        public final List<JsonObject> events = new ArrayList<>();
        long lastId, signId, packetId;
        LocalDate day;

        Device(Device template) {
            if (template == null) {
                modules.put("NEWS", true);
                modules.put("TAB_RECOMMEND_VIDEO_DRAW", true);
                return;
            }
            variant = template.variant;
            notice = template.notice;
            modules.putAll(template.modules);
            points = template.points;
            cash = template.cash;
        }

        void refresh(LocalDate today) {
            if (today.equals(day)) return;
            day = today;
            bonusToday = 0;
            pops.clear();
            for (int p : POP_POINTS) pops.add(new Pop((int) ++lastId, p));
            bubbles.clear();
            bubbles.add(new Bubble(++lastId, 100, "gold", "金币"));
            bubbles.add(new Bubble(++lastId, 200, "gold", "金币"));
            bubbles.add(new Bubble(++lastId, 300, "gold", "金币"));
            bubbles.add(new Bubble(++lastId, 500, "redPacket", "红包"));
            packetId = ++lastId;
        }
    }

    public static final class Task {
        public final long taskId;
        public final int remainTime, points;

        Task(long taskId, int remainTime, int points) {
            this.taskId = taskId;
            this.remainTime = remainTime;
            this.points = points;
        }
    }

    public static final class Pop {
        public final int id, points;

        Pop(int id, int points) {
            this.id = id;
            this.points = points;
        }
    }

    public static final class Bubble {
        public final long taskId;
        public final int points;
        public final String bubbleType, title;
        public String pointsStatus = "";
        public int gained;
        public boolean tookMore;

        Bubble(long taskId, int points, String bubbleType, String title) {
            this.taskId = taskId;
            this.points = points;
            this.bubbleType = bubbleType;
            this.title = title;
        }
    }
}
