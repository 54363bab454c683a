/*
 * Tests the booking rules in two ways. Some call the OrderOperationHelper singleton directly:
 * totals, coupon thresholds, slot selection. Others drive screens: the coupon screen on a VIP day,
 * and the address check on the pay screen. The singleton and a system property carry over between
 * tests, so tearDown resets both.
 */
package com.teldaren.com.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teldaren.com.R;
import com.teldaren.com.business.config.UserConfig;
import com.teldaren.com.business.mine.address.address_management.AddressManagementActivity;
import com.teldaren.com.business.mine.coupon.CouponActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.business.order.order_pay.order_time_select.OrderTimeSelectFragment;
import com.teldaren.com.testing.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;

import pblobby.HttpLobby;
import pbpay.Pay;

/**
 * The rules booking rests on: the order's total, coupons on a VIP day, the time slots a user may
 * pick, the address far from the user.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRulesTest {

    private static final long MINUTE = 60_000;

    @After
    public void tearDown() {
        // The singleton keeps the projects, coupons, plan and address of the last test; clearing
        // them gives each test an empty order.
        OrderOperationHelper.getInstance().clearOrderMessage();
        // Set by the distance test to move the phone; cleared so later tests get the usual
        // position.
        System.clearProperty("app.location.lat");
    }

    /**
     * Builds a project with its usual price, VIP price and count.
     */
    private static HttpLobby.ProductInfo project(int now, int vip, int count) {
        return HttpLobby.ProductInfo.newBuilder().setNowPrice(now).setVipPrice(vip).setSelectNum(count).build();
    }

    @Test
    public void theTotalIsFarePlusProjectsAtVipPricesForMembersOnAVipDayLessCouponAndVoucher() {
        OrderOperationHelper order = OrderOperationHelper.getInstance();
        // A mutable list is passed in, not the fixed-size view from Arrays.asList.
        order.setSelectProjectList(new ArrayList<>(Arrays.asList(project(19800, 16800, 2), project(12800, 10800, 1))));
        order.setOrderFareBean(Pay.SelectAddressRsp.newBuilder().setCost(1300).build());
        order.setCouponInfo(HttpLobby.CouponInfo.newBuilder().setMoney(2000).build());
        order.setCouponProjectInfo(HttpLobby.CouponInfo.newBuilder().setMoney(3000).build());

        order.setVipDay(true);
        UserConfig.INSTANCE.setUserLv(1);
        // A member on a VIP day pays VIP prices: 1300 + 33600 + 10800 - 2000 - 3000 = 40700.
        assertEquals(1300 + 2 * 16800 + 10800 - 2000 - 3000, order.getTotalPrice());
        // no member: the usual prices, VIP day or not
        UserConfig.INSTANCE.setUserLv(0);
        // Level 0 gets usual prices: 1300 + 39600 + 12800 - 5000 = 48700.
        assertEquals(1300 + 2 * 19800 + 12800 - 2000 - 3000, order.getTotalPrice());
        order.setVipDay(false);
        UserConfig.INSTANCE.setUserLv(2);
        // A member outside a VIP day also pays the usual 48700.
        assertEquals(1300 + 2 * 19800 + 12800 - 2000 - 3000, order.getTotalPrice());
        // the coupon's threshold is held against the projects alone, at the usual prices
        assertEquals(2 * 19800 + 12800, order.getTotalPriceWithOutCouponInfoAndOrderFare());
    }

    @Test
    public void membersCannotUseACouponOnAVipDay() {
        TestApp.login(Booking.READY);
        // VIP day is switched on at the server for the logged-in ready account.
        TestApp.server().state().setVipDay(true);
        // the coupon screen of a 198 元 order, as the pay screen opens it
        CouponActivity coupons = TestApp.launch(CouponActivity.class, new Intent().putExtra("common_key", 19800L));
        // The coupon list comes from the server, so the test waits for the 20 元 coupon row.
        TestApp.waitUntil("the order's coupons", () -> TestApp.findText(coupons, "20.0元满减券") != null);
        Booking.clickRow(coupons, "20.0元满减券");
        assertEquals("会员日优惠券不可用", TestApp.toast());
        // The refused coupon is not stored in the order.
        assertNull(OrderOperationHelper.getInstance().getCouponInfo());
    }

    /** Shows the page of the date of the plan in the time picker, as the pay screen does. */
    private static AppCompatActivity timePage(HttpLobby.GetTecWorkPlanRsp plan, String date) {
        // The plan is set on the helper before the page is created, because the page reads it from
        // there.
        OrderOperationHelper.getInstance().setGetTecWorkPlanRsp(plan);
        // A bare activity hosts the fragment, so the picker is tested without the pay screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("key_order_pay_time_select_fragment", date);
        OrderTimeSelectFragment page = new OrderTimeSelectFragment();
        page.setArguments(args);
        // commitNow adds the page at once, so its rows exist when the caller clicks.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TestApp.pass(100);
        return host;
    }

    /**
     * Builds a slot with its period id, start time and status.
     */
    private static HttpLobby.PlanItem slot(int periodId, String begin, int status) {
        return HttpLobby.PlanItem.newBuilder().setPeriodId(periodId).setBeginTime(begin).setStatus(status).build();
    }

    /**
     * Searches every day of the plan for the period id with its selected flag set.
     */
    private static boolean selected(HttpLobby.GetTecWorkPlanRsp plan, int periodId) {
        return plan.getAllPlansList().stream().flatMap(day -> day.getPlansList().stream())
                .anyMatch(item -> item.getPeriodId() == periodId && item.getIsSelect());
    }

    @Test
    public void onlyAFreeSlotMoreThanSixteenMinutesAwayCanBePicked() {
        // LocalDate.toString gives the yyyy-MM-dd form that the plan's dates and the page argument
        // use.
        String yesterday = LocalDate.now().minusDays(1).toString();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // Status 1 is a free slot; status 3 rows show "已被预约" and status 2 rows "不可预约", as the row
        // texts clicked below show.
        HttpLobby.GetTecWorkPlanRsp plan = HttpLobby.GetTecWorkPlanRsp.newBuilder()
                .addAllPlans(HttpLobby.AllPlanItem.newBuilder().setDate(yesterday).addPlans(slot(47, "23:30", 1)))
                .addAllPlans(HttpLobby.AllPlanItem.newBuilder().setDate(tomorrow)
                        .addPlans(slot(20, "10:00", 1)).addPlans(slot(22, "11:00", 3)).addPlans(slot(24, "12:00", 2))).build();

        AppCompatActivity tomorrowPage = timePage(plan, tomorrow);
        Booking.clickRow(tomorrowPage, "11:00\n已被预约");
        Booking.clickRow(tomorrowPage, "12:00\n不可预约");
        // Clicking the booked or unavailable slot selects nothing.
        assertFalse(selected(plan, 22) || selected(plan, 24));
        Booking.clickRow(tomorrowPage, "10:00");
        assertTrue(selected(plan, 20));

        // a free slot that is not more than 16 minutes away (here: already past)
        AppCompatActivity pastPage = timePage(plan, yesterday);
        // Yesterday's 23:30 is free but already past.
        Booking.clickRow(pastPage, "23:30");
        assertFalse(selected(plan, 47));
        // The refused past slot leaves the earlier pick of period 20 in place.
        assertTrue(selected(plan, 20));
    }

    @Test
    public void anAddressPickedMoreThanAKilometreFromTheUserIsQueried() {
        // The ready account's default address is applied on its own when the pay screen opens.
        OrderPayActivity pay = Booking.ready(Booking.commit(Booking.technicianTab(), "李静", "中式推拿"));
        // the default address is about 750 m from the phone: taken at once
        assertEquals("福田区福华三路会展中心 1号楼101", OrderOperationHelper.getInstance().getOrderAddressInfo().getAddress());

        // the user is now about 1.2 km north of it, and picks it from the address list
        System.setProperty("app.location.lat", "22.547300");
        // The address is cleared so the null check below proves the pick waits for the user's
        // answer.
        OrderOperationHelper.getInstance().setOrderAddressInfo(null);
        pay.findViewById(R.id.clAddress).performClick();
        AddressManagementActivity addresses = TestApp.next(AddressManagementActivity.class);
        // The row text starts with the default label, so the full text is matched.
        TestApp.waitUntil("the addresses", () -> TestApp.findText(addresses, "默认福田区福华三路会展中心 1号楼101") != null);
        Booking.clickRow(addresses, "默认福田区福华三路会展中心 1号楼101");
        TestApp.waitUntil("the address list to close", addresses::isFinishing);
        TestApp.endFinished();
        TestApp.waitUntil("the question", () -> TestApp.findText(pay, "当前服务地址距您所在位置偏差较大，请确认地址是否正确") != null);
        // While the question is showing, no address is set.
        assertNull(OrderOperationHelper.getInstance().getOrderAddressInfo());

        TestApp.click(pay, "继续");
        // "继续" accepts the distant address, and it becomes the order's address.
        assertEquals("福田区福华三路会展中心 1号楼101", OrderOperationHelper.getInstance().getOrderAddressInfo().getAddress());
    }
}
