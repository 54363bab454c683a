/*
 * Robolectric tests of booking and paying, built from the Booking helpers. The flow logs in on the
 * main screen's technician tab, opens a technician's commit dialog, adds projects and taps pay. It
 * then waits until the pay screen has its address, time and fare, and pays. Results are checked in
 * the stub server's State (order status, paid money, balance) and in toasts. Amounts are in fen,
 * so 19800 is 198 元.
 */
package com.teldaren.com.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.testing.TestApp;
import com.teldaren.stubserver.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Book a technician from the main screen's list and pay; the mistakes the pay screen
 * checks.
 */
@RunWith(RobolectricTestRunner.class)
public class BookAndPayTest {

    /**
     * The server-side user id that the balance and order checks use for the ready account.
     */
    private static final long READY_UID = 100001;

    @Test
    public void bookingWithTheBalancePaysTheOrderOnTheServer() {
        OrderPayActivity pay = Booking.ready(Booking.commit(Booking.technicianTab(), "李静", "中式推拿"));
        // The fare is read only after Booking.ready, because the pay screen loads it for the
        // chosen address.
        long fare = OrderOperationHelper.getInstance().getOrderFareBean().getCost();
        // The pay bar shows "¥ " plus the project price and fare, formatted by getShowAmount; with
        // a fare of 1300 that is getShowAmount(21100).
        assertEquals("¥ " + TextConversionHelper.getInstance().getShowAmount(19800 + fare), Booking.total(pay));
        // Taken before paying, so the deduction can be checked exactly.
        long balance = TestApp.server().state().balance(READY_UID);

        Booking.pay(pay, true);

        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        // The order id comes from the details screen's intent extra, with 0 if it is absent.
        int oid = details.getIntent().getIntExtra("key_order_id", 0);
        assertEquals("下单成功", TestApp.toast());
        State server = TestApp.server().state();
        assertEquals(51, server.orderStatus(oid));
        assertEquals(19800 + fare, server.payMoney(oid));
        // The balance drops by exactly the price plus the fare.
        assertEquals(balance - 19800 - fare, server.balance(READY_UID));
    }

    @Test
    public void payingThroughWeChatWithoutWeChatLeavesTheOrderUnpaid() {
        OrderPayActivity pay = Booking.ready(Booking.commit(Booking.technicianTab(), "李静", "足疗养生"));
        long balance = TestApp.server().state().balance(READY_UID);
        // Switches the payment method to the WeChat row.
        Booking.clickRow(pay, "微信");

        Booking.pay(pay, true);

        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        int oid = details.getIntent().getIntExtra("key_order_id", 0);
        // WeChat is not installed in the test environment, so the app stops at this toast.
        assertEquals("您还未安装微信客户端", TestApp.toast());
        // The order stays at status 0 and no money moves.
        assertEquals(0, TestApp.server().state().orderStatus(oid));
        assertEquals(balance, TestApp.server().state().balance(READY_UID));
    }

    @Test
    public void anUntickedAgreementStopsThePayment() {
        OrderPayActivity pay = Booking.ready(Booking.commit(Booking.technicianTab(), "李静", "中式推拿"));
        Booking.pay(pay, false);
        assertEquals("请先阅读并同意协议", TestApp.toast());
        // No screen is opened when the agreement is unticked.
        assertNull(TestApp.next());
    }

    @Test
    public void anAccountWithoutAddressCannotPay() {
        // A new phone means a new account with no saved address.
        DndjMainActivity main = Booking.technicianTab(13900000011L);
        OrderPayActivity pay = Booking.commit(main, "李静", "中式推拿");
        // Only the time is waited for, because the address never arrives for this account.
        TestApp.waitUntil("the time", () -> OrderOperationHelper.getInstance().getOrderTimeSelectBean() != null);
        assertEquals("未设置地址，请前往设置服务地址", TestApp.toast());
        Booking.pay(pay, true);
        assertEquals("地址未选择", TestApp.toast());
        assertNull(TestApp.next());
    }

    @Test
    public void aTechnicianWithNoTimeLeftCannotBePaidFor() {
        DndjMainActivity main = Booking.technicianTab();
        Booking.clickInRow(main, "王芳", com.teldaren.com.R.id.tvToOrder);
        TestApp.waitUntil("the commit dialog", () -> TestApp.findText(main, "立即支付") != null);
        // meanwhile the rest of 王芳's week is taken
        TestApp.server().state().clearPlans(200003);
        Booking.clickInRow(main, "中式推拿", com.teldaren.com.R.id.ivAdd);
        TestApp.click(main, "立即支付");
        OrderPayActivity pay = TestApp.next(OrderPayActivity.class);
        TestApp.waitUntil("the address", () -> OrderOperationHelper.getInstance().getOrderAddressInfo() != null);
        // the plan has come, with no free time: none is chosen
        TestApp.waitUntil("the empty plan", () -> OrderOperationHelper.getInstance().getGetTecWorkPlanRsp() != null
                && OrderOperationHelper.getInstance().getGetTecWorkPlanRsp().getAllPlansList().stream().allMatch(day -> day.getPlansCount() == 0));
        // With no free slot, no time is chosen automatically.
        assertNull(OrderOperationHelper.getInstance().getOrderTimeSelectBean());
        Booking.pay(pay, true);
        assertEquals("时间未选择", TestApp.toast());
        assertNull(TestApp.next());
    }
}
