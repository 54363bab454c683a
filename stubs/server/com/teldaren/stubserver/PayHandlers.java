// Stand-in for the app's server (stubs/server): the pay paths /pay/... (booking checks, fares,
// orders and their actions, payment, comments, refunds, recharge, balance). Paying by balance is
// this server's own bookkeeping; WeChat, Alipay and SandPay are billing: the answer only carries
// the data their SDKs take, and the order or recharge stays unpaid.
package com.teldaren.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import pbpay.Pay;

class PayHandlers {

    /** Ways of paying, as PayResultEvent numbers them. */
    static final int WE_CHAT = 1, ALIPAY = 2, BALANCE = 3, WE_CHAT_HFB = 4, ALIPAY_HFB = 5, WE_CHAT_SD = 6;
    static final Set<Integer> IN_SERVICE = Set.of(51, 52, 53, 54, 60, 100, 101, 120);
    static final Set<Integer> DELETABLE = Set.of(130, 1, 2, 11, 20, 30, 50, 53, 54, 70, 71, 90, 110);
    static final Set<Integer> CANCELLABLE = Set.of(0, 10, 40, 51, 52, 60, 61, 80, 81, 100);
    static final Set<Integer> CANCELLED = Set.of(20, 70, 71, 90, 110);

    static long unit(State s, State.Project p, State.User u) { return s.isVipDay() && u.vip > 0 ? p.vipPrice : p.nowPrice; }

    static Pay.OrderExplain explain(State.Line l, StubServer.Call c) {
        return Pay.OrderExplain.newBuilder().setExplainId(l.explainId).setProdId(l.prodId).setProdName(l.name).setProdPic(c.url(l.pic))
                .setProdSinglePrice(l.price).setPayNum(l.num).setProdDuration(l.minutes * 60).setIsVipOrder(l.vip).build();
    }

    static List<Pay.OrderExplain> explains(State.Order o, StubServer.Call c) {
        return o.lines.stream().map(l -> explain(l, c)).collect(Collectors.toList());
    }

    static Pay.OrderItem item(State s, State.Order o, StubServer.Call c) {
        State.Tec t = s.tecs.get(o.tecId);
        return Pay.OrderItem.newBuilder().setOid(o.oid).setDate(State.time(o.appointment).substring(0, 16)).setOrderStatus(o.status)
                .setStatus(o.status).setStatusMsg(State.statusMsg(o.status)).setStatusMsgColor(PayHandlers.CANCELLED.contains(o.status) || o.status == 130 ? "#A8A8A8" : "#FE5E10")
                .setSumPrice(o.payMoney).setPayMoney(o.payMoney).setTaxiCost(o.taxiCost).setCommentId(o.commentId)
                .setTecNick(t.nick).setTecHead(c.url(t.head)).setGrade(t.grade).addAllExplainOrderList(explains(o, c)).build();
    }

    static Pay.OrderProgress step(int id, String name, long time) {
        return Pay.OrderProgress.newBuilder().setId(id).setProgressName(name).setStatus(time == 0 ? 0 : 1).setFinishTime(State.time(time)).build();
    }

    static Pay.OrderInfoRsp.Builder info(State s, State.Order o, StubServer.Call c) {
        State.Tec t = s.tecs.get(o.tecId);
        return Pay.OrderInfoRsp.newBuilder().setOrderNo(o.orderNo).setOrderStatus(o.status).setNowStatusMsg(State.statusMsg(o.status))
                .setTecId(t.uid).setTecNick(t.nick).setTecHead(c.url(t.head)).setUserRealName(o.addr.name).setPhone(o.addr.phone)
                .setAddress(o.addr.address).setDistance(LobbyHandlers.distanceText(o.distance)).setRemark(o.remark)
                .setServiceDuration(s.minutes(o) + "分钟").setAppointmentTime(State.time(o.appointment).substring(0, 16))
                .setOrderTime(State.time(o.created)).setPayTime(State.time(o.paid)).setLeaveTime(State.time(o.left))
                .setCompleteTime(State.time(o.completed)).setServerTime(State.time(System.currentTimeMillis()))
                .setServiceEndTime(State.time(o.serviceEnd)).setPayCountdownUtc(o.payDeadline / 1000).setPayType(o.payType)
                .setPayMoney((int) o.payMoney).setTaxiCost((int) o.taxiCost).setServiceTotalMoney(o.serviceTotal)
                .setCouponReduction(o.couponReduction).setServiceCouponReduction(o.serviceCouponReduction)
                .setCommentId(o.commentId).setComplainId(o.complainId).setInvoiceId(o.invoiceId)
                .setShowUserPhoneCall(IN_SERVICE.contains(o.status)).addAllExplainOrderList(explains(o, c))
                .addProgressList(step(1, "下单", o.paid)).addProgressList(step(2, "接单", o.paid))
                .addProgressList(step(3, "出发", o.left)).addProgressList(step(4, "开始服务", o.started))
                .addProgressList(step(5, "服务完成", o.completed));
    }

