// Stand-in for the app's server (stubs/server): the lobby paths /lobby/... (app settings, cities,
// projects, technicians, coupons, addresses, user profile, certification, withdrawals, invoices,
// technician applications and the app's reports).
package com.teldaren.stubserver;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import pbbase.Base;
import pblobby.HttpLobby;

class LobbyHandlers {

    static String distanceText(int m) { return m < 1000 ? m + "m" : String.format("%.1fkm", m / 1000.0); }

    static int distance(State.Tec t, String lat, String lng) {
        double a = State.num(lat), b = State.num(lng);
        return Double.isNaN(a) || Double.isNaN(b) ? 0 : State.metres(a, b, t.lat, t.lng);
    }

    /** The first free plan period at least 30 minutes ahead, as the list shows it. */
    static String earliest(State s, State.Tec t) {
        if (t.status == 2) return "";
        long now = System.currentTimeMillis();
        for (int d = 0; d < 7; d++) {
            String date = LocalDate.now(State.ZONE).plusDays(d).toString();
            for (int p : s.periods(t, date)) {
                long start = State.slotStart(date, p);
                if (start >= now + 30 * 60000 && !s.booked(t.uid, start, start + State.SLOT * 60000, 0))
                    return (d == 0 ? "今天 " : d == 1 ? "明天 " : date.substring(5) + " ") + State.time(start).substring(11, 16);
            }
        }
        return "";
    }

    static HttpLobby.TecItem tecItem(State s, State.Tec t, String lat, String lng, State.User u, StubServer.Call c) {
        int m = distance(t, lat, lng);
        return HttpLobby.TecItem.newBuilder().setUid(t.uid).setNick(t.nick).setHead(c.url(t.head)).setStatus(t.status)
                .setLabel(t.label).setGrade(t.grade).setOrderNum(t.orderNum).setComments(t.comments.size())
                .setSubscribe(t.subscribe).setIsFollow(u != null && u.follows.contains(t.uid))
                .setDistance(m == 0 ? "" : distanceText(m)).setDistanceInt(m).setTecFreeDistance(t.freeMetres)
                .setReservableActualTime(earliest(s, t)).setLat(String.valueOf(t.lat)).setLng(String.valueOf(t.lng))
                .addAllMainDescription(t.mainDescription).addAllDescription(t.description).build();
    }

    /** Technicians of the request's city (all when it names none), nearest first. */
    static Stream<State.Tec> near(State s, Base.OyeBaseReq base, String lat, String lng) {
        return s.tecs.values().stream().filter(t -> base.getCityId() == 0 || t.city == base.getCityId())
                .sorted(Comparator.comparingInt(t -> distance(t, lat, lng)));
    }

    static List<HttpLobby.TecItem> items(State s, Stream<State.Tec> list, String lat, String lng, State.User u, StubServer.Call c) {
        return list.map(t -> tecItem(s, t, lat, lng, u, c)).collect(Collectors.toList());
    }

    static HttpLobby.ProductInfo product(State.Project p, int cityId, StubServer.Call c) {
        return HttpLobby.ProductInfo.newBuilder().setProdId(p.id).setTitle(p.title).setPic(c.url(p.pic))
                .setUrl(c.url("/h5/project/" + p.id + ".html")).setLabel(p.label).setRemark(p.remark)
                .setTime(p.minutes * 60).setPayNum(p.payNum).setNowPrice(p.nowPrice).setVipPrice(p.vipPrice)
                .setOriginPrice(p.originPrice).setVip(p.vip).setCityId(cityId).build();
    }

    static HttpLobby.CouponInfo coupon(State s, State.Coupon k) {
        State.City city = s.city(k.cityId);
        return HttpLobby.CouponInfo.newBuilder().setId(k.id).setType(k.type).setUse(State.use(k)).setMoney(k.money)
                .setCondition(k.condition).setServiceId(k.serviceId).setCityId(k.cityId)
                .setCityName(city == null ? "" : city.name).setStartTime(State.time(k.start)).setEndTime(State.time(k.end)).build();
    }

    /** Coupons the user has not been told about yet: their money and the number of project coupons. */
    static void announce(State.User u, java.util.function.BiConsumer<HttpLobby.NewCoupon, HttpLobby.NewProjectCoupon> to) {
        int money = 0, num = 0;
        if (u != null) for (State.Coupon k : u.coupons) if (!k.announced && State.use(k) == 1) {
            k.announced = true;
            if (k.type == 4) num++; else money += k.money;
        }
        to.accept(HttpLobby.NewCoupon.newBuilder().setMoney(money).build(), HttpLobby.NewProjectCoupon.newBuilder().setNum(num).build());
    }

    static HttpLobby.AddressInfo address(State.User u, State.Address a) {
        return HttpLobby.AddressInfo.newBuilder().setId(a.id).setName(a.name).setPhone(a.phone).setAddress(a.address)
                .setLat(String.valueOf(a.lat)).setLng(String.valueOf(a.lng)).setIsDefault(u.defaultAddress == a.id ? 1 : 0).build();
    }

