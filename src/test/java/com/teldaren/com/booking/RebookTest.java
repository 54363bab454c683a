/*
 * Checks that booking again from a past order refills the shared project list with the counts from
 * that order. The first test places a real order through Booking, pays it and uses the details
 * screen's rebook button. The second feeds a hand-built order straight into OrderBuyAgainHelper.
 * Both confirm with "继续", wait for the commit dialog, and then read OrderOperationHelper's project
 * list, which the rebook flow fills before the dialog shows.
 */
package com.teldaren.com.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.common_helper.OrderBuyAgainHelper;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pblobby.HttpLobby;
import pbpay.Pay;

/**
 * Book again from an order ("再来一单"), the counts taken from the old order.
 */
@RunWith(RobolectricTestRunner.class)
public class RebookTest {

    /**
     * Maps each project's title to its selected count. If a title appears twice, the later count
     * wins, and projects that were not picked stay in the map with 0.
     */
    private static Map<String, Integer> counts(List<HttpLobby.ProductInfo> projects) {
        Map<String, Integer> counts = new HashMap<>();
        for (HttpLobby.ProductInfo project : projects) {
            counts.put(project.getTitle(), project.getSelectNum());
        }
        return counts;
    }

    @Test
    public void rebookingAnOrderFillsInItsCounts() {
        DndjMainActivity main = Booking.technicianTab();
        // Naming the project twice puts two of it in the order.
        OrderPayActivity pay = Booking.ready(Booking.commit(main, "李静", "中式推拿", "中式推拿", "肩颈理疗"));
        Booking.pay(pay, true);
        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        TestApp.waitUntil("the order's details", () -> TestApp.findText(details, "再来一单") != null);

        TestApp.click(details, "再来一单");
        // Confirms the prompt that the rebook button raises.
        TestApp.click(details, "继续");
        TestApp.waitUntil("the commit dialog", () -> TestApp.findText(details, "立即支付") != null);
        Map<String, Integer> counts = counts(OrderOperationHelper.getInstance().getProjectList());
        assertEquals(2, (int) counts.get("中式推拿"));
        assertEquals(1, (int) counts.get("肩颈理疗"));
        assertEquals(0, (int) counts.get("精油SPA"));
        // the dialog's total: 2 × 198 + 128
        assertNotNull(TestApp.findText(details, "524.0"));

        TestApp.click(details, "立即支付");
        // Paying from the dialog opens a fresh pay screen, and the fare is read only after
        // Booking.ready has run on it.
        OrderPayActivity again = Booking.ready(TestApp.next(OrderPayActivity.class));
        // Two distinct projects are selected, not three units.
        assertEquals(2, OrderOperationHelper.getInstance().getSelectProjectList().size());
        long fare = OrderOperationHelper.getInstance().getOrderFareBean().getCost();
        // 524 yuan is 52400 cents, with the fare in cents added on.
        assertEquals("¥ " + TextConversionHelper.getInstance().getShowAmount(52400 + fare), Booking.total(again));
    }

    @Test
    public void theCountsAddUpTheOldOrdersLinesOfProjectsTheUserMayBook() {
        DndjMainActivity main = Booking.technicianTab();
        // an order of 李静's with two lines of 中式推拿 (1 and 2), one 艾灸调理 (VIP and up: the
        // ready account is VIP) and one 尊享全身护理 (SVIP and up)
        Pay.OrderInfoRsp old = Pay.OrderInfoRsp.newBuilder().setTecId(200001).setTecNick("李静")
                .addExplainOrderList(Pay.OrderExplain.newBuilder().setProdId(1).setPayNum(1))
                .addExplainOrderList(Pay.OrderExplain.newBuilder().setProdId(1).setPayNum(2))
                .addExplainOrderList(Pay.OrderExplain.newBuilder().setProdId(5).setPayNum(1))
                .addExplainOrderList(Pay.OrderExplain.newBuilder().setProdId(6).setPayNum(1))
                .build();

        // The two lines of product 1 add up to 1 + 2 = 3. Per the test's name, product 6 comes out
        // as 0 because the account is below SVIP.
        OrderBuyAgainHelper.getInstance().judgeDirection(old);
        // Lets the helper's queued work run before the prompt is clicked.
        TestApp.pass(100);
        TestApp.click(main, "继续");
        TestApp.waitUntil("the commit dialog", () -> TestApp.findText(main, "立即支付") != null);

        Map<String, Integer> counts = counts(OrderOperationHelper.getInstance().getProjectList());
        assertEquals(3, (int) counts.get("中式推拿"));
        assertEquals(1, (int) counts.get("艾灸调理"));
        assertEquals(0, (int) counts.get("尊享全身护理"));
        assertEquals(0, (int) counts.get("精油SPA"));
    }
}