    /** The answer for an outside payment: what the pay SDK of that way takes. Nothing is paid here. */
    static String[] billing(State s, int way, String orderNo, long amount) {
        String data = "", url = "";
        long ts = System.currentTimeMillis() / 1000;
        switch (way) {
            case WE_CHAT:
                // The sign and noncestr here are random hex from State.hex, not a signature
                // computed over the other fields with the merchant key as WeChat Pay requires, and
                // the prepayid is made up from the time and order number rather than issued by
                // WeChat, so the app SDK cannot complete a real payment with this data.
                data = "{\"appid\":\"wx0000000000000000\",\"partnerid\":\"1900000000\",\"prepayid\":\"wx" + ts + orderNo
                        + "\",\"noncestr\":\"" + State.hex(8) + "\",\"timestamp\":" + ts + ",\"sign\":\"" + State.hex(16) + "\"}";
                break;
            case ALIPAY:
                // Unlike a real Alipay app order string, whose sign is an RSA signature over the
                // parameters, this one ends in random hex, so Alipay would reject it if the SDK
                // sent it on.
                url = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + ts
                        + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount / 100.0 + "\"}&sign=" + State.hex(16);
                break;
            case WE_CHAT_HFB: case ALIPAY_HFB: case WE_CHAT_SD:
                data = orderNo;
                break;
            default:
                throw State.fail("不支持的支付方式");
        }
        s.log("billing " + orderNo + " way " + way + " amount " + amount + ": awaiting payment");
        return new String[]{data, url};
    }

    static Pay.CommonItem common(State s, State.Order o, State.Comment k, StubServer.Call c) {
        State.Tec t = s.tecs.get(o != null ? o.tecId : k.tecId);
        Pay.CommonItem.Builder b = Pay.CommonItem.newBuilder().setTecId(t.uid).setTecNick(t.nick).setTecHead(c.url(t.head)).setTecGrade(t.grade);
        if (o != null) {
            b.setOid(o.oid).setOrderTime(State.time(o.created)).setSumPrice(o.payMoney);
            o.lines.forEach(l -> b.addProds(Pay.CommonProd.newBuilder().setProdName(l.name).setNum(l.num).setPrice(l.price)));
        }
        if (k != null) b.setCommentId(k.id).setGrade(k.grade).addAllTags(k.tags).setContent(k.content).setCommonTime(State.time(k.time));
        return b.build();
    }

    static State.Comment comment(State s, State.Order o) {
        return s.tecs.get(o.tecId).comments.stream().filter(k -> k.id == o.commentId).findFirst().orElse(null);
    }

    static void regrade(State.Tec t) {
        t.grade = String.format("%.1f", t.comments.stream().mapToDouble(k -> State.num(k.grade)).average().orElse(5.0));
    }

    static State.Address addressOf(State.User u, long id) { return LobbyHandlers.address(u, id); }

