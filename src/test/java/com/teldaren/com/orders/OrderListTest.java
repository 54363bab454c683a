package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.business.splash.SplashActivity;
import com.teldaren.com.push.NotificationOpenActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/**
 * In the default (dndj) flavor: the orders of the mine screen by tab, an order's details,
 * and the details following the order as the server pushes its status changes over the IM socket
 * (cmd 1003), with the actions each status offers; and a tapped notification that opens an
 * order's details.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    private DndjMainActivity main;

    @Before
    public void setUp() {
        TestApp.login(Orders.PHONE);
        // the phone's network is up, so the app connects its IM socket and logs in on it
        TestApp.networkAvailable();
        TestApp.waitUntil("the IM login", () -> TestApp.server().log().stream().anyMatch(l -> l.contains("im login 100001 -> 0")));
        main = TestApp.launch(DndjMainActivity.class, null);
    }

    @Test
    public void theMineScreenListsOrdersByTabAndTheDetailsFollowTheTechnician() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        main.findViewById(R.id.ivHead).performClick();
        DndjMineActivity mine = TestApp.next(DndjMineActivity.class);
        TestApp.waitUntil("the order in 全部", () -> TestApp.findText(mine, "待联系理疗师") != null);
        assertNotNull(TestApp.findText(mine, "肩颈理疗"));
        assertNotNull(TestApp.findText(mine, "¥ 128.0"));
        View root = mine.getWindow().getDecorView();
        for (String tab : new String[]{"全部", "进行中", "待补单", "已完成", "待反馈", "已取消"}) {
            assertNotNull(tab, Screens.tab(root, tab));
        }
        // each tab lists its own type of orders: the paid order is in progress and not cancelled
        Screens.tab(root, "进行中").performClick();
        TestApp.waitUntil("the 进行中 tab", () -> Screens.page(mine, 1, "待联系理疗师") != null);
        Screens.tab(root, "已取消").performClick();
        TestApp.waitUntil("the empty 已取消 tab", () -> Screens.page(mine, 5, "暂无数据") != null);
        assertNull(Screens.page(mine, 5, "待联系理疗师"));
        Screens.tab(root, "全部").performClick();
        TestApp.pass(500);

        Screens.clickRow(mine, "待联系理疗师");
        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        TestApp.waitUntil("the details", () -> TestApp.findText(details, "待联系理疗师") != null);
        assertNotNull(TestApp.findText(details, "福田区福华三路会展中心 1号楼101"));
        assertNotNull(TestApp.findText(details, "肩颈理疗 x1"));

        // the technician sets off: the server pushes the change and the open details follow it
        TestApp.server().state().tecAction(oid, 52);
        TestApp.waitUntil("the pushed status", () -> TestApp.findText(details, "理疗师已出发") != null);
        // so does the list under it
        TestApp.waitUntil("the list", () -> TestApp.findText(mine, "理疗师已出发") != null);
    }

    @Test
    public void theDetailsOfferTheActionsOfTheOrdersStatus() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        OrderDetailsActivity details = TestApp.launch(OrderDetailsActivity.class, new Intent().putExtra("key_order_id", oid));
        TestApp.waitUntil("the details", () -> TestApp.findText(details, "待联系理疗师") != null);
        assertEquals(Arrays.asList("取消订单", "再来一单"), Screens.actions(details));
        View countdown = details.findViewById(R.id.orderDetailsCountDownView);
        assertEquals(View.GONE, countdown.getVisibility());

        step(details, oid, 53, "理疗师已到达");
        assertEquals(Arrays.asList("再来一单"), Screens.actions(details));

        step(details, oid, 100, "服务中");
        assertEquals(Arrays.asList("取消订单", "加钟或升级"), Screens.actions(details));
        // the service's 45 minutes count down
        assertEquals(View.VISIBLE, countdown.getVisibility());
        TestApp.waitUntil("the countdown", () -> "44".equals(text(details, R.id.tvMinute)));

        step(details, oid, 101, "服务暂停");
        assertEquals(Arrays.asList("结束服务", "加钟或升级"), Screens.actions(details));

        // done just now and not rated: rate, or add time instead of booking again
        step(details, oid, 130, "已完成");
        assertEquals(Arrays.asList("立即评价", "加钟"), Screens.actions(details));
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void anOrderTheTechnicianRefusesCanOnlyBeBookedAgain() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        OrderDetailsActivity details = TestApp.launch(OrderDetailsActivity.class, new Intent().putExtra("key_order_id", oid));
        TestApp.waitUntil("the details", () -> TestApp.findText(details, "待联系理疗师") != null);
        step(details, oid, 70, "理疗师拒单");
        assertEquals(Arrays.asList("再来一单"), Screens.actions(details));
    }

    @Test
    public void aTappedOrderNotificationOpensTheOrdersDetailsAboveTheMainScreen() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        // what the push SDK starts when the user taps a notification: its extras JSON in the intent
        NotificationOpenActivity open = TestApp.launch(NotificationOpenActivity.class, new Intent()
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"skip\":\"order\",\"orderId\":" + oid + "}"));
        assertTrue(open.isFinishing());
        SplashActivity splash = TestApp.next(SplashActivity.class);
        // started together as one back stack: the main screen under the order's details
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent under = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(DndjMainActivity.class.getName(), under.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        OrderDetailsActivity shown = TestApp.launch(OrderDetailsActivity.class, details);
        TestApp.waitUntil("the details", () -> TestApp.findText(shown, "待联系理疗师") != null);
        assertNotNull(TestApp.findText(shown, "肩颈理疗 x1"));
    }

    /** The technician moves the order on; the pushed change refreshes the details. */
    private static void step(OrderDetailsActivity details, int oid, int status, String shown) {
        TestApp.server().state().tecAction(oid, status);
        TestApp.waitUntil("the details of status " + status, () -> TestApp.findText(details, shown) != null
                && details.findViewById(R.id.tvOrderExplain) != null
                && shown.equals(text(details, R.id.tvOrderExplain)));
    }

    private static String text(OrderDetailsActivity details, int id) {
        return ((android.widget.TextView) details.findViewById(id)).getText().toString();
    }
}
