// Stand-in for the app's server (stubs/server): its in-memory model, seeded from data.json beside
// this file. The router calls every handler inside synchronized (state), so handlers read and change
// these fields directly; the ticker and the test methods below lock the same object.
package com.teldaren.stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import pbbase.Base;

public class State {

    // ---- the data file ----
    static class Data {
        Settings settings; List<City> cities; List<Project> projects; List<Tec> technicians;
        List<CouponTpl> coupons; List<Recharge> recharges; List<PayChannel> payChannels; Labels labels;
        List<Banner> banners; List<String> banks; List<Agreement> cashAgreements; List<Poi> pois;
        Account account; List<SeedMsg> messages;
    }
    static class Settings {
        int update; String updateUrl, updateInstructions; boolean audit;
        List<Integer> vipDaysOfMonth; int payMinutes, ordersPerDay, tokenDays, codeMinutes;
        Fare fare; String privacyPrefix; List<HeadDress> headDress;
        Boolean vipDay; // set by tests to force a VIP day on or off; null follows vipDaysOfMonth
    }
    static class Fare { int startMetres, startCents, perKmCents, nightPercent; String nightFrom, nightTo; }
    static class HeadDress { int id; String url; }
    static class City { int id; String name, province, pinyin, letter; double lat, lng; boolean enabled; }
    static class Project {
        int id, minutes, nowPrice, vipPrice, originPrice, vip, payNum;
        String title, pic, label, remark;
    }
    static class Plan { int day; String from, to; }
    static class Review { String nick, grade, content; int daysAgo; List<String> labels; }
    static class Business { String licenseName, license, qualification, cardNo; }
    static class Tec {
        long uid; String nick, head, grade, describe, remark; double lat, lng;
        int city, label, status, orderNum, subscribe, creditScore, freeMetres, rangeMetres;
        List<Integer> projects; List<String> mainDescription, description, album;
        List<Plan> plans; List<Review> reviews; Business business;
        transient List<Comment> comments = new ArrayList<>();
    }
    static class CouponTpl { int id, type, money, condition, serviceId, city, days; boolean newUser; }
    static class Recharge { int id, vip; long price, give; }
    static class PayChannel { int payType, way; String payName; }
    static class Labels { List<String> evaluate, complaint, cancel; }
    static class Banner { String title, image, url; }
    static class Agreement { String name, url; }
    static class Poi { int city; String title, address, district; double lat, lng; }
    static class SeedMsg { int type; String title, content; }
    static class Account {
        long uid, phone, balance; String nick, head; int sex, vip, registeredDaysAgo;
        List<Integer> coupons; List<Long> follows; Address address; Certify certify; WithdrawAccount withdrawAccount;
    }
    static class Certify { String name, cardId; }