    static void register(StubServer r, State s) {
        // ---- booking ----
        // 687: the technician has no time (resting or fully booked), shown as a dialog
        r.proto("/pay/check_before_order", Pay.CheckBeforeOrderRsp.class, c -> {
            Pay.CheckBeforeOrderReq q = Pay.CheckBeforeOrderReq.parseFrom(c.body);
            s.user(q.getBase());
            State.Tec t = s.tec(q.getTecId());
            if (t.status == 2) throw State.fail(687, t.nick + "休息中，暂不接单，请选择其他理疗师");
            int m = LobbyHandlers.distance(t, q.getLat(), q.getLng());
            if (m > t.rangeMetres) throw State.fail("您所在位置超出理疗师服务范围");
            if (LobbyHandlers.earliest(s, t).isEmpty()) throw State.fail(687, t.nick + "近7天已约满，请选择其他理疗师");
            return Pay.CheckBeforeOrderRsp.newBuilder();
        });
        r.proto("/pay/get_order_distance", Pay.GetOrderDistanceRsp.class, c -> {
            Pay.GetOrderDistanceReq q = Pay.GetOrderDistanceReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Tec t = s.tec(q.getTecId());
            State.Address a = addressOf(u, q.getAddressId());
            return Pay.GetOrderDistanceRsp.newBuilder().setDistance(State.metres(a.lat, a.lng, t.lat, t.lng)).setTecRange(t.rangeMetres);
        });
        // the trip cost for the technician to reach the address; the order takes it by selectLogId
        r.proto("/pay/select_address", Pay.SelectAddressRsp.class, c -> {
            Pay.SelectAddressReq q = Pay.SelectAddressReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Tec t = s.tec(q.getTecId());
            State.Address a = addressOf(u, q.getAddressId());
            State.FareLog f = new State.FareLog();
            f.tecId = t.uid; f.addressId = a.id; f.distance = State.metres(a.lat, a.lng, t.lat, t.lng); f.cost = s.fare(t, f.distance, q.getPeriodId());
            long id = s.nextFareLog++;
            s.fareLogs.put(id, f);
            State.Fare rule = s.settings.fare;
            String describe = f.cost == 0 ? "全程" + LobbyHandlers.distanceText(f.distance) + "，" + LobbyHandlers.distanceText(t.freeMetres) + "内免车费"
                    : "全程" + LobbyHandlers.distanceText(f.distance) + "，起步价" + rule.startCents / 100.0 + "元(" + rule.startMetres / 1000 + "公里内)，超出部分"
                    + rule.perKmCents / 100.0 + "元/公里" + (f.cost > 0 && q.getPeriodId() * State.SLOT >= State.minute(rule.nightFrom) ? "，夜间加收" : "");
            return Pay.SelectAddressRsp.newBuilder().setCost(f.cost).setDistance(f.distance).setSelectLogId(id).setDescribe(describe)
                    .setTip1("车费为理疗师往返交通费用，理疗师出发后取消订单将扣除车费");
        });
        // 694: too many orders today; 699: the technician cannot take it at all; 687: the time is taken
        r.proto("/pay/order", Pay.OrderRsp.class, c -> {
            Pay.OrderReq q = Pay.OrderReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            if (u.phone == 0) throw State.fail("绑定手机号后才能预约理疗师");
            State.Tec t = s.tec(q.getTecId());
            State.Address a = addressOf(u, q.getAddressId());
            long now = System.currentTimeMillis();
            String today = LocalDate.now(State.ZONE).toString();
            if (s.orders.values().stream().filter(o -> o.uid == u.uid && State.date(o.created).equals(today)).count() >= s.settings.ordersPerDay)
                throw State.fail(694, "下单过于频繁，休息一下，明日再来哦～");
            if (t.status == 2) throw State.fail(699, t.nick + "已暂停接单");
            int distance = State.metres(a.lat, a.lng, t.lat, t.lng);
            if (distance > t.rangeMetres) throw State.fail(699, "服务地址不在理疗师服务范围");
            if (q.getOrderListCount() == 0) throw State.fail("请选择至少一个项目");
            State.Order o = new State.Order();
            boolean vipDay = s.isVipDay() && u.vip > 0;
            for (Pay.OrderProdList p : q.getOrderListList()) {
                State.Project pr = s.projects.get(p.getProdId());
                if (pr == null || !t.projects.contains(pr.id) || p.getNum() <= 0) throw State.fail("下单数据错误，请重新下单");
                if (pr.vip > u.vip) throw State.fail(pr.title + "项目仅限会员体验");
                State.Line l = new State.Line();
                l.explainId = s.nextExplain++; l.prodId = pr.id; l.num = p.getNum(); l.minutes = pr.minutes; l.name = pr.title;
                l.pic = pr.pic; l.price = unit(s, pr, u); l.vip = vipDay;
                o.lines.add(l);
            }
            if (q.getServerDate().isEmpty() || !s.periods(t, q.getServerDate()).contains(q.getPeriodId()))
                throw State.fail(687, "理疗师该时段不接单，请重新选择时间");
            long start = State.slotStart(q.getServerDate(), q.getPeriodId());
            if (start + State.SLOT * 60000 <= now) throw State.fail(687, "所选时间已过，请重新选择时间");
            long appointment = Math.max(start, now + 30 * 60000);
            if (s.booked(t.uid, appointment, appointment + s.minutes(o) * 60000, 0)) throw State.fail(687, "该时段已被预约，请重新选择时间");
            State.FareLog f = s.fareLogs.get(q.getSelectLogId());
            o.taxiCost = f != null && f.tecId == t.uid && f.addressId == a.id ? f.cost : s.fare(t, distance, q.getPeriodId());
            o.serviceTotal = o.lines.stream().mapToLong(l -> l.price * l.num).sum();
            if (q.getTicketId() != 0) {
                State.Coupon k = u.coupons.stream().filter(x -> x.id == q.getTicketId()).findFirst().orElse(null);
                if (k == null || State.use(k) != 1) throw State.fail("优惠券不可用或已过期");
                if (k.start > now) throw State.fail("优惠券未到使用时间");
                if (k.type == 4) {
                    State.Line l = o.lines.stream().filter(x -> x.prodId == k.serviceId).findFirst().orElse(null);
                    if (l == null || k.cityId != 0 && k.cityId != t.city) throw State.fail("本单不能使用该项目券");
                    o.serviceCouponReduction = Math.min(k.money, l.price);
                } else {
                    if (vipDay) throw State.fail("会员日优惠券不可用");
                    long plain = o.lines.stream().mapToLong(l -> (long) s.projects.get(l.prodId).nowPrice * l.num).sum();
                    if (plain < k.condition) throw State.fail("需满" + k.condition / 100 + "元可用");
                    o.couponReduction = k.money;
                }
                k.use = 2; k.oid = s.nextOid;
                o.ticketId = k.id;
            }
            o.oid = s.nextOid++;
            o.orderNo = State.time(now).replaceAll("[^0-9]", "") + String.format("%06d", o.oid);
            o.uid = u.uid; o.tecId = t.uid; o.addr = a; o.remark = q.getRemark(); o.date = q.getServerDate(); o.periodId = q.getPeriodId();
            o.appointment = appointment; o.distance = distance; o.created = now; o.payDeadline = now + s.settings.payMinutes * 60000L;
            o.vipOrder = vipDay;
            o.payMoney = Math.max(0, o.serviceTotal + o.taxiCost - o.couponReduction - o.serviceCouponReduction);
            s.orders.put(o.oid, o);
            s.log("order " + o.oid + " created: " + o.payMoney + " to pay");
            return Pay.OrderRsp.newBuilder().setOid(o.oid).setPayMoney(o.payMoney);
        });
        r.proto("/pay/order_pay", Pay.OrderPayRsp.class, c -> {
            Pay.OrderPayReq q = Pay.OrderPayReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, (int) q.getOid());
            if (o.status != 0) throw State.fail("订单" + State.statusMsg(o.status) + "，无需支付");
            if (q.getWay() != BALANCE) {
                String[] bill = billing(s, q.getWay(), o.orderNo, o.payMoney);
                o.payType = q.getWay();
                return Pay.OrderPayRsp.newBuilder().setWay(q.getWay()).setData(bill[0]).setUrl(bill[1]);
            }
            if (u.balance < o.payMoney) throw State.fail("余额不足");
            u.balance -= o.payMoney;
            o.payType = BALANCE; o.paid = System.currentTimeMillis();
            State.Consume k = new State.Consume();
            k.oid = o.oid; k.payMoney = o.payMoney; k.balance = u.balance; k.time = o.paid;
            u.consumes.add(0, k);
            s.setStatus(o, 51);
            return Pay.OrderPayRsp.newBuilder().setWay(BALANCE);
        });

