/*
 * Drives the order screens of the MainActivity flavor against the test server, checking both the
 * UI and the server's stored state. Each test logs in, launches a fresh MainActivity and creates
 * its orders through the Orders helper before opening the 订单 tab, so every list starts from orders
 * the server already holds. The lists load asynchronously, so checks poll with TestApp.waitUntil
 * instead of asserting at once. The page helper reaches into the tab's pager for the view of one
 * order type, and server state is read back to confirm status codes, balances and cancel reasons.
 */
package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.daimajia.swipe.SwipeLayout;
import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.MainActivity;
import com.teldaren.com.business.main.main_order.MainOrderFragment;
import com.teldaren.com.business.mine.comment.CommentActivity;
import com.teldaren.com.business.order.order_cancel.OrderCancelReasonActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The orders of MainActivity (a flavor other than dndj): its "订单" tab with the six order types
 * and what the list rows offer: pay a pending order, cancel a waiting one, delete a closed one by
 * swiping its row; and "我的" → 评价, my ratings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainOrderListTest {

    static {
        // Runs when the class loads, which is before setUp launches the activity, so anything that
        // reads the property during launch already sees it.
        System.setProperty("app.flavor", "teldaren");
    }

    /**
     * Replaced in every setUp; each test works on its own activity instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Logging in must come first, because the launched activity loads its data for the
        // logged-in account.
        TestApp.login(Orders.PHONE);
        main = TestApp.launch(MainActivity.class, null);
    }

    @Test
    public void theOrderTabListsOrdersByTypeAndOpensTheirDetails() {
        // bookPaid returns only once the server holds status 51, which the list labels 待联系理疗师.
        Orders.bookPaid(Orders.NECK, 1);
        Screens.tap(main, "订单");
        // The first check polls because the order tab fetches its list from the server after the
        // tap.
        TestApp.waitUntil("the order in 全部", () -> Screens.row(page(0), "待联系理疗师") != null);
        // The array follows the pager's order, which is what the page indexes below rely on: 0 全部,
        // 1 进行中, 2 待补单, 5 已取消.
        for (String tab : new String[]{"全部", "进行中", "待补单", "已完成", "待反馈", "已取消"}) {
            assertNotNull(tab, Screens.tab(main.getWindow().getDecorView(), tab));
        }
        View row = Screens.row(page(0), "待联系理疗师");
        assertNotNull(TestApp.viewWithText(row, "¥ 128.0"));
        // A paid order still waiting for the technician can be cancelled from its row, while the
        // pay button stays hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.buttonCancel).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.buttonPay).getVisibility());
        // the types: in progress lists it, to pay and cancelled do not
        TestApp.waitUntil("the 进行中 tab", () -> Screens.row(page(1), "待联系理疗师") != null);
        // These pages are checked without waiting, because the order must be absent from them.
        assertNull(Screens.row(page(2), "待联系理疗师"));
        assertNull(Screens.row(page(5), "待联系理疗师"));

        row.performClick();
        // The row's click starts OrderDetailsActivity, and TestApp.next returns that started
        // activity.
        OrderDetailsActivity details = TestApp.next(OrderDetailsActivity.class);
        TestApp.waitUntil("the details", () -> TestApp.findText(details, "待联系理疗师") != null);
        assertNotNull(TestApp.findText(details, "肩颈理疗 x1"));
    }

    @Test
    public void aPendingOrderIsPaidFromTheListByBalanceNotByAnOutsideWay() {
        // booked with Alipay, which cannot pay here: the order waits for payment
        int oid = Orders.book(Orders.NECK, 1, PayResultEvent.PAY_ALIPAY);
        // The toast confirms the unavailable way of paying gave up, and the order stays at status
        // 0, unpaid.
        Screens.waitToast("支付宝支付不可用，订单未支付");
        assertEquals(0, TestApp.server().state().orderStatus(oid));
        // The balance is held in fen and read before paying, so the later check can subtract
        // exactly 12800, that is 128 yuan.
        long balance = TestApp.server().state().balance(100001);

        Screens.tap(main, "订单");
        TestApp.waitUntil("the pending order", () -> Screens.row(page(0), "待支付") != null);
        Screens.row(page(0), "待支付").findViewById(R.id.buttonPay).performClick();
        // The dialog shows the balance in yuan, so 100000 fen is written as 账户余额（1000.0元）.
        TestApp.waitUntil("the pay dialog", () -> TestApp.findText(main, "账户余额（" + balance / 100 + ".0元）") != null);
        assertNotNull(TestApp.findText(main, "¥ 128.0"));
        // balance is preselected, as the balance is positive
        TestApp.click(main, "立即支付");
        Screens.waitToast("支付成功");
        TestApp.waitUntil("the paid order in the list", () -> Screens.row(page(0), "待联系理疗师") != null);
        // A successful payment moves the order to 51, the same status bookPaid waits for.
        assertEquals(51, TestApp.server().state().orderStatus(oid));
        assertEquals(balance - 12800, TestApp.server().state().balance(100001));
    }

    @Test
    public void aWaitingOrderIsCancelledFromTheList() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        long balance = TestApp.server().state().balance(100001);
        Screens.tap(main, "订单");
        TestApp.waitUntil("the order", () -> Screens.row(page(0), "待联系理疗师") != null);
        // Cancelling from the row opens the reason screen and does not cancel the order directly.
        Screens.row(page(0), "待联系理疗师").findViewById(R.id.buttonCancel).performClick();

        OrderCancelReasonActivity cancel = TestApp.next(OrderCancelReasonActivity.class);
        TestApp.waitUntil("the reasons", () -> TestApp.findText(cancel, "不想要了") != null);
        Screens.clickRow(cancel, "不想要了");
        ((EditText) cancel.findViewById(R.id.et_order_cancel_reason)).setText("改天");
        // The counter follows the two characters typed, out of a limit of 30.
        assertNotNull(TestApp.findText(cancel, "2/30"));
        TestApp.click(cancel, "提交");
        TestApp.waitUntil("the confirmation", () -> TestApp.findText(cancel, "您确定取消订单吗？") != null);
        TestApp.click(cancel, "确定");
        Screens.waitToast("取消订单提交成功");
        assertTrue(cancel.isFinishing());

        assertEquals(71, TestApp.server().state().orderStatus(oid));
        // The server stores the chosen reasons first and the typed text last, joined by "|".
        assertEquals("不想要了|改天", TestApp.server().state().cancelReason(oid));
        // paid by balance and not started: all of it comes back
        assertEquals(balance + 12800, TestApp.server().state().balance(100001));
        TestApp.waitUntil("the cancelled order in the list", () -> Screens.row(page(0), "已取消") != null);
    }

    @Test
    public void aRefusedOrderIsDeletedBySwipingItsRow() {
        int refused = Orders.bookPaid(Orders.NECK, 1);
        Orders.bookPaid(Orders.NECK, 1);
        // Status 70 is a technician refusal; the list labels it 理疗师拒单 and files it under 已取消.
        TestApp.server().state().tecAction(refused, 70);
        Screens.tap(main, "订单");
        TestApp.waitUntil("both orders", () -> Screens.row(page(0), "理疗师拒单") != null && Screens.row(page(0), "待联系理疗师") != null);
        // This waits for pages 1 and 5 to load as well, so the removal checks further down see
        // real rows and not empty pages.
        TestApp.waitUntil("the other tabs", () -> Screens.row(page(1), "待联系理疗师") != null && Screens.row(page(5), "理疗师拒单") != null);

        // a waiting order's row does not open
        SwipeLayout waiting = (SwipeLayout) Screens.row(page(0), "待联系理疗师");
        Screens.swipeLeft(waiting);
        assertEquals(SwipeLayout.Status.Close, waiting.getOpenStatus());
        // a refused one's does, showing 删除
        SwipeLayout row = (SwipeLayout) Screens.row(page(0), "理疗师拒单");
        Screens.swipeLeft(row);
        assertEquals(SwipeLayout.Status.Open, row.getOpenStatus());
        // 关闭 closes it, though another row was bound after it
        row.findViewById(R.id.tvClose).performClick();
        TestApp.waitUntil("the row closed", () -> ((SwipeLayout) Screens.row(page(0), "理疗师拒单")).getOpenStatus() == SwipeLayout.Status.Close);
        // The row is looked up again because the list may have rebound its views after closing.
        row = (SwipeLayout) Screens.row(page(0), "理疗师拒单");
        Screens.swipeLeft(row);
        row.findViewById(R.id.tvDeleteOrder).performClick();
        TestApp.waitUntil("the confirmation", () -> TestApp.findText(main, "确认删除订单?") != null);
        TestApp.click(main, "确定");

        // The row disappears only after the server confirms the delete, so this polls.
        TestApp.waitUntil("the row removed", () -> Screens.row(page(0), "理疗师拒单") == null);
        assertNotNull(Screens.row(page(0), "待联系理疗师"));
        // the other tabs drop that order, not the row at its place in 全部
        TestApp.waitUntil("the 已取消 row removed", () -> {
            View cancelled = Screens.row(page(5), "理疗师拒单");
            // A page may keep the view but hide it, so a hidden row counts as removed.
            return cancelled == null || !cancelled.isShown();
        });
        assertNotNull(Screens.row(page(1), "待联系理疗师"));
        // The server also stops listing the order, so the deletion was not only on screen.
        assertFalse(Orders.listed(refused));
    }

    @Test
    public void myRatingsListTheOrdersToRateAndRatedOnes() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        // Statuses 100 and then 130 take the order through service to the end, which makes it
        // ready to rate.
        TestApp.server().state().tecAction(oid, 100);
        TestApp.server().state().tecAction(oid, 130);
        Screens.tap(main, "我的");
        // This hint on the 我的 screen opens CommentActivity.
        main.findViewById(R.id.mine_comment_hint).performClick();
        CommentActivity comments = TestApp.next(CommentActivity.class);
        TestApp.waitUntil("the order to rate", () -> TestApp.findText(comments, "去评价") != null);

        // The click goes to the row's 去评价 button and not to the row itself.
        Screens.clickInRow(comments, "去评价", R.id.comment_evaluate);
        TestApp.waitUntil("the labels", () -> TestApp.findText(comments, "准时守约") != null);
        Screens.clickRow(comments, "准时守约");
        ((EditText) TestApp.dialogs(comments).get(0).getDialog().findViewById(R.id.evaluate_content_edit)).setText("准时到达，很专业");
        TestApp.click(comments, "提交");
        Screens.waitToast("提交评价成功");

        // the order moves to the rated tab, with its rating
        TestApp.waitUntil("the rated order", () -> TestApp.findText(comments, "准时到达，很专业") != null);
        assertNotNull(TestApp.findText(comments, "再次购买"));
        assertNull(TestApp.findText(comments, "去评价"));
    }

    /** The view of page i of the order tab's pager. */
    private View page(int i) {
        // Only the MainOrderFragment's child manager holds the pager pages; each page is tagged
        // "f" plus its position, as ViewPager2's FragmentStateAdapter does.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainOrderFragment) {
                Fragment page = fragment.getChildFragmentManager().findFragmentByTag("f" + i);
                // A page that is not created yet, or has no view yet, gives an empty View instead
                // of null, so callers can always search inside it.
                return page == null || page.getView() == null ? new View(main) : page.getView();
            }
        }
        // This is reached when the order tab has never been opened.
        return new View(main);
    }
}