    // ---- runtime model ----
    static class Address {
        long id, phone; String name, province, city, district, address; double lat, lng;
    }
    static class WithdrawAccount {
        int status; long phone; String reason = "", fullName, idNumber, address, accountNumber, bankNo, bankName,
                bankArea, bankBranchName, idPhoto1, idPhoto2;
    }
    static class Coupon {
        int id, type, money, condition, serviceId, cityId, use = 1; long start, end; boolean announced; int oid;
    }
    static class Msg { long seq, time; int type; String title, content; }
    static class Withdrawal { int paymentType, status = 1; String account, bankName; long time, amount; }
    static class RechargeOrder { long id, price, give, time; int way, payStatus; }
    static class Invoice { int id, oid; long time, amount; int status = 1; }
    static class User {
        long uid, phone, balance, registered, writtenOff, agentUid, defaultAddress; String openid = "", nick, head;
        int sex, vip, enterStatus; boolean first; String inviteCode = "", jpush = "", lastLat = "", lastLng = "";
        String certName = "", certCard = ""; WithdrawAccount account; Map<String, String> invoiceAccount;
        Map<String, Object> tecApply; int launches, actives;
        List<Address> addresses = new ArrayList<>(); Set<Long> follows = new LinkedHashSet<>();
        List<Coupon> coupons = new ArrayList<>(); List<Msg> msgs = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>(); List<RechargeOrder> recharges = new ArrayList<>();
        List<Invoice> invoices = new ArrayList<>(); List<Consume> consumes = new ArrayList<>();
    }
    static class Consume { int oid; long payMoney, balance, time; }
    static class Line { int explainId, prodId, num, minutes; String name, pic; long price; boolean vip; }
    static class Comment {
        int id, oid; long uid, tecId, time; String nick, grade, content; List<String> tags = new ArrayList<>();
    }
    static class Refund { int id, oid, status; long amount, time; String remark; int type; } // type 1 refund, 2 cancel
    static class Order {
        int oid; String orderNo, remark = "", date, cancelReason = ""; long uid, tecId; Address addr;
        int periodId, distance, status, payType, commentId, complainId, invoiceId; boolean deleted;
        long appointment, created, payDeadline, paid, left, started, serviceEnd, completed, cancelled;
        long taxiCost, serviceTotal, couponReduction, serviceCouponReduction, payMoney, refunded;
        int ticketId; boolean vipOrder; List<Line> lines = new ArrayList<>();
    }
    static class Session { long uid, expires; boolean replaced; }
    static class Code { long phone, expires; String code; boolean used; }
    static class FareLog { long tecId, addressId; int distance, cost; }

    static class ApiError extends RuntimeException {
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    /** Token unknown, expired or revoked: the app logs out (CustomToast.showServiceToast). */
    static final int TOKEN_INVALID = 1024;
    /** The account logged in again elsewhere, so this token was replaced: login with the task cleared. */
    static final int TOKEN_REPLACED = 429;
    static final int ERROR = 1;
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final SecureRandom RANDOM = new SecureRandom();

    final Settings settings;
    final List<City> cities;
    final Map<Integer, Project> projects = new LinkedHashMap<>();
    final Map<Long, Tec> tecs = new LinkedHashMap<>();
    final Map<Integer, CouponTpl> couponTpls = new LinkedHashMap<>();
    final Data data;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<Long, FareLog> fareLogs = new HashMap<>();
    final Map<Integer, Refund> refunds = new LinkedHashMap<>();
    final Map<String, String> certifications = new HashMap<>(); // certifyId -> "uid|name|card"
    final Map<String, String> ossKeys = new HashMap<>(); // accessKeyId -> secret
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> log = new ArrayList<>();
    final List<String> reports = new ArrayList<>(); // launches, activations, locations, push ids
    final long started = System.currentTimeMillis();
    ImSocket im;
    long nextUid = 100001, nextAddress = 1, nextSeq = 1, nextFareLog = 1;
    int nextOid = 1, nextCoupon = 1, nextComment = 1, nextExplain = 1, nextRefund = 1, nextInvoice = 1, nextComplaint = 1;

    State() {
        data = new Gson().fromJson(new InputStreamReader(State.class.getResourceAsStream("data.json"),
                StandardCharsets.UTF_8), Data.class);
        settings = data.settings;
        cities = data.cities;
        data.projects.forEach(p -> projects.put(p.id, p));
        data.coupons.forEach(c -> couponTpls.put(c.id, c));
        long now = System.currentTimeMillis();
        for (Tec t : data.technicians) {
            tecs.put(t.uid, t);
            for (Review r : t.reviews) {
                Comment c = new Comment();
                c.id = nextComment++; c.tecId = t.uid; c.nick = r.nick; c.grade = r.grade; c.content = r.content;
                c.tags.addAll(r.labels); c.time = now - r.daysAgo * 86400000L;
                t.comments.add(c);
            }
        }
        Account a = data.account;
        User u = new User();
        u.uid = a.uid; u.phone = a.phone; users.put(u.uid, u); nextUid = a.uid + 1;
        u.nick = a.nick; u.head = a.head; u.sex = a.sex; u.vip = a.vip; u.balance = a.balance;
        u.registered = now - a.registeredDaysAgo * 86400000L;
        a.coupons.forEach(id -> grant(u, couponTpls.get(id)).announced = true);
        u.follows.addAll(a.follows);
        Address ad = a.address; ad.id = nextAddress++; u.addresses.add(ad); u.defaultAddress = ad.id;
        u.certName = a.certify.name; u.certCard = a.certify.cardId; u.account = a.withdrawAccount;
        for (SeedMsg m : data.messages) message(u, m.type, m.title, m.content);
    }