    static State.Address address(State.User u, long id) {
        return u.addresses.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> State.fail("地址不存在"));
    }

    static void fill(State.Address a, String name, long phone, String province, String city, String district, String address, String lat, String lng) {
        if (name.trim().isEmpty() || address.trim().isEmpty()) throw State.fail("请输入完整信息");
        if (String.valueOf(phone).length() != 11) throw State.fail("请输入正确手机号");
        if (Double.isNaN(State.num(lat)) || Double.isNaN(State.num(lng))) throw State.fail("请选择地址位置");
        a.name = name; a.phone = phone; a.province = province; a.city = city; a.district = district; a.address = address;
        a.lat = State.num(lat); a.lng = State.num(lng);
    }

    static String mask(String s) { return s.length() < 8 ? s : s.substring(0, 4) + "*".repeat(s.length() - 8) + s.substring(s.length() - 4); }

    static HttpLobby.CashWithdrawAccount account(State.WithdrawAccount a, StubServer.Call c) {
        return HttpLobby.CashWithdrawAccount.newBuilder().setStatus(a.status).setReason(a.reason).setFullName(a.fullName)
                .setIdNumber(a.idNumber).setAddress(a.address).setPhone(a.phone).setAccountNumber(a.accountNumber)
                .setBankNo(a.bankNo).setBankName(a.bankName).setBankArea(a.bankArea).setBankBranchName(a.bankBranchName)
                .setIdPhoto1(c.url(a.idPhoto1)).setIdPhoto2(c.url(a.idPhoto2)).build();
    }

    static void register(StubServer r, State s) {
        // ---- the app ----
        r.proto("/lobby/check_update", HttpLobby.CheckUpdateRsp.class, c -> HttpLobby.CheckUpdateRsp.newBuilder()
                .setUpdate(s.settings.update).setInstructions(s.settings.updateInstructions).setUrl(c.url(s.settings.updateUrl)));

        // the body is empty: answers short-lived credentials for the OSS client
        r.proto("/lobby/get_oss_key", HttpLobby.GetOssKeyRsp.class, c -> {
            String id = "STS." + State.hex(8), secret = State.hex(16);
            s.ossKeys.put(id, secret);
            return HttpLobby.GetOssKeyRsp.newBuilder().setAccesskeyId(id).setAccesskeySecret(secret).setSecurityToken(State.hex(24));
        });

        r.proto("/lobby/head_dress_cfg", HttpLobby.HeadDressCfgRsp.class, c -> {
            HttpLobby.HeadDressCfgRsp.Builder b = HttpLobby.HeadDressCfgRsp.newBuilder();
            for (State.HeadDress h : s.settings.headDress)
                b.addCfgs(HttpLobby.HeadDress.newBuilder().setId(h.id).setUrl(c.url(h.url)).setUpdateUtc(s.started / 1000));
            return b;
        });

        // errCode 0 means not in review, which shows everything
        r.proto("/lobby/is_audit", HttpLobby.EnableCityRsp.class, c -> {
            if (s.settings.audit) throw State.fail("审核中");
            return HttpLobby.EnableCityRsp.newBuilder();
        });

        r.proto("/lobby/app_launch", HttpLobby.AppActiveRsp.class, c -> {
            State.User u = s.optUser(HttpLobby.AppActiveReq.parseFrom(c.body).getBase());
            if (u != null) u.launches++;
            s.reports.add("launch " + (u == null ? 0 : u.uid));
            return HttpLobby.AppActiveRsp.newBuilder();
        });
        r.proto("/lobby/app_active", HttpLobby.AppActiveRsp.class, c -> {
            HttpLobby.AppActiveReq q = HttpLobby.AppActiveReq.parseFrom(c.body);
            s.reports.add("active " + q.getBase().getDevUuid() + " oaid " + q.getOaid());
            return HttpLobby.AppActiveRsp.newBuilder();
        });
        r.proto("/lobby/submit_jpush", HttpLobby.SubmitJPushRsp.class, c -> {
            HttpLobby.SubmitJPushReq q = HttpLobby.SubmitJPushReq.parseFrom(c.body);
            State.User u = s.optUser(q.getBase());
            if (u != null) u.jpush = q.getRegistrationId();
            s.reports.add("jpush " + (u == null ? 0 : u.uid) + " " + q.getRegistrationId());
            return HttpLobby.SubmitJPushRsp.newBuilder();
        });
        r.proto("/lobby/user_location", HttpLobby.UserLocationRsp.class, c -> {
            HttpLobby.UserLocationReq q = HttpLobby.UserLocationReq.parseFrom(c.body);
            State.User u = s.optUser(q.getBase());
            if (u != null) { u.lastLat = q.getLat(); u.lastLng = q.getLng(); }
            s.reports.add("location " + (u == null ? 0 : u.uid) + " " + q.getLat() + "," + q.getLng() + " city " + q.getCityId());
            return HttpLobby.UserLocationRsp.newBuilder();
        });
        // an invite code from an install link: the uid of the user who invited this one
        r.proto("/lobby/invite", HttpLobby.InviteRsp.class, c -> {
            HttpLobby.InviteReq q = HttpLobby.InviteReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.User from = s.users.get((long) State.num(q.getInviteCode()));
            if (from == null || from == u) throw State.fail("邀请码无效");
            if (u.inviteCode.isEmpty()) u.inviteCode = q.getInviteCode();
            return HttpLobby.InviteRsp.newBuilder();
        });

        // ---- cities ----
        r.proto("/lobby/enable_city_cfg", HttpLobby.EnableCityRsp.class, c -> {
            HttpLobby.EnableCityRsp.Builder b = HttpLobby.EnableCityRsp.newBuilder();
            s.cities.forEach(x -> b.addCityCfgs(HttpLobby.CityCfg.newBuilder().setCityId(x.id).setName(x.name).setVisible(x.enabled)));
            return b;
        });
        r.proto("/lobby/get_all_city", HttpLobby.GetAllCityRsp.class, c -> {
            Map<String, HttpLobby.CityIndex.Builder> index = new LinkedHashMap<>();
            s.cities.stream().filter(x -> x.enabled).sorted(Comparator.comparing((State.City x) -> x.pinyin))
                    .forEach(x -> index.computeIfAbsent(x.letter, k -> HttpLobby.CityIndex.newBuilder().setIndexCode(k))
                            .addCityList(HttpLobby.CityItem.newBuilder().setCityId(x.id).setCityName(x.name)));
            HttpLobby.GetAllCityRsp.Builder b = HttpLobby.GetAllCityRsp.newBuilder();
            index.values().forEach(b::addIndexList);
            return b;
        });

        // ---- home ----
        r.proto("/lobby/banner", HttpLobby.BannerRsp.class, c -> {
            HttpLobby.BannerRsp.Builder b = HttpLobby.BannerRsp.newBuilder();
            s.data.banners.forEach(x -> b.addBanners(HttpLobby.BannerInfo.newBuilder().setTitle(x.title).setImage(c.url(x.image)).setUrl(c.url(x.url))));
            return b;
        });
        // orderType 0: as listed, 1: by price
        r.proto("/lobby/prod_list", HttpLobby.ProductListRsp.class, c -> {
            HttpLobby.ProductListReq q = HttpLobby.ProductListReq.parseFrom(c.body);
            HttpLobby.ProductListRsp.Builder b = HttpLobby.ProductListRsp.newBuilder().setIsVipDay(s.isVipDay());
            s.projects.values().stream().sorted(Comparator.comparingInt(p -> q.getOrderType() == 1 ? p.nowPrice : 0))
                    .forEach(p -> b.addProdList(product(p, q.getBase().getCityId(), c)));
            announce(s.optUser(q.getBase()), (k, p) -> b.setCoupon(k).setProjectCoupon(p));
            return b;
        });
        r.proto("/lobby/get_coupon_num", HttpLobby.GetCouponNumRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetCouponNumReq.parseFrom(c.body).getBase());
            List<State.Coupon> unused = u.coupons.stream().filter(k -> State.use(k) == 1).collect(Collectors.toList());
            return HttpLobby.GetCouponNumRsp.newBuilder()
                    .setCoupon(HttpLobby.NewCoupon.newBuilder().setMoney(unused.stream().filter(k -> k.type != 4).mapToInt(k -> k.money).sum()))
                    .setProjectCoupon(HttpLobby.NewProjectCoupon.newBuilder().setNum((int) unused.stream().filter(k -> k.type == 4).count()));
        });
        // use 0 all, 1 unused, 2 used, 3 expired; couponType 0 coupons, 1 project coupons, 2 both
        r.proto("/lobby/coupon_list", HttpLobby.CouponListRsp.class, c -> {
            HttpLobby.GetCouponListReq q = HttpLobby.GetCouponListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            HttpLobby.CouponListRsp.Builder b = HttpLobby.CouponListRsp.newBuilder().setIsVipDay(s.isVipDay());
            for (State.Coupon k : u.coupons) {
                if (q.getUse() != 0 && State.use(k) != q.getUse()) continue;
                if (q.getCouponType() == 0 && k.type == 4 || q.getCouponType() == 1 && k.type != 4) continue;
                b.addCoupons(coupon(s, k));
            }
            return b;
        });

        // ---- technicians ----
        // orderType 0: nearest first, 1: best graded, 2: most orders; prodId: those who serve it
        r.proto("/lobby/select_tec_list", HttpLobby.SelectTecListRsp.class, c -> {
            HttpLobby.SelectTecListReq q = HttpLobby.SelectTecListReq.parseFrom(c.body);
            State.User u = s.optUser(q.getBase());
            Comparator<State.Tec> order = q.getOrderType() == 1 ? Comparator.comparing((State.Tec t) -> t.grade).reversed()
                    : q.getOrderType() == 2 ? Comparator.comparingInt((State.Tec t) -> -t.orderNum) : (a, b2) -> 0;
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            Stream<State.Tec> list = near(s, q.getBase(), q.getLat(), q.getLng()).sorted(order)
                    .filter(t -> q.getProdId() == 0 || t.projects.contains(q.getProdId()))
                    .skip((long) q.getPageIndex() * size).limit(size);
            HttpLobby.SelectTecListRsp.Builder b = HttpLobby.SelectTecListRsp.newBuilder()
                    .addAllTecList(items(s, list, q.getLat(), q.getLng(), u, c)).setLat(q.getLat()).setLng(q.getLng());
            announce(u, (k, p) -> b.setCoupon(k).setProjectCoupon(p));
            return b;
        });
        r.proto("/lobby/map_tec_list", HttpLobby.SelectTecListRsp.class, c -> {
            HttpLobby.SelectTecListReq q = HttpLobby.SelectTecListReq.parseFrom(c.body);
            Stream<State.Tec> list = s.tecs.values().stream().filter(t -> distance(t, q.getLat(), q.getLng()) <= 30000)
                    .sorted(Comparator.comparingInt(t -> distance(t, q.getLat(), q.getLng())));
            return HttpLobby.SelectTecListRsp.newBuilder().addAllTecList(items(s, list, q.getLat(), q.getLng(), s.optUser(q.getBase()), c))
                    .setLat(q.getLat()).setLng(q.getLng());
        });
        r.proto("/lobby/recommend_tec_list", HttpLobby.RecommendTecListRsp.class, c -> {
            HttpLobby.RecommendTecListReq q = HttpLobby.RecommendTecListReq.parseFrom(c.body);
            State.City city = s.cityByName(q.getCity());
            Stream<State.Tec> list = s.tecs.values().stream().filter(t -> t.label == 2 && t.status != 2 && (city == null || t.city == city.id))
                    .sorted(Comparator.comparing((State.Tec t) -> t.grade).reversed()).limit(2);
            List<HttpLobby.TecItem> items = items(s, list, q.getLat(), q.getLng(), s.optUser(q.getBase()), c);
            return HttpLobby.RecommendTecListRsp.newBuilder().addAllTecList(items.stream().map(t -> t.toBuilder().setIsRecommend(true).build()).collect(Collectors.toList()));
        });
        r.proto("/lobby/recommend_tec", HttpLobby.GetRecommendTecRsp.class, c -> {
            HttpLobby.GetRecommendTecReq q = HttpLobby.GetRecommendTecReq.parseFrom(c.body);
            Stream<State.Tec> list = near(s, q.getBase(), q.getLat(), q.getLng()).filter(t -> t.status != 2)
                    .sorted(Comparator.comparing((State.Tec t) -> t.grade).reversed()).limit(4);
            return HttpLobby.GetRecommendTecRsp.newBuilder().addAllTecList(items(s, list, q.getLat(), q.getLng(), s.optUser(q.getBase()), c));
        });
        r.proto("/lobby/get_served_tec_list", HttpLobby.GetServedTecListRsp.class, c -> {
            HttpLobby.GetServedTecListReq q = HttpLobby.GetServedTecListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            Stream<State.Tec> list = s.orders.values().stream().filter(o -> o.uid == u.uid && o.paid != 0)
                    .map(o -> o.tecId).distinct().map(s.tecs::get);
            return HttpLobby.GetServedTecListRsp.newBuilder().addAllTecList(items(s, list, q.getLat(), q.getLng(), u, c));
        });
        r.proto("/lobby/get_follow_list", HttpLobby.GetFollowListRsp.class, c -> {
            HttpLobby.GetFollowListReq q = HttpLobby.GetFollowListReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            return HttpLobby.GetFollowListRsp.newBuilder().addAllTecList(items(s, u.follows.stream().map(s.tecs::get), q.getLat(), q.getLng(), u, c));
        });
        r.proto("/lobby/search", HttpLobby.SearchRsp.class, c -> {
            HttpLobby.SearchReq q = HttpLobby.SearchReq.parseFrom(c.body);
            String nick = q.getNick().trim();
            if (nick.isEmpty()) throw State.fail("请输入要搜索的内容");
            Stream<State.Tec> list = near(s, q.getBase(), q.getLat(), q.getLng())
                    .filter(t -> t.nick.contains(nick) || String.valueOf(t.uid).equals(nick))
                    .filter(t -> q.getProdId() == 0 || t.projects.contains(q.getProdId()));
            return HttpLobby.SearchRsp.newBuilder().addAllTecList(items(s, list, q.getLat(), q.getLng(), s.optUser(q.getBase()), c));
        });
        r.proto("/lobby/follow", HttpLobby.FollowRsp.class, c -> {
            HttpLobby.FollowReq q = HttpLobby.FollowReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Tec t = s.tec(q.getTecId());
            if (q.getFollow() ? u.follows.add(t.uid) : u.follows.remove(t.uid)) t.subscribe += q.getFollow() ? 1 : -1;
            return HttpLobby.FollowRsp.newBuilder();
        });
        r.proto("/lobby/comment_list", HttpLobby.GetCommentListRsp.class, c -> {
            HttpLobby.GetCommentListReq q = HttpLobby.GetCommentListReq.parseFrom(c.body);
            State.User u = s.optUser(q.getBase());
            State.Tec t = s.tec(q.getTecId());
            HttpLobby.GetCommentListRsp.Builder b = HttpLobby.GetCommentListRsp.newBuilder().setTecId(t.uid).setTecNick(t.nick)
                    .setTecHead(c.url(t.head)).setGrade(t.grade).setDescribe(t.describe).setRemark(t.remark).setStatus(t.status)
                    .setSubscribe(t.subscribe).setIsFollow(u != null && u.follows.contains(t.uid)).setCreditScore(t.creditScore)
                    .setSales(t.orderNum).addAllMainDescription(t.mainDescription).addAllDescription(t.description);
            t.album.forEach(a -> b.addAlbum(c.url(a)));
            t.comments.stream().sorted(Comparator.comparingLong((State.Comment k) -> -k.time)).forEach(k -> b.addCommentList(
                    HttpLobby.Comments.newBuilder().setNick(k.nick).setAddTime(State.time(k.time)).setContent(k.content)
                            .setGrade(k.grade).addAllLabels(k.tags)));
            return b;
        });
        r.proto("/lobby/get_technician_business_info", HttpLobby.GetTechnicianBusinessInfoRsp.class, c -> {
            HttpLobby.GetTechnicianBusinessInfoReq q = HttpLobby.GetTechnicianBusinessInfoReq.parseFrom(c.body);
            State.Business biz = s.tec(q.getTecId()).business;
            return HttpLobby.GetTechnicianBusinessInfoRsp.newBuilder().setCardNo(biz.cardNo)
                    .setBusinessLicense(HttpLobby.Certificate.newBuilder().setName(biz.licenseName).setUrl(c.url(biz.license)))
                    .setQualifications(HttpLobby.Certificate.newBuilder().setName("从业资格证").setUrl(c.url(biz.qualification)));
        });
        // type 1: evaluation labels, 2: appeal labels
        r.proto("/lobby/get_label_cfg", HttpLobby.GetLabelCfgRsp.class, c -> {
            HttpLobby.GetLabelCfgReq q = HttpLobby.GetLabelCfgReq.parseFrom(c.body);
            HttpLobby.GetLabelCfgRsp.Builder b = HttpLobby.GetLabelCfgRsp.newBuilder();
            (q.getType() == 2 ? s.data.labels.complaint : s.data.labels.evaluate).forEach(l -> b.addCfgs(HttpLobby.LabelItem.newBuilder().setContent(l)));
            return b;
        });
        r.proto("/lobby/get_tec_s_prod", HttpLobby.GetTecSProdRsp.class, c -> {
            HttpLobby.GetTecSProdReq q = HttpLobby.GetTecSProdReq.parseFrom(c.body);
            State.Tec t = s.tec(q.getTecId());
            HttpLobby.GetTecSProdRsp.Builder b = HttpLobby.GetTecSProdRsp.newBuilder().setIsVipDay(s.isVipDay());
            t.projects.forEach(id -> b.addProdList(product(s.projects.get(id), t.city, c)));
            return b;
        });
        // seven days from today; status 1 free, 3 booked, 2 already begun
        r.proto("/lobby/get_tec_plan", HttpLobby.GetTecWorkPlanRsp.class, c -> {
            HttpLobby.GetTecWorkPlanReq q = HttpLobby.GetTecWorkPlanReq.parseFrom(c.body);
            State.Tec t = s.tec(q.getTecId());
            HttpLobby.GetTecWorkPlanRsp.Builder b = HttpLobby.GetTecWorkPlanRsp.newBuilder();
            long now = System.currentTimeMillis();
            for (int d = 0; d < 7; d++) {
                String date = LocalDate.now(State.ZONE).plusDays(d).toString();
                HttpLobby.AllPlanItem.Builder day = HttpLobby.AllPlanItem.newBuilder().setDate(date);
                for (int p : s.periods(t, date)) {
                    long start = State.slotStart(date, p);
                    int status = start <= now ? 2 : s.booked(t.uid, start, start + State.SLOT * 60000, 0) ? 3 : 1;
                    day.addPlans(HttpLobby.PlanItem.newBuilder().setPeriodId(p).setBeginTime(State.time(start).substring(11, 16)).setStatus(status));
                }
                b.addAllPlans(day);
            }
            return b;
        });

        // ---- addresses ----
        r.proto("/lobby/get_address_list", HttpLobby.GetAddressListRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetAddressListReq.parseFrom(c.body).getBase());
            HttpLobby.GetAddressListRsp.Builder b = HttpLobby.GetAddressListRsp.newBuilder();
            u.addresses.stream().sorted(Comparator.comparing(a -> a.id != u.defaultAddress)).forEach(a -> b.addAddressList(address(u, a)));
            return b;
        });
        r.proto("/lobby/add_address", HttpLobby.AddAddressRsp.class, c -> {
            HttpLobby.AddAddressReq q = HttpLobby.AddAddressReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Address a = new State.Address();
            fill(a, q.getName(), q.getPhone(), q.getProvince(), q.getCity(), q.getDistrict(), q.getAddress(), q.getLat(), q.getLng());
            a.id = s.nextAddress++;
            u.addresses.add(a);
            if (q.getIsDefault() == 1 || u.defaultAddress == 0) u.defaultAddress = a.id;
            return HttpLobby.AddAddressRsp.newBuilder();
        });
        r.proto("/lobby/modify_address", HttpLobby.ModifyAddressRsp.class, c -> {
            HttpLobby.ModifyAddressReq q = HttpLobby.ModifyAddressReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Address a = address(u, q.getAddressId());
            fill(a, q.getName(), q.getPhone(), q.getProvince(), q.getCity(), q.getDistrict(), q.getAddress(), q.getLat(), q.getLng());
            if (q.getIsDefault() == 1) u.defaultAddress = a.id;
            return HttpLobby.ModifyAddressRsp.newBuilder();
        });
        r.proto("/lobby/del_address", HttpLobby.DelAddressRsp.class, c -> {
            HttpLobby.DelAddressReq q = HttpLobby.DelAddressReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            u.addresses.remove(address(u, q.getAddressId()));
            if (u.defaultAddress == q.getAddressId()) u.defaultAddress = u.addresses.isEmpty() ? 0 : u.addresses.get(0).id;
            return HttpLobby.DelAddressRsp.newBuilder();
        });
        r.proto("/lobby/set_default_address", HttpLobby.SetDefaultAddressRsp.class, c -> {
            HttpLobby.SetDefaultAddressReq q = HttpLobby.SetDefaultAddressReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            u.defaultAddress = address(u, q.getAddressId()).id;
            return HttpLobby.SetDefaultAddressRsp.newBuilder();
        });
        // places of the data file near a point, in the named city, matching the key word; pages from 1
        r.proto("/lobby/get_map_poi", HttpLobby.GetMapPOIRsp.class, c -> {
            HttpLobby.GetMapPOIReq q = HttpLobby.GetMapPOIReq.parseFrom(c.body);
            double lat = State.num(q.getLat()), lng = State.num(q.getLng());
            State.City named = s.cityByName(q.getCity());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 25, page = Math.max(1, q.getPageIndex());
            HttpLobby.GetMapPOIRsp.Builder b = HttpLobby.GetMapPOIRsp.newBuilder();
            s.data.pois.stream().filter(p -> named == null || p.city == named.id)
                    .filter(p -> q.getKeyWord().isEmpty() || p.title.contains(q.getKeyWord()) || p.address.contains(q.getKeyWord()))
                    .sorted(Comparator.comparingInt(p -> Double.isNaN(lat) ? 0 : State.metres(lat, lng, p.lat, p.lng)))
                    .skip((long) (page - 1) * size).limit(size).forEach(p -> {
                        State.City city = s.city(p.city);
                        b.addList(HttpLobby.MapPOIItem.newBuilder().setId(p.city + "-" + p.title).setTitle(p.title).setAddress(p.address)
                                .setLocation(p.lng + "," + p.lat).setAdName(p.district).setCity(city.name)
                                .setProvince(city.province)
                                .setDistance(Double.isNaN(lat) ? 0 : State.metres(lat, lng, p.lat, p.lng)));
                    });
            return b;
        });

        // ---- user ----
        r.proto("/lobby/get_user_info", HttpLobby.GetUserInfoRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetUserInfoReq.parseFrom(c.body).getBase());
            long comments = s.tecs.values().stream().flatMap(t -> t.comments.stream()).filter(k -> k.uid == u.uid).count();
            return HttpLobby.GetUserInfoRsp.newBuilder().setUid(u.uid).setNick(u.nick).setHead(c.url(u.head)).setGender(u.sex)
                    .setPhone(u.phone == 0 ? "" : String.valueOf(u.phone)).setVip(u.vip).setMoney((int) u.balance)
                    .setSubs(u.follows.size()).setTickets((int) u.coupons.stream().filter(k -> State.use(k) == 1).count())
                    .setComments((int) comments);
        });
        // empty fields are left as they are
        r.proto("/lobby/submit_user_info", HttpLobby.SubmitUserInfoRsp.class, c -> {
            HttpLobby.SubmitUserInfoReq q = HttpLobby.SubmitUserInfoReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            if (q.getNickname().trim().length() > 8) throw State.fail("昵称不长于8个文字");
            if (!q.getNickname().trim().isEmpty()) u.nick = q.getNickname().trim();
            if (q.getSex() == 1 || q.getSex() == 2) u.sex = q.getSex();
            if (!q.getHead().isEmpty()) u.head = q.getHead();
            return HttpLobby.SubmitUserInfoRsp.newBuilder();
        });
        r.proto("/lobby/get_user_certify", HttpLobby.GetUserCertifyRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetUserCertifyReq.parseFrom(c.body).getBase());
            return HttpLobby.GetUserCertifyRsp.newBuilder().setName(u.certName).setCardId(mask(u.certCard));
        });
        // no caller in the app; both answer the certification as /lobby/get_user_certify does
        for (String path : new String[]{"/lobby/user_certify", "/lobby/user_certify_query"})
            r.proto(path, HttpLobby.GetUserCertifyRsp.class, c -> {
                State.User u = s.user(HttpLobby.GetUserCertifyReq.parseFrom(c.body).getBase());
                if (u.certName.isEmpty()) throw State.fail("未实名认证");
                return HttpLobby.GetUserCertifyRsp.newBuilder().setName(u.certName).setCardId(mask(u.certCard));
            });

        // ---- withdrawals ----
        r.proto("/lobby/get_cash_withdraw_account", HttpLobby.GetCashWithdrawAccountRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetCashWithdrawAccountReq.parseFrom(c.body).getBase());
            if (u.certName.isEmpty()) throw State.fail(652, "请先完成实名认证");
            HttpLobby.GetCashWithdrawAccountRsp.Builder b = HttpLobby.GetCashWithdrawAccountRsp.newBuilder().setIsExists(u.account != null)
                    .setUserBalance(HttpLobby.UserBalance.newBuilder().setBalance(u.balance));
            if (u.account != null) b.setAccount(account(u.account, c));
            return b;
        });
        r.proto("/lobby/set_cash_withdraw_account", HttpLobby.SetCashWithdrawAccountRsp.class, c -> {
            HttpLobby.SetCashWithdrawAccountReq q = HttpLobby.SetCashWithdrawAccountReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            if (u.certName.isEmpty()) throw State.fail(652, "请先完成实名认证");
            if (q.getFullName().isEmpty() || q.getIdNumber().isEmpty() || q.getAccountNumber().isEmpty() && q.getBankNo().isEmpty())
                throw State.fail("请先完善信息");
            s.checkCode(q.getPhone(), q.getCode(), q.getMsgId());
            State.WithdrawAccount a = new State.WithdrawAccount();
            a.status = 2; a.fullName = q.getFullName(); a.idNumber = q.getIdNumber(); a.address = q.getAddress(); a.phone = q.getPhone();
            a.accountNumber = q.getAccountNumber(); a.bankNo = q.getBankNo(); a.bankName = q.getBankName(); a.bankArea = q.getBankArea();
            a.bankBranchName = q.getBankBranchName(); a.idPhoto1 = q.getIdPhoto1(); a.idPhoto2 = q.getIdPhoto2();
            u.account = a;
            s.message(u, 0, "提现账户审核中", "您的提现账户信息已提交，请耐心等待审核");
            return HttpLobby.SetCashWithdrawAccountRsp.newBuilder();
        });
        r.proto("/lobby/get_cash_withdraw_bank", HttpLobby.WithdrawBankRsp.class, c -> {
            s.user(Base.OyeBaseReq.parseFrom(c.body));
            return HttpLobby.WithdrawBankRsp.newBuilder().addAllData(s.data.banks);
        });
        r.proto("/lobby/get_cash_agreement", HttpLobby.GetCashAgreementRsp.class, c -> {
            HttpLobby.GetCashAgreementRsp.Builder b = HttpLobby.GetCashAgreementRsp.newBuilder();
            s.data.cashAgreements.forEach(a -> b.addCashAgreement(HttpLobby.CashAgreement.newBuilder().setName(a.name).setUrl(c.url(a.url))));
            return b;
        });
        // whole yuan from the balance to the approved account; 683 tells the user why not
        r.proto("/lobby/cash_withdraw", HttpLobby.CashWithdrawRsp.class, c -> {
            HttpLobby.CashWithdrawReq q = HttpLobby.CashWithdrawReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.WithdrawAccount a = u.account;
            if (a == null || a.status != 1) throw State.fail(683, "提现账户尚未审核通过，暂不能提现");
            String to = q.getPaymentType() == 1 ? a.accountNumber : a.bankNo;
            if (to == null || to.isEmpty() || !to.equals(q.getAccountNumber())) throw State.fail("提现账户不一致");
            if (q.getCash() < 100 || q.getCash() % 100 != 0) throw State.fail(683, "请输入1元的整数倍金额");
            if (q.getCash() > u.balance) throw State.fail(683, "可提现余额不足，当前余额" + u.balance / 100.0 + "元");
            u.balance -= q.getCash();
            State.Withdrawal w = new State.Withdrawal();
            w.paymentType = q.getPaymentType(); w.account = to; w.bankName = q.getPaymentType() == 1 ? "支付宝" : a.bankName;
            w.time = System.currentTimeMillis(); w.amount = q.getCash();
            u.withdrawals.add(0, w);
            s.message(u, 0, "提现申请已提交", "您申请提现" + q.getCash() / 100 + "元，预计1-3个工作日到账");
            return HttpLobby.CashWithdrawRsp.newBuilder().setBalance(u.balance);
        });
        r.proto("/lobby/get_cash_withdraw_record", HttpLobby.CashWithdrawRecordRsp.class, c -> {
            HttpLobby.CashWithdrawRecordReq q = HttpLobby.CashWithdrawRecordReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            int size = q.getPageSize() > 0 ? q.getPageSize() : 20;
            HttpLobby.CashWithdrawRecordRsp.Builder b = HttpLobby.CashWithdrawRecordRsp.newBuilder();
            u.withdrawals.stream().skip((long) q.getPageNum() * size).limit(size).forEach(w -> b.addData(HttpLobby.CashWithdrawRecord.newBuilder()
                    .setPaymentType(w.paymentType).setAccountNumber(w.account).setBankName(w.bankName).setApplyTime(State.time(w.time))
                    .setWithdrawAmount(w.amount).setStatus(w.status)));
            return b;
        });

        // ---- invoices ----
        r.proto("/lobby/get_invoice_account", HttpLobby.GetInvoiceAccountRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetInvoiceAccountReq.parseFrom(c.body).getBase());
            Map<String, String> a = u.invoiceAccount == null ? Map.of() : u.invoiceAccount;
            return HttpLobby.GetInvoiceAccountRsp.newBuilder().setRealName(a.getOrDefault("realName", u.certName))
                    .setIdNum(a.getOrDefault("idNum", u.certCard)).setTelNum(a.getOrDefault("telNum", u.phone == 0 ? "" : String.valueOf(u.phone)))
                    .setAccountNumber(a.getOrDefault("accountNumber", "")).setBankName(a.getOrDefault("bankName", ""))
                    .setEmail(a.getOrDefault("email", "")).setAddress(a.getOrDefault("address", ""));
        });
        r.proto("/lobby/submit_invoice", HttpLobby.SubmitInvoiceRsp.class, c -> {
            HttpLobby.SubmitInvoiceReq q = HttpLobby.SubmitInvoiceReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOrderId());
            for (String f : new String[]{q.getRealName(), q.getIdNum(), q.getTelNum(), q.getAccountNumber(), q.getBankName(), q.getEmail(), q.getAddress()})
                if (f.trim().isEmpty()) throw State.fail("请填写完整信息");
            if (o.status != 130) throw State.fail("订单完成后才能开票");
            if (o.invoiceId != 0) throw State.fail("该订单已申请开票");
            u.invoiceAccount = new LinkedHashMap<>(Map.of("realName", q.getRealName(), "idNum", q.getIdNum(), "telNum", q.getTelNum(),
                    "accountNumber", q.getAccountNumber(), "bankName", q.getBankName(), "email", q.getEmail(), "address", q.getAddress()));
            State.Invoice i = new State.Invoice();
            i.id = s.nextInvoice++; i.oid = o.oid; i.time = System.currentTimeMillis(); i.amount = o.payMoney - o.refunded;
            u.invoices.add(0, i);
            o.invoiceId = i.id;
            return HttpLobby.SubmitInvoiceRsp.newBuilder();
        });
        r.proto("/lobby/get_invoice_record", HttpLobby.GetInvoiceRecordRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetInvoiceRecordReq.parseFrom(c.body).getBase());
            HttpLobby.GetInvoiceRecordRsp.Builder b = HttpLobby.GetInvoiceRecordRsp.newBuilder();
            u.invoices.forEach(i -> b.addInvoices(HttpLobby.InvoiceInfo.newBuilder().setApplyTime(State.time(i.time)).setInvoiceAmount(i.amount).setApplyStatus(i.status)));
            return b;
        });

        // ---- orders: appeal ----
        r.proto("/lobby/submit_complaint", HttpLobby.SubmitComplaintRsp.class, c -> {
            HttpLobby.SubmitComplaintReq q = HttpLobby.SubmitComplaintReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            State.Order o = s.order(u, q.getOrderId());
            if (o.status != 130) throw State.fail("订单完成后才能申诉");
            if (o.complainId != 0) throw State.fail("该订单已提交过申诉");
            if (q.getLabelNameCount() == 0 || q.getComplaintContent().trim().isEmpty()) throw State.fail("请填写申诉和退款内容");
            o.complainId = s.nextComplaint++;
            s.log("complaint " + o.complainId + " on order " + o.oid + ": " + q.getLabelNameList() + " " + q.getComplaintContent() + " " + q.getUrlList());
            s.message(u, 3, "申诉已提交", "您对订单" + o.orderNo + "的申诉已提交，客服将尽快与您联系");
            return HttpLobby.SubmitComplaintRsp.newBuilder();
        });

        // ---- technician applications: 0 none, 1 in review, 2 refused, 3 approved ----
        r.proto("/lobby/get_technician_artificer_apply", HttpLobby.GetTechnicianArtificerApplyRsp.class, c -> {
            State.User u = s.user(HttpLobby.GetTechnicianArtificerApplyReq.parseFrom(c.body).getBase());
            Map<String, Object> a = u.tecApply;
            if (a == null) throw State.fail("没有申请记录");
            return HttpLobby.GetTechnicianArtificerApplyRsp.newBuilder().setRealName((String) a.get("realName")).setSex((Integer) a.get("sex"))
                    .setPhone((String) a.get("phone")).setAge((Integer) a.get("age")).setCity((String) a.get("city"))
                    .setInviteUid((String) a.get("inviteUid")).setUrl(c.url((String) a.get("url")));
        });
        r.proto("/lobby/technician_artificer_apply", HttpLobby.TechnicianArtificerApplyRsp.class, c -> {
            HttpLobby.TechnicianArtificerApplyReq q = HttpLobby.TechnicianArtificerApplyReq.parseFrom(c.body);
            State.User u = s.user(q.getBase());
            if (u.enterStatus == 1 || u.enterStatus == 3) throw State.fail("已提交申请，请耐心等待");
            if (q.getRealName().trim().isEmpty() || q.getUrl().isEmpty() || q.getPhone().length() != 11) throw State.fail("请填写完整信息");
            if (q.getAge() < 18 || q.getAge() > 60) throw State.fail("年龄需在18到60岁之间");
            State.City city = s.city((int) q.getCityId());
            if (city == null || !city.enabled) throw State.fail("请选择意向合作城市");
            u.tecApply = new LinkedHashMap<>(Map.of("realName", q.getRealName(), "sex", q.getSex(), "phone", q.getPhone(), "age", q.getAge(),
                    "city", q.getCity(), "inviteUid", q.getInviteUid(), "url", q.getUrl()));
            u.enterStatus = 1;
            return HttpLobby.TechnicianArtificerApplyRsp.newBuilder();
        });
    }
}
