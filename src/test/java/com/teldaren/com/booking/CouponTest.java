/*
 * Drives the coupon and project-voucher screens through the app's own activities against the test
 * server, and checks the amounts shown and paid. Each test reaches an order-pay screen or the
 * coupon list through the shared Booking and TestApp helpers, then opens the chooser with a click.
 * It waits for the server's list to appear, picks a row by its text and confirms. TestApp.next
 * hands over the activity the click started, and TestApp.endFinished lets the chooser close before
 * the pay screen is read. All amounts are in cents, and yuan formats them for comparison with the
 * screen.
 */
package com.teldaren.com.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.mine.coupon.CouponActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.business.order.project_voucher.ProjectVouchersActivity;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Choose a coupon or a project voucher for an order; my coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Formats cents the way the pay screen shows its total: 19800 gives "¥ " followed by the
     * helper's rendering of 198.
     */
    private static String yuan(long cents) {
        return "¥ " + TextConversionHelper.getInstance().getShowAmount(cents);
    }

    @Test
    public void aChosenCouponLowersTheTotalAndThePayment() {
        OrderPayActivity pay = Booking.ready(Booking.commit(Booking.technicianTab(), "李静", "中式推拿"));
        // The fare is read from the shared order helper once the pay screen is ready, because
        // every expected total adds it on.
        long fare = OrderOperationHelper.getInstance().getOrderFareBean().getCost();

        pay.findViewById(R.id.stvOrderCoupon).performClick();
        CouponActivity coupons = TestApp.next(CouponActivity.class);
        // the ready account's coupon: 20 元 off from 150 元 up, for this 198 元 order
        TestApp.waitUntil("the order's coupons", () -> TestApp.findText(coupons, "20.0元满减券") != null);
        Booking.clickRow(coupons, "20.0元满减券");
        coupons.findViewById(R.id.confirm_layout).performClick();
        TestApp.endFinished();

        // The 19800 order plus the fare, less the 2000 coupon; with a fare of 0 this would come to
        // 17800.
        assertEquals(yuan(19800 + fare - 2000), Booking.total(pay));
        assertNotNull(TestApp.findText(pay, "¥ -20.0"));
        // Booking.pay with true ends on the order details, whose intent carries the order id that
        // the server's state is then asked about.
        Booking.pay(pay, true);
        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        int oid = details.getIntent().getIntExtra("key_order_id", 0);
        // The server recorded the same cents as the total shown, so the discount reached the
        // payment and not only the screen.
        assertEquals(19800 + fare - 2000, TestApp.server().state().payMoney(oid));
    }

    @Test
    public void aProjectVoucherTakesItsProjectOffAndThenNoCouponGoesWithIt() {
        // a new account: its vouchers include one for 肩颈理疗 in 深圳市 (no address: no fare)
        DndjMainActivity main = Booking.technicianTab(13900000021L);
        // Two projects at 198 and 128 yuan come to 326 before any voucher.
        OrderPayActivity pay = Booking.commit(main, "李静", "中式推拿", "肩颈理疗");
        TestApp.waitUntil("the usable voucher", () -> TestApp.findText(pay, "1张可用") != null);

        pay.findViewById(R.id.coupon_project).performClick();
        ProjectVouchersActivity vouchers = TestApp.next(ProjectVouchersActivity.class);
        TestApp.waitUntil("the vouchers", () -> TestApp.findText(vouchers, "可用项目券（共1张）") != null);
        Booking.clickRow(vouchers, "肩颈理疗");
        vouchers.findViewById(R.id.confirm_layout).performClick();
        TestApp.endFinished();
        // 32600 less the 12800 voucher leaves 19800, the price of the other project alone.
        assertEquals(yuan(19800), Booking.total(pay));
        TestApp.waitUntil("the voucher shown", () -> TestApp.findText(pay, "-¥128.0") != null);

        pay.findViewById(R.id.stvOrderCoupon).performClick();
        CouponActivity coupons = TestApp.next(CouponActivity.class);
        TestApp.waitUntil("the order's coupons", () -> TestApp.findText(coupons, "30.0元新人券") != null);
        Booking.clickRow(coupons, "30.0元新人券");
        // A coupon chosen after a voucher is refused with this toast instead of being applied.
        assertEquals("优惠券与项目券无法同时使用", TestApp.toast());
    }

    @Test
    public void onlyCouponsTheOrderAmountReachesAreOffered() {
        DndjMainActivity main = Booking.mainScreen(13900000022L);
        // a new account's coupons: 30 元 off from 100 元 up, 20 元 off from 150 元 up; the order
        // comes to 120 元
        RouterKt.toCoupon(main, 12000L);
        CouponActivity coupons = TestApp.next(CouponActivity.class);
        TestApp.waitUntil("the order's coupons", () -> TestApp.findText(coupons, "30.0元新人券") != null);
        assertNull(TestApp.findText(coupons, "20.0元满减券"));
        // When the list is opened for an order, no used-coupons tab text is shown.
        assertNull(TestApp.findText(coupons, "已使用"));
    }

    @Test
    public void myCouponsHaveThreeTabsAndAUsableOneLeadsToTheTechnicians() {
        DndjMainActivity main = Booking.mainScreen(13900000023L);
        // An amount of 0 opens the account's own coupons, which come with tabs.
        RouterKt.toCoupon(main, 0L);
        CouponActivity coupons = TestApp.next(CouponActivity.class);
        TestApp.waitUntil("my coupons", () -> TestApp.findText(coupons, "20.0元满减券") != null);
        for (String tab : new String[]{"全部", "已使用", "已过期"}) {
            assertNotNull(tab, TestApp.findText(coupons, tab));
        }
        Booking.clickRow(coupons, "20.0元满减券");
        // A tap on a usable coupon closes the list.
        assertTrue(coupons.isFinishing());
    }
}
