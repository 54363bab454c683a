/*
 * Robolectric test of booking from a project rather than from a technician. It picks a project on
 * the main screen, takes a technician from the list of those serving it, and checks that the pay
 * screen carries only that project, once, at its price plus the fare.
 */
package com.teldaren.com.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.main_technician.ChooseTechnicianActivity;
import com.teldaren.com.business.order.common_helper.OrderOperationHelper;
import com.teldaren.com.business.order.order_pay.OrderPayActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pblobby.HttpLobby;

/**
 * Choose a project on the main screen, then a technician who serves it, and go straight to
 * the pay screen with that project.
 */
@RunWith(RobolectricTestRunner.class)
public class BookFromProjectTest {

    @Test
    public void aProjectsTechnicianIsBookedStraightWithThatProject() {
        DndjMainActivity main = Booking.mainScreen(Booking.READY);
        // the projects scroll sideways: 肩颈理疗 is the fourth
        RecyclerView projects = (RecyclerView) TestApp.row(main, "中式推拿").getParent();
        // The list scrolls sideways; index 3 is the fourth card, and the pause lets it be laid out
        // before the row lookup.
        projects.scrollToPosition(3);
        TestApp.pass(100);
        Booking.clickInRow(main, "肩颈理疗", R.id.iv_item_support_choose);
        ChooseTechnicianActivity choose = TestApp.next(ChooseTechnicianActivity.class);
        // Waits until the server's list of technicians for the project has arrived.
        TestApp.waitUntil("the technicians serving 肩颈理疗", () -> TestApp.findText(choose, "李静") != null);
        // 张敏 serves 中式推拿, 足疗养生 and 肩颈理疗; 陈洁 only the first two
        assertNotNull(TestApp.findText(choose, "张敏"));
        assertNull(TestApp.findText(choose, "陈洁"));

        Booking.clickInRow(choose, "李静", R.id.tvToOrder);
        // Continues from the technician's dialog straight to payment.
        TestApp.click(choose, "继续");
        OrderPayActivity pay = Booking.ready(TestApp.next(OrderPayActivity.class));

        List<HttpLobby.ProductInfo> chosen = OrderOperationHelper.getInstance().getSelectProjectList();
        // Only the chosen project is carried over, with a count of one.
        assertEquals(1, chosen.size());
        assertEquals("肩颈理疗", chosen.get(0).getTitle());
        assertEquals(1, chosen.get(0).getSelectNum());
        long fare = OrderOperationHelper.getInstance().getOrderFareBean().getCost();
        // The total is 12800 (128 元) plus the fare loaded for the default address.
        assertEquals("¥ " + TextConversionHelper.getInstance().getShowAmount(12800 + fare), Booking.total(pay));
    }
}
