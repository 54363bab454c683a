package com.teldaren.com.orders;

import android.content.Intent;
import android.widget.TextView;

import com.teldaren.com.R;
import com.teldaren.com.business.order.EvaluateHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.order.order_pay.order_time_select.OrderTimeSelectBean;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.RetrofitServiceManager;
import com.teldaren.com.testing.TestApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import pblobby.HttpLobby;
import pbpay.Pay;

/**
 * Orders for the order tests, made by the booking flow's own last step: the booking state
 * (OrderOperationHelper: technician, project, time, address, fare, way of paying) filled from the
 * server's answers, then OrderOperationHelper.verifyOrderPay, which checks the range, sends
 * /pay/order and pays through OrderPayHelper (pay/order_pay). The booking screens themselves are
 * tested by the booking tests.
 */
final class Orders {

    /** The ready account of the server's data file: 1000 yuan of balance, an address in 深圳市. */
    static final long PHONE = 13800138000L;
    /** 李静, a technician in 深圳市 within reach of that address, offering projects 1 to 6. */
    static final long TEC = 200001;
    /** 肩颈理疗, 45 minutes, 128 yuan. */
    static final int NECK = 4;
    /** 足疗养生, 60 minutes, 158 yuan. */
    static final int FOOT = 3;

    private Orders() {
    }

    /** Opens the order's details as OrderDetailsActivity's Router extras do, once they show the status. */
    static OrderDetailsActivity details(int oid, String status) {
        OrderDetailsActivity details = TestApp.launch(OrderDetailsActivity.class, new Intent().putExtra("key_order_id", oid));
        TestApp.waitUntil("the details", () -> status.equals(((TextView) details.findViewById(R.id.tvOrderExplain)).getText().toString()));
        return details;
    }

    /**
     * Books num of the project at the technician's first free time, paying by balance; waits for
     * the server to take the payment (status 51, waiting for the technician) and returns the oid.
     */
    static int bookPaid(int prodId, int num) {
        int oid = book(prodId, num, PayResultEvent.PAY_BALANCE);
        TestApp.waitUntil("order " + oid + " paid", () -> TestApp.server().state().orderStatus(oid) == 51);
        return oid;
    }

    /**
     * Books num of the project at the technician's first free time with the given way of paying
     * (an outside way leaves the order unpaid, status 0) and returns the oid. Prices are the plain
     * ones whatever the day of the month (on VIP days members pay less).
     */
    static int book(int prodId, int num, int payType) {
        TestApp.server().state().setVipDay(false);
        ApiService api = RetrofitServiceManager.getInstance().getApiService();
        HttpLobby.AddressInfo address = parse(HttpLobby.GetAddressListRsp.class, api.getAddressList(ProtoBuffUtil.createRequestBody(
                HttpLobby.GetAddressListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build().toByteArray())).blockingFirst())
                .getAddressList(0);
        HttpLobby.ProductInfo project = null;
        for (HttpLobby.ProductInfo p : parse(HttpLobby.GetTecSProdRsp.class, api.fetchTechnicianProjectList(ProtoBuffUtil.createRequestBody(
                HttpLobby.GetTecSProdReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setTecId(TEC).build().toByteArray())).blockingFirst())
                .getProdListList()) {
            if (p.getProdId() == prodId) {
                project = p.toBuilder().setSelectNum(num).build();
            }
        }
        OrderTimeSelectBean time = freeTime(api, (int) Math.ceil(project.getTime() / 60.0 * num / 30));
        Pay.SelectAddressRsp fare = parse(Pay.SelectAddressRsp.class, api.requestTripCost(ProtoBuffUtil.createRequestBody(
                Pay.SelectAddressReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setTecId(TEC).setAddressId(address.getId())
                        .setPeriodId(time.getSelectTimeId()).setWay(2).build().toByteArray())).blockingFirst());
        long balance = parse(Pay.GetBalanceRsp.class, api.getBalance(ProtoBuffUtil.createRequestBody(
                Pay.GetBalanceReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).build().toByteArray())).blockingFirst()).getBalance();