    // ---- helpers ----
    static ApiError fail(int code, String msg) { return new ApiError(code, msg); }
    static ApiError fail(String msg) { return new ApiError(ERROR, msg); }
    static String time(long millis) { return millis == 0 ? "" : TIME.format(Instant.ofEpochMilli(millis).atZone(ZONE)); }
    static String date(long millis) { return DATE.format(Instant.ofEpochMilli(millis).atZone(ZONE)); }
    static long millis(LocalDateTime t) { return t.atZone(ZONE).toInstant().toEpochMilli(); }
    static double num(String s) { try { return Double.parseDouble(s); } catch (Exception e) { return Double.NaN; } }
    static String hex(int bytes) {
        byte[] b = new byte[bytes]; RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString();
    }

    /** Great-circle distance in metres. */
    static int metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * r * Math.asin(Math.sqrt(h)));
    }

    void log(String line) {
        String l = time(System.currentTimeMillis()) + " " + line;
        log.add(l);
        System.out.println("[stub-server] " + l);
    }

    City city(int id) { return cities.stream().filter(c -> c.id == id).findFirst().orElse(null); }
    City cityByName(String name) { return cities.stream().filter(c -> c.name.equals(name)).findFirst().orElse(null); }

    Tec tec(long uid) {
        Tec t = tecs.get(uid);
        if (t == null) throw fail("理疗师不存在");
        return t;
    }

    boolean isVipDay() {
        if (settings.vipDay != null) return settings.vipDay;
        return settings.vipDaysOfMonth.contains(LocalDate.now(ZONE).getDayOfMonth());
    }

    // ---- accounts and tokens ----
    User newUser(long phone, String openid) {
        User u = new User();
        u.uid = nextUid++; u.phone = phone; u.openid = openid; u.registered = System.currentTimeMillis();
        u.nick = "用户" + u.uid; u.head = "/img/user/default.png"; u.first = true;
        users.put(u.uid, u);
        for (CouponTpl t : couponTpls.values()) if (t.newUser) grant(u, t);
        message(u, 0, "欢迎使用", "欢迎来到上门理疗，新人优惠券已发放到您的账户");
        log("new user " + u.uid + (phone != 0 ? " phone " + phone : " openid " + openid));
        return u;
    }

    String login(User u) {
        for (Session s : sessions.values()) if (s.uid == u.uid) s.replaced = true;
        String token = hex(16);
        Session s = new Session();
        s.uid = u.uid; s.expires = System.currentTimeMillis() + settings.tokenDays * 86400000L;
        sessions.put(token, s);
        u.writtenOff = 0;
        return token;
    }

    /** The user of a token: 1024 when it is unknown or expired, 429 when a later login replaced it. */
    User user(String token) {
        Session s = token == null || token.isEmpty() ? null : sessions.get(token);
        if (s == null || s.expires < System.currentTimeMillis() || !users.containsKey(s.uid))
            throw fail(TOKEN_INVALID, "登录已失效，请重新登录");
        if (s.replaced) throw fail(TOKEN_REPLACED, "您的账号已在其他设备登录");
        return users.get(s.uid);
    }

    User user(Base.OyeBaseReq base) { return user(base.getToken()); }

    /** The user when the request carries a token, null for a logged-out request. */
    User optUser(Base.OyeBaseReq base) { return base.getToken().isEmpty() ? null : user(base); }

    String newCode(long phone) {
        if (String.valueOf(phone).length() != 11 || !String.valueOf(phone).startsWith("1")) throw fail("手机号格式错误");
        Code c = new Code();
        c.phone = phone; c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.expires = System.currentTimeMillis() + settings.codeMinutes * 60000L;
        String msgId = hex(8);
        codes.put(msgId, c);
        log("SMS to +86 " + phone + ": verification code " + c.code + " (msgid " + msgId + ")");
        return msgId;
    }

    /** Checks and uses up a code sent to this phone. */
    void checkCode(long phone, String code, String msgId) {
        Code c = codes.get(msgId);
        if (c == null || c.phone != phone || c.used || c.expires < System.currentTimeMillis()) throw fail("验证码已失效，请重新获取");
        if (!c.code.equals(code)) throw fail("验证码错误");
        c.used = true;
    }

    User userByPhone(long phone) {
        return users.values().stream().filter(u -> u.phone == phone && phone != 0).findFirst().orElse(null);
    }

    // ---- coupons and messages ----
    Coupon grant(User u, CouponTpl t) {
        Coupon c = new Coupon();
        c.id = nextCoupon++; c.type = t.type; c.money = t.money; c.condition = t.condition; c.serviceId = t.serviceId;
        c.cityId = t.city; c.start = System.currentTimeMillis(); c.end = c.start + t.days * 86400000L;
        if (t.type == 4) c.money = projects.get(t.serviceId).nowPrice; // a project coupon pays one of its project
        u.coupons.add(c);
        return c;
    }

    /** 1 unused, 2 used, 3 expired. */
    static int use(Coupon c) { return c.use == 2 ? 2 : c.end < System.currentTimeMillis() ? 3 : 1; }

    void message(User u, int type, String title, String content) {
        Msg m = new Msg();
        m.seq = nextSeq++; m.type = type; m.time = System.currentTimeMillis(); m.title = title; m.content = content;
        u.msgs.add(m);
    }

    // ---- technicians: plans and fares ----
    static final int SLOT = 30; // minutes of a plan period; periodId = minute of day / SLOT

    static int minute(String hhmm) { String[] p = hhmm.split(":"); return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]); }

    /** Periods the technician works on a date (yyyy-MM-dd), from the plan of that day offset from today. */
    List<Integer> periods(Tec t, String date) {
        List<Integer> list = new ArrayList<>();
        long day = LocalDate.now(ZONE).until(LocalDate.parse(date), java.time.temporal.ChronoUnit.DAYS);
        for (Plan p : t.plans) if (p.day == day) for (int m = minute(p.from); m <= minute(p.to); m += SLOT) list.add(m / SLOT);
        return list;
    }

    static long slotStart(String date, int periodId) {
        return millis(LocalDate.parse(date).atStartOfDay().plusMinutes((long) periodId * SLOT));
    }

    static boolean active(Order o) {
        return o.status != 20 && o.status != 70 && o.status != 71 && o.status != 110 && o.status != 130 && o.status != 90;
    }

    long minutes(Order o) { return o.lines.stream().mapToLong(l -> (long) l.minutes * l.num).sum(); }

    /** Whether an active order of the technician covers [from, to). */
    boolean booked(long tecId, long from, long to, int exceptOid) {
        for (Order o : orders.values()) {
            if (o.tecId != tecId || !active(o) || o.oid == exceptOid) continue;
            long end = o.serviceEnd != 0 ? o.serviceEnd : o.appointment + minutes(o) * 60000;
            if (o.appointment < to && end > from) return true;
        }
        return false;
    }

    /** Trip cost from the technician to a point: free within the technician's free distance. */
    int fare(Tec t, int distance, int periodId) {
        if (distance <= t.freeMetres) return 0;
        Fare f = settings.fare;
        long cost = f.startCents + Math.max(0, (long) Math.ceil((distance - f.startMetres) / 1000.0)) * f.perKmCents;
        int m = periodId * SLOT, from = minute(f.nightFrom), to = minute(f.nightTo);
        if (m >= from || m < to) cost = cost * f.nightPercent / 100;
        return (int) cost;
    }

    // ---- orders ----
    /** Statuses and what the app shows for them (OrderDetailsHelper). */
    static String statusMsg(int status) {
        switch (status) {
            case 0: return "待支付";
            case 20: return "已关闭";
            case 50: return "待接单";
            case 51: return "待联系理疗师";
            case 52: return "理疗师已出发";
            case 53: return "理疗师已到达";
            case 54: return "等待开始";
            case 60: return "服务中";
            case 70: return "理疗师拒单";
            case 71: return "已取消";
            case 100: return "服务中";
            case 101: return "服务暂停";
            case 110: return "理疗师取消";
            case 120: return "服务完成";
            case 130: return "已完成";
            default: return "订单状态" + status;
        }
    }

    /** Moves an order to a status (or keeps it after a change of its items), stamps its times, and pushes the change to the user's IM socket. */
    void setStatus(Order o, int status) {
        long now = System.currentTimeMillis();
        boolean changed = o.status != status;
        o.status = status;
        if (status == 52 && o.left == 0) o.left = now;
        if (status == 100 && o.started == 0) { o.started = now; o.serviceEnd = now + minutes(o) * 60000; }
        if (status == 130 && o.completed == 0) {
            o.completed = now;
            Tec t = tecs.get(o.tecId);
            if (t != null) t.orderNum++;
            User u = users.get(o.uid);
            CouponTpl rebate = couponTpls.values().stream().filter(c -> c.type == 3).findFirst().orElse(null);
            if (u != null && rebate != null && o.payMoney > 0) {
                grant(u, rebate);
                message(u, 2, "下单返利券到账", "订单" + o.orderNo + "已完成，返利券已发放到您的账户");
            }
        }
        User u = users.get(o.uid);
        if (u != null && (status == 20 || status == 70 || status == 71 || status == 110))
            u.coupons.stream().filter(k -> k.oid == o.oid && k.use == 2).forEach(k -> k.use = 1); // coupons come back
        if (u != null && changed) message(u, 3, "订单" + statusMsg(status), "您的订单" + o.orderNo + "状态已更新为：" + statusMsg(status));
        log("order " + o.oid + " -> " + status);
        if (im != null) im.push(o.uid, 1003, pbonline.Online.OrderStatusChangeAck.getDefaultInstance().toByteArray());
    }

    /** Time-driven changes: unpaid orders close at their deadline, services start and end on time. */
    void tick() {
        long now = System.currentTimeMillis();
        users.values().removeIf(u -> u.writtenOff != 0 && u.writtenOff + 7 * 86400000L < now);
        for (Order o : new ArrayList<>(orders.values())) {
            if (o.status == 0 && o.payDeadline < now) setStatus(o, 20);
            else if ((o.status == 51 || o.status == 52 || o.status == 53 || o.status == 54) && o.appointment <= now) setStatus(o, 100);
            else if ((o.status == 100 || o.status == 120) && o.serviceEnd <= now) setStatus(o, 130);
        }
    }

    Order order(User u, int oid) {
        Order o = orders.get(oid);
        if (o == null || o.uid != u.uid) throw fail("订单不存在");
        return o;
    }

    /** Credits a refund to the balance and records it (type 1 refund, 2 order cancelled). */
    Refund refund(User u, Order o, long amount, int type) {
        Refund r = new Refund();
        r.id = nextRefund++; r.oid = o.oid; r.amount = amount; r.time = System.currentTimeMillis(); r.type = type;
        r.status = 4;
        refunds.put(r.id, r);
        u.balance += amount; o.refunded += amount;
        return r;
    }

    // ---- methods for tests ----
    /** The technician's side: accept (51), leave (52), arrive (53), start (100), pause (101), finish (120/130), refuse (70). */
    public synchronized void tecAction(int oid, int status) { setStatus(orders.get(oid), status); }

    /** Reviews a withdrawal account: approved (status 1) or refused (3) with a reason. */
    public synchronized void reviewWithdrawAccount(long uid, boolean approve, String reason) {
        WithdrawAccount a = users.get(uid).account;
        a.status = approve ? 1 : 3; a.reason = approve ? "" : reason;
    }

    /** Reviews a refund application: paid to the balance (4) or refused (3). */
    public synchronized void reviewRefund(int refundId, boolean approve) {
        Refund r = refunds.get(refundId);
        Order o = orders.get(r.oid);
        if (approve) { r.status = 4; users.get(o.uid).balance += r.amount; o.refunded += r.amount; r.time = System.currentTimeMillis(); }
        else r.status = 3;
    }

    /** Reviews a technician application: approved (3) or refused (2). */
    public synchronized void reviewTecApply(long uid, boolean approve) { users.get(uid).enterStatus = approve ? 3 : 2; }

    /** The setting /lobby/check_update answers: 0 none, 1 forced, 2 optional. */
    public synchronized void setUpdate(int update) { settings.update = update; }

    /** Gives the user a coupon of this type (0-3: money off from a condition, in cents) for 30 days. */
    public synchronized void grantCoupon(long uid, int type, int money, int condition) {
        CouponTpl t = new CouponTpl();
        t.type = type; t.money = money; t.condition = condition; t.days = 30;
        grant(users.get(uid), t);
    }

    /** Forces a VIP day on or off; null follows the days of the data file. */
    public synchronized void setVipDay(Boolean vipDay) { settings.vipDay = vipDay; }

    /** The account fields the account jobs change, or null when there is no such account. */
    public synchronized Map<String, Object> account(long uid) {
        User u = users.get(uid);
        if (u == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", u.phone); m.put("openid", u.openid); m.put("nick", u.nick); m.put("sex", u.sex);
        m.put("head", u.head); m.put("certName", u.certName); m.put("writtenOff", u.writtenOff);
        return m;
    }

    public synchronized long balance(long uid) { return users.get(uid).balance; }

    public synchronized int orderStatus(int oid) { return orders.get(oid).status; }

    /** The reason the user gave when cancelling ("" until then). */
    public synchronized String cancelReason(int oid) { return orders.get(oid).cancelReason; }

    /** Takes the technician's week off the plan: no time is left to book (e.g. after the booking check). */
    public synchronized void clearPlans(long tecUid) { tecs.get(tecUid).plans.clear(); }

    /** What the order costs the user: projects and fare less coupon and project voucher. */
    public synchronized long payMoney(int oid) { return orders.get(oid).payMoney; }

    public synchronized List<String> reports() { return new ArrayList<>(reports); }

    /** A user's addresses, each as "name phone address @lat,lng", the default one ending in " 默认". */
    public synchronized List<String> addresses(long uid) {
        User u = users.get(uid);
        List<String> list = new ArrayList<>();
        for (Address a : u.addresses)
            list.add(a.name + " " + a.phone + " " + a.address + " @" + a.lat + "," + a.lng + (a.id == u.defaultAddress ? " 默认" : ""));
        return list;
    }

    public synchronized int messageCount(long uid) { return users.get(uid).msgs.size(); }

    /** The agent a user is bound to (0 for none) and the invite code the user came with. */
    public synchronized long agentUid(long uid) { return users.get(uid).agentUid; }

    public synchronized String inviteCode(long uid) { return users.get(uid).inviteCode; }

    /** A user's technician application status (0 none, 1 review, 2 refused, 3 approved) and its fields by name ("null" for none). */
    public synchronized String tecApply(long uid) {
        User u = users.get(uid);
        return u.enterStatus + " " + (u.tecApply == null ? null : new TreeMap<>(u.tecApply));
    }
}