        // ---- orders ----
        r.proto("/pay/order_info", Pay.OrderInfoRsp.class, c -> {
            Pay.OrderInfoReq q = Pay.OrderInfoReq.parseFrom(c.body);
            return info(s, s.order(s.user(q.getBase()), q.getOid()), c);
        });
        // orderType 0 all, 1 in progress, 2 to pay, 3 done, 4 to rate, 5 cancelled
        r.proto("/pay/get_order_list", Pay.OrderListRsp.class, c -> {
            Pay.OrderListReq q = Pay.OrderListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 10;
            Pay.OrderListRsp.Builder b = Pay.OrderListRsp.newBuilder();
            s.orders.values().stream().filter(o -> o.uid == u.uid && !o.deleted).filter(o -> {
                switch (q.getOrderType()) {
                    case 1: return IN_SERVICE.contains(o.status) || o.status == 50;
                    case 2: return o.status == 0;
                    case 3: return o.status == 130;
                    case 4: return o.status == 130 && o.commentId == 0;
                    case 5: return CANCELLED.contains(o.status);
                    default: return true;
                }
            }).sorted(Comparator.comparingLong((State.Order o) -> -o.created)).skip((long) q.getPageIndex() * size).limit(size)
                    .forEach(o -> b.addOrderList(item(s, o, c)));
            return b;
        });
        r.proto("/pay/cancel_order_cfg", Pay.GetLabelRsp.class, c -> {
            Pay.GetLabelRsp.Builder b = Pay.GetLabelRsp.newBuilder();
            s.data.labels.cancel.forEach(l -> b.addLabels(Pay.Label.newBuilder().setContent(l)));
            return b;
        });
        // what is kept follows the confirmation the app shows (OrderCancelReasonActivity); the rest goes back to the balance
        r.proto("/pay/cancel_order", Pay.CancelOrderRsp.class, c -> {
            Pay.CancelOrderReq q = Pay.CancelOrderReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOid());
            if (!CANCELLABLE.contains(o.status)) throw State.fail("当前订单状态不可取消");
            if (q.getReason().isEmpty()) throw State.fail("请最少选择一种原因");
            long services = o.payMoney - o.taxiCost;
            long late = services == 0 ? o.taxiCost : services > 5000 ? o.taxiCost + 5000 : o.payMoney, keep = 0;
            if (o.status == 60 || o.status == 61) {
                long gone = o.left == 0 ? 0 : System.currentTimeMillis() - o.left;
                keep = gone < 300000 ? 0 : gone < 1800000 ? o.taxiCost : late;
            } else if (o.status == 100 || o.status == 80 || o.status == 81) keep = late;
            long back = o.paid == 0 ? 0 : Math.max(0, o.payMoney - Math.min(keep, o.payMoney) - o.refunded);
            o.cancelReason = q.getReason(); o.cancelled = System.currentTimeMillis();
            if (back > 0) s.refund(u, o, back, 2);
            s.setStatus(o, 71);
            return Pay.CancelOrderRsp.newBuilder();
        });
        r.proto("/pay/del_order", Pay.DelOrderRsp.class, c -> {
            Pay.DelOrderReq q = Pay.DelOrderReq.parseFrom(c.body);
            State.Order o = s.order(s.user(q.getBase()), q.getOid());
            if (!DELETABLE.contains(o.status)) throw State.fail("当前订单状态不可删除");
            o.deleted = true;
            return Pay.DelOrderRsp.newBuilder();
        });
        r.proto("/pay/finish_order", Pay.FinishOrderRsp.class, c -> {
            Pay.FinishOrderReq q = Pay.FinishOrderReq.parseFrom(c.body);
            State.Order o = s.order(s.user(q.getBase()), q.getOid());
            if (o.status != 100 && o.status != 101 && o.status != 120) throw State.fail("服务未开始，不能结束");
            o.serviceEnd = System.currentTimeMillis();
            s.setStatus(o, 130);
            return Pay.FinishOrderRsp.newBuilder();
        });
        r.proto("/pay/get_privacy_number", Pay.UpdatePrivacyNumberRsp.class, c -> {
            Pay.UpdatePrivacyNumberReq q = Pay.UpdatePrivacyNumberReq.parseFrom(c.body);
            State.Order o = s.order(s.user(q.getBase()), q.getOid());
            if (!IN_SERVICE.contains(o.status)) throw State.fail("当前订单状态无法联系理疗师");
            return Pay.UpdatePrivacyNumberRsp.newBuilder().setPrivacyNumber(s.settings.privacyPrefix + String.format("%06d", (o.oid * 7919L + o.tecId) % 1000000));
        });

        // ---- add time and upgrade ----
        r.proto("/pay/extend_order", Pay.ExtendOrderRsp.class, c -> {
            Pay.ExtendOrderReq q = Pay.ExtendOrderReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOid());
            long now = System.currentTimeMillis();
            boolean justDone = o.status == 130 && o.commentId == 0 && now - o.completed <= 600000;
            if (o.status != 100 && o.status != 101 && o.status != 120 && !justDone) throw State.fail("当前订单状态不能加钟");
            if (q.getOrderListCount() == 0) throw State.fail("请先选择要加钟的项目");
            State.Tec t = s.tec(o.tecId);
            List<State.Line> lines = new ArrayList<>();
            for (Pay.OrderProdList p : q.getOrderListList()) {
                State.Project pr = s.projects.get(p.getProdId());
                if (pr == null || !t.projects.contains(pr.id) || p.getNum() <= 0) throw State.fail("加钟数据错误");
                if (pr.vip > u.vip) throw State.fail(pr.title + "项目仅限会员体验");
                State.Line l = new State.Line();
                l.prodId = pr.id; l.num = p.getNum(); l.minutes = pr.minutes; l.name = pr.title; l.pic = pr.pic; l.price = unit(s, pr, u);
                l.vip = s.isVipDay() && u.vip > 0;
                lines.add(l);
            }
            long amount = lines.stream().mapToLong(l -> l.price * l.num).sum();
            long minutes = lines.stream().mapToLong(l -> (long) l.minutes * l.num).sum();
            if (q.getWay() != BALANCE) {
                String[] bill = billing(s, q.getWay(), o.orderNo + "-E", amount);
                return Pay.ExtendOrderRsp.newBuilder().setWay(q.getWay()).setData(bill[0]).setUrl(bill[1]);
            }
            if (u.balance < amount) throw State.fail("余额不足");
            u.balance -= amount;
            lines.forEach(l -> l.explainId = s.nextExplain++);
            o.lines.addAll(lines);
            o.serviceTotal += amount; o.payMoney += amount;
            if (o.status == 130) { o.completed = 0; o.serviceEnd = now + minutes * 60000; s.setStatus(o, 100); }
            else { o.serviceEnd += minutes * 60000; s.setStatus(o, o.status); }
            return Pay.ExtendOrderRsp.newBuilder().setWay(BALANCE);
        });
        r.proto("/pay/upgradeable_list", Pay.UpgradeableListRsp.class, c -> {
            Pay.UpgradeableListReq q = Pay.UpgradeableListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOid());
            State.Line l = o.lines.stream().filter(x -> x.explainId == q.getOldExplainOid()).findFirst().orElseThrow(() -> State.fail("项目不存在"));
            Pay.UpgradeableListRsp.Builder b = Pay.UpgradeableListRsp.newBuilder().setIsVipDay(s.isVipDay());
            for (int id : s.tec(o.tecId).projects) {
                State.Project p = s.projects.get(id);
                if (unit(s, p, u) > l.price) b.addCfgs(Pay.ProdCfgItem.newBuilder().setProdId(p.id).setName(p.title).setPic(c.url(p.pic))
                        .setDuration(p.minutes * 60).setPrice(unit(s, p, u)).setPriceDiff((unit(s, p, u) - l.price) * l.num)
                        .setProdNum(l.num).setVip(p.vip));
            }
            return b;
        });
        r.proto("/pay/upgrade_order", Pay.UpgradeOrderRsp.class, c -> {
            Pay.UpgradeOrderReq q = Pay.UpgradeOrderReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOid());
            if (o.status != 100 && o.status != 101 && o.status != 120) throw State.fail("当前订单状态不能升级");
            State.Line l = o.lines.stream().filter(x -> x.explainId == q.getOldExplainOid() && x.prodId == q.getOldProdId()).findFirst()
                    .orElseThrow(() -> State.fail("项目不存在"));
            State.Project p = s.projects.get(q.getNewProdId());
            if (p == null || !s.tec(o.tecId).projects.contains(p.id) || unit(s, p, u) <= l.price) throw State.fail("已无可升级项目");
            if (p.vip > u.vip) throw State.fail(p.title + "项目仅限会员体验");
            long diff = (unit(s, p, u) - l.price) * l.num;
            if (q.getWay() != BALANCE) {
                String[] bill = billing(s, q.getWay(), o.orderNo + "-U", diff);
                return Pay.UpgradeOrderRsp.newBuilder().setWay(q.getWay()).setData(bill[0]).setUrl(bill[1]);
            }
            if (u.balance < diff) throw State.fail("余额不足");
            u.balance -= diff;
            o.serviceEnd += (long) (p.minutes - l.minutes) * l.num * 60000;
            l.prodId = p.id; l.name = p.title; l.pic = p.pic; l.minutes = p.minutes; l.price = unit(s, p, u);
            o.serviceTotal += diff; o.payMoney += diff;
            s.setStatus(o, o.status);
            return Pay.UpgradeOrderRsp.newBuilder().setWay(BALANCE);
        });

        // ---- comments ----
        r.proto("/pay/commit_order_commons", Pay.CommitOrderCommonRsp.class, c -> {
            Pay.CommitOrderCommonReq q = Pay.CommitOrderCommonReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOid());
            if (o.status != 130 || o.commentId != 0) throw State.fail("该订单不能评价");
            double grade = State.num(q.getGrade());
            if (!(grade >= 1 && grade <= 5)) throw State.fail("请先选择评价星级");
            if (q.getTagsCount() == 0) throw State.fail("请先选择标签");
            if (q.getContent().isEmpty()) throw State.fail("请填写评价内容");
            State.Tec t = s.tec(o.tecId);
            State.Comment k = new State.Comment();
            k.id = s.nextComment++; k.oid = o.oid; k.uid = u.uid; k.tecId = t.uid; k.time = System.currentTimeMillis();
            k.nick = q.getShowName() ? u.nick : u.nick.charAt(0) + "**"; k.grade = String.format("%.1f", grade);
            k.content = q.getContent(); k.tags.addAll(q.getTagsList());
            t.comments.add(k);
            regrade(t);
            o.commentId = k.id;
            return Pay.CommitOrderCommonRsp.newBuilder();
        });
        r.proto("/pay/del_comment", Pay.DelCommentRsp.class, c -> {
            Pay.DelCommentReq q = Pay.DelCommentReq.parseFrom(c.body);
            State.Order o = s.order(s.user(q.getBase()), q.getOid());
            State.Comment k = comment(s, o);
            if (k == null || k.id != q.getCommentId()) throw State.fail("评价不存在");
            State.Tec t = s.tecs.get(o.tecId);
            t.comments.remove(k);
            regrade(t);
            o.commentId = -1;
            return Pay.DelCommentRsp.newBuilder();
        });
        r.proto("/pay/get_order_comment", Pay.GetOrderCommentRsp.class, c -> {
            Pay.GetOrderCommentReq q = Pay.GetOrderCommentReq.parseFrom(c.body);
            State.Order o = s.order(s.user(q.getBase()), q.getOid());
            State.Comment k = comment(s, o);
            if (k == null) throw State.fail("该订单还没有评价");
            return Pay.GetOrderCommentRsp.newBuilder().setComments(common(s, o, k, c));
        });
        // orderType 1: done orders not rated yet, 2: rated ones
        r.proto("/pay/get_self_order_comment", Pay.GetSelfOrderCommentListRsp.class, c -> {
            Pay.GetSelfOrderCommentListReq q = Pay.GetSelfOrderCommentListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Pay.GetSelfOrderCommentListRsp.Builder b = Pay.GetSelfOrderCommentListRsp.newBuilder();
            s.orders.values().stream().filter(o -> o.uid == u.uid && !o.deleted && o.status == 130)
                    .filter(o -> q.getOrderType() == 2 ? o.commentId > 0 : o.commentId == 0)
                    .sorted(Comparator.comparingLong((State.Order o) -> -o.completed)).skip((long) q.getPageIndex() * size).limit(size)
                    .forEach(o -> b.addComments(common(s, o, comment(s, o), c)));
            return b;
        });
        r.proto("/pay/get_tec_commons", Pay.GetTecCommonsRsp.class, c -> {
            Pay.GetTecCommonsReq q = Pay.GetTecCommonsReq.parseFrom(c.body);
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Pay.GetTecCommonsRsp.Builder b = Pay.GetTecCommonsRsp.newBuilder();
            s.tec(q.getTecId()).comments.stream().sorted(Comparator.comparingLong((State.Comment k) -> -k.time))
                    .skip((long) q.getPageIndex() * size).limit(size).forEach(k -> b.addComments(common(s, s.orders.get(k.oid), k, c)));
            return b;
        });

        // ---- invoices ----
        r.proto("/pay/get_invoice_order_list", Pay.GetInvoiceOrderListRsp.class, c -> {
            Pay.GetInvoiceOrderListReq q = Pay.GetInvoiceOrderListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Pay.GetInvoiceOrderListRsp.Builder b = Pay.GetInvoiceOrderListRsp.newBuilder();
            s.orders.values().stream().filter(o -> o.uid == u.uid && !o.deleted && o.status == 130 && o.payMoney > 0)
                    .sorted(Comparator.comparingLong((State.Order o) -> -o.completed)).skip((long) q.getPageIndex() * size).limit(size)
                    .forEach(o -> {
                        State.Tec t = s.tecs.get(o.tecId);
                        b.addOrderList(Pay.InvoiceOrderItem.newBuilder().setOid(o.oid).setDate(State.time(o.appointment).substring(0, 16))
                                .setStatusMsg(State.statusMsg(o.status)).setApplyStatus(o.invoiceId != 0 ? 1 : 0).setSumPrice(o.payMoney)
                                .setTecNick(t.nick).setTecHead(c.url(t.head)).setGrade(t.grade).addAllExplainOrderList(explains(o, c)));
                    });
            return b;
        });

        // ---- refunds of balance-paid orders: 1 may apply, 2 refunding, 3 refused, 4 refunded ----
        r.proto("/pay/get_order_refund_apply", Pay.GetOrderRefundApplyListRsp.class, c -> {
            State.User u = s.user(Pay.GetOrderRefundApplyListReq.parseFrom(c.body).getBase());
            Pay.GetOrderRefundApplyListRsp.Builder b = Pay.GetOrderRefundApplyListRsp.newBuilder();
            s.orders.values().stream().filter(o -> o.uid == u.uid && o.status == 130 && o.payType == BALANCE && o.payMoney > 0)
                    .sorted(Comparator.comparingLong((State.Order o) -> -o.completed)).forEach(o -> {
                        State.Refund rf = s.refunds.values().stream().filter(x -> x.oid == o.oid && x.type == 1).reduce((x, y) -> y).orElse(null);
                        State.Tec t = s.tecs.get(o.tecId);
                        b.addOrderList(Pay.RefundOrderApplyItem.newBuilder().setOid(o.oid).setOrderNo(o.orderNo)
                                .setRefundId(rf == null ? 0 : rf.id).setRefundApplyStatus(rf == null ? 1 : rf.status)
                                .setDate(State.time(o.appointment).substring(0, 16)).setSumPrice(o.payMoney).setRefundAmount(rf == null ? 0 : rf.amount)
                                .setTecNick(t.nick).setTecHead(c.url(t.head)).setGrade(t.grade).addAllExplainOrderList(explains(o, c)));
                    });
            return b;
        });
        r.proto("/pay/submit_order_refund", Pay.SubmitOrderRefundRsp.class, c -> {
            Pay.SubmitOrderRefundReq q = Pay.SubmitOrderRefundReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, (int) q.getOrderId());
            if (o.status != 130 || o.payType != BALANCE) throw State.fail("该订单不能申请退款");
            if (q.getRemark().trim().isEmpty()) throw State.fail("请输入退款理由");
            if (q.getRefundAmount() <= 0 || q.getRefundAmount() > o.payMoney - o.refunded) throw State.fail("退款金额不能超过" + (o.payMoney - o.refunded) / 100.0 + "元");
            State.Refund rf = s.refunds.get(q.getRefundId());
            if (rf == null || rf.oid != o.oid) {
                if (s.refunds.values().stream().anyMatch(x -> x.oid == o.oid && x.type == 1 && x.status != 3)) throw State.fail("该订单已申请退款");
                rf = new State.Refund();
                rf.id = s.nextRefund++; rf.oid = o.oid; rf.type = 1;
                s.refunds.put(rf.id, rf);
            } else if (rf.status != 3) throw State.fail("退款申请处理中");
            rf.status = 2; rf.amount = q.getRefundAmount(); rf.remark = q.getRemark(); rf.time = System.currentTimeMillis();
            s.message(u, 1, "退款申请已提交", "订单" + o.orderNo + "退款" + rf.amount / 100.0 + "元申请已提交，请耐心等待审核");
            return Pay.SubmitOrderRefundRsp.newBuilder();
        });
        r.proto("/pay/get_order_refund_record", Pay.GetOrderRefundRecordRsp.class, c -> {
            State.User u = s.user(Pay.GetOrderRefundRecordReq.parseFrom(c.body).getBase());
            Pay.GetOrderRefundRecordRsp.Builder b = Pay.GetOrderRefundRecordRsp.newBuilder();
            s.refunds.values().stream().filter(x -> x.status == 4 && s.orders.get(x.oid).uid == u.uid)
                    .sorted(Comparator.comparingLong((State.Refund x) -> -x.time)).forEach(x -> {
                        State.Order o = s.orders.get(x.oid);
                        State.Tec t = s.tecs.get(o.tecId);
                        b.addOrderList(Pay.RefundOrderRecordItem.newBuilder().setOrderNo(o.orderNo).setRefundType(x.type).setDate(State.time(x.time))
                                .setRefundAmount(x.amount).setTecNick(t.nick).setTecHead(c.url(t.head)).setGrade(t.grade).addAllExplainOrderList(explains(o, c)));
                    });
            return b;
        });

        // ---- balance and recharge ----
        r.proto("/pay/get_balance", Pay.GetBalanceRsp.class, c -> Pay.GetBalanceRsp.newBuilder()
                .setBalance((int) s.user(Pay.GetBalanceReq.parseFrom(c.body).getBase()).balance));
        r.proto("/pay/recharge_list_cfg", Pay.RechargeListRsp.class, c -> {
            s.optUser(Pay.RechargeReq.parseFrom(c.body).getBase());
            Pay.RechargeListRsp.Builder b = Pay.RechargeListRsp.newBuilder();
            s.data.recharges.forEach(x -> b.addRecharges(Pay.RechargeInfo.newBuilder().setId(x.id).setPrice(x.price).setGive(x.give).setVip(x.vip)));
            return b;
        });
        r.proto("/pay/get_pay_cfg", Pay.GetPayCfgRsp.class, c -> {
            Pay.GetPayCfgRsp.Builder b = Pay.GetPayCfgRsp.newBuilder();
            s.data.payChannels.forEach(x -> b.addItem(Pay.PayCfg.newBuilder().setPayType(x.payType).setPayName(x.payName).setAppPayChannel(x.way)));
            return b;
        });
        r.proto("/pay/recharge_order", Pay.RechargeOrderRsp.class, c -> {
            Pay.RechargeOrderReq q = Pay.RechargeOrderReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Recharge x = s.data.recharges.stream().filter(k -> k.id == q.getRechargeId()).findFirst().orElseThrow(() -> State.fail("充值金额不存在"));
            if (q.getWay() == BALANCE) throw State.fail("不支持的支付方式");
            State.RechargeOrder ro = new State.RechargeOrder();
            ro.id = u.recharges.size() + 1; ro.price = x.price; ro.give = x.give; ro.time = System.currentTimeMillis(); ro.way = q.getWay();
            String[] bill = billing(s, q.getWay(), "R" + u.uid + "-" + ro.id, x.price);
            u.recharges.add(0, ro);
            return Pay.RechargeOrderRsp.newBuilder().setData(bill[0]).setUrl(bill[1]);
        });
        r.proto("/pay/recharge_order_list", Pay.RechargeOrderListRsp.class, c -> {
            Pay.RechargeOrderListReq q = Pay.RechargeOrderListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Pay.RechargeOrderListRsp.Builder b = Pay.RechargeOrderListRsp.newBuilder();
            u.recharges.stream().skip((long) q.getPageNum() * size).limit(size).forEach(x -> b.addRechargeOrders(Pay.RechargeOrderInfo.newBuilder()
                    .setPayMoney(x.price).setGive(x.give).setPayStatus(x.payStatus).setPayTime(State.time(x.time))));
            return b;
        });
        r.proto("/pay/get_recharge_order_consume", Pay.RechargeOrderConsumeListRsp.class, c -> {
            Pay.RechargeOrderConsumeListReq q = Pay.RechargeOrderConsumeListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Pay.RechargeOrderConsumeListRsp.Builder b = Pay.RechargeOrderConsumeListRsp.newBuilder();
            u.consumes.stream().skip((long) q.getPageIndex() * size).limit(size).forEach(k -> {
                State.Order o = s.orders.get(k.oid);
                State.Tec t = s.tecs.get(o.tecId);
                b.addOrderList(Pay.RechargeOrderConsumeItem.newBuilder().setOrderNo(o.orderNo).setDate(State.time(k.time)).setTecNick(t.nick)
                        .setTecHead(c.url(t.head)).setGrade(t.grade).setSumPrice(o.serviceTotal + o.taxiCost).setPayMoney(k.payMoney)
                        .setBalance(k.balance).addAllExplainOrderList(explains(o, c)));
            });
            return b;
        });
    }
}