        OrderOperationHelper booking = OrderOperationHelper.getInstance();
        booking.clearOrderMessage();
        booking.setTechnicianData(HttpLobby.TecItem.newBuilder().setUid(TEC).build());
        List<HttpLobby.ProductInfo> projects = new ArrayList<>();
        projects.add(project);
        booking.setSelectProjectList(projects);
        booking.setOrderAddressInfo(address);
        booking.setOrderTimeSelectBean(time);
        booking.setOrderFareBean(fare);
        booking.setBalance((int) balance);
        booking.setPayType(payType);
        PayResult result = new PayResult();
        EventBus.getDefault().register(result);
        try {
            booking.verifyOrderPay(address.getLat(), address.getLng());
            // the booking ends with the payment's result, whatever it is
            TestApp.waitUntil("the order's payment", () -> result.event != null);
        } finally {
            EventBus.getDefault().unregister(result);
        }
        return booking.getOid();
    }

    /** Hears the payment's result, as the booking screen does. */
    public static class PayResult {
        volatile PayResultEvent event;

        @Subscribe
        public void onPayResult(PayResultEvent event) {
            this.event = event;
        }
    }

    /** A paid order the technician has served to the end (status 130). */
    static int bookDone() {
        int oid = bookPaid(NECK, 1);
        TestApp.server().state().tecAction(oid, 100);
        TestApp.server().state().tecAction(oid, 130);
        return oid;
    }

    /** A served order the user has rated through the app's EvaluateHelper (5 stars, 手法专业, 很专业). */
    static int bookRated() {
        int oid = bookDone();
        boolean[] done = {false};
        EvaluateHelper.INSTANCE.commitOrderCommons(oid, "5.0", new ArrayList<>(List.of("手法专业")), "很专业", false, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        TestApp.waitUntil("the rating of order " + oid, () -> done[0]);
        return oid;
    }

    /** The order's details as the server answers them now. */
    static Pay.OrderInfoRsp info(int oid) {
        return parse(Pay.OrderInfoRsp.class, RetrofitServiceManager.getInstance().getApiService().fetchOrderDetails(ProtoBuffUtil.createRequestBody(
                Pay.OrderInfoReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setOid(oid).build().toByteArray())).blockingFirst());
    }

    /** Whether the server lists the order among the user's orders (all types). */
    static boolean listed(int oid) {
        ApiService api = RetrofitServiceManager.getInstance().getApiService();
        for (Pay.OrderItem item : parse(Pay.OrderListRsp.class, api.fetchUserOrderList(ProtoBuffUtil.createRequestBody(
                Pay.OrderListReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setPageSize(100).build().toByteArray())).blockingFirst())
                .getOrderListList()) {
            if (item.getOid() == oid) {
                return true;
            }
        }
        return false;
    }

    /** The first time of the technician's plan with slots free for the whole service. */
    private static OrderTimeSelectBean freeTime(ApiService api, int slots) {
        HttpLobby.GetTecWorkPlanRsp plan = parse(HttpLobby.GetTecWorkPlanRsp.class, api.requestOrderPayDateList(ProtoBuffUtil.createRequestBody(
                HttpLobby.GetTecWorkPlanReq.newBuilder().setBase(ProtoBuffUtil.createBaseReq()).setTecId(TEC).build().toByteArray())).blockingFirst());
        for (HttpLobby.AllPlanItem day : plan.getAllPlansList()) {
            List<HttpLobby.PlanItem> plans = day.getPlansList();
            for (int i = 0; i + slots < plans.size(); i++) {
                boolean free = true;
                // the slot before too, as a service may start up to 30 minutes later than its slot
                for (int j = Math.max(0, i - 1); j <= i + slots; j++) {
                    free &= plans.get(j).getStatus() == 1;
                }
                if (free) {
                    return new OrderTimeSelectBean(day.getDate(), plans.get(i).getPeriodId(), plans.get(i).getBeginTime());
                }
            }
        }
        throw new AssertionError("no free time in the technician's plan");
    }

    private static <T> T parse(Class<T> type, ResponseBody body) {
        try (ResponseBody b = body) {
            return type.cast(type.getMethod("parseFrom", byte[].class).invoke(null, (Object) b.bytes()));
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
