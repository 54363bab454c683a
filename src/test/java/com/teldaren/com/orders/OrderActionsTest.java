/*
 * Tests the actions on the order details screen in the default flavor, with orders booked on the
 * test server through the Orders helper. Each test reaches a given status, either by a way of
 * paying that leaves the order unpaid or by the technician actions of the server state. It then
 * clicks through the details, cancel or dialog screens and checks the toasts, the action buttons
 * and the server's stored status and balance. One test calls the cancel screen's private
 * showHintDialog by reflection with made-up order details, so the charge wording can be checked
 * case by case without booking an order for each.
 */
package com.teldaren.com.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.teldaren.com.R;
import com.teldaren.com.business.main.basics.DndjMainActivity;
import com.teldaren.com.business.order.order_cancel.OrderCancelReasonActivity;
import com.teldaren.com.business.order.order_details.activity.OrderDetailsActivity;
import com.teldaren.com.chinapay.PayResultEvent;
import com.teldaren.com.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

import pbpay.Pay;

/**
 * What the order details offer (default flavor): pay a pending order, cancel with reasons and
 * the confirmation that says what is charged, call the technician through a privacy number, end
 * the service early.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @Before
    public void setUp() {
        TestApp.login(Orders.PHONE);
        // The launched activity is not kept; it only gives the app its main screen before the
        // tests open details directly.
        TestApp.launch(DndjMainActivity.class, null);
    }

    @Test
    public void aPendingOrderIsPaidFromItsDetailsByBalanceNotByAnOutsideWay() {
        // Booking the Alipay way leaves the order unpaid, so its details show 待支付.
        int oid = Orders.book(Orders.NECK, 1, PayResultEvent.PAY_ALIPAY);
        long balance = TestApp.server().state().balance(100001);
        OrderDetailsActivity details = Orders.details(oid, "待支付");
        assertEquals(Arrays.asList("取消订单", "立即支付"), Screens.actions(details));
        // the 15 minutes to pay count down
        TestApp.waitUntil("the pay countdown", () -> "14".equals(((TextView) details.findViewById(R.id.tvMinute)).getText().toString()));

        TestApp.click(details, "立即支付");
        TestApp.waitUntil("the pay dialog", () -> TestApp.findText(details, "微信") != null);
        // WeChat is not installed: nothing is paid
        Screens.clickRow(details, "微信");
        TestApp.click(details, "立即支付");
        Screens.waitToast("您还未安装微信客户端");
        assertEquals(0, TestApp.server().state().orderStatus(oid));

        // The row label is built from the balance in fen, the same way the list test builds it.
        Screens.clickRow(details, "账户余额（" + balance / 100 + ".0元）");
        Screens.aMomentLater();
        TestApp.click(details, "立即支付");
        Screens.waitToast("支付成功");
        TestApp.waitUntil("the paid order", () -> TestApp.findText(details, "待联系理疗师") != null);
        assertEquals(51, TestApp.server().state().orderStatus(oid));
        assertEquals(balance - 12800, TestApp.server().state().balance(100001));
        // After payment the actions switch from paying to booking again, and cancelling is still
        // offered.
        assertEquals(Arrays.asList("取消订单", "再来一单"), Screens.actions(details));
    }

    @Test
    public void aRunningOrderIsCancelledWithReasonsAndCharged() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        // Status 100 is shown as 服务中, which makes the cancellation a charged one.
        TestApp.server().state().tecAction(oid, 100);
        long balance = TestApp.server().state().balance(100001);
        OrderDetailsActivity details = Orders.details(oid, "服务中");

        TestApp.click(details, "取消订单");
        OrderCancelReasonActivity cancel = TestApp.next(OrderCancelReasonActivity.class);
        TestApp.waitUntil("the reasons", () -> TestApp.findText(cancel, "时间安排有变") != null);
        Screens.clickRow(cancel, "时间安排有变");
        // Both rows stay selected; the stored reason keeps them in the order they were clicked.
        Screens.clickRow(cancel, "项目选错了");
        ((EditText) cancel.findViewById(R.id.et_order_cancel_reason)).setText("想换精油SPA");
        TestApp.click(cancel, "提交");
        // the service has started: the trip and 50 yuan are kept
        TestApp.waitUntil("the confirmation", () -> TestApp.findText(cancel, "您确定取消订单？将扣除车费及50元误工费") != null);
        TestApp.click(cancel, "确定");
        Screens.waitToast("取消订单提交成功");
        assertTrue(cancel.isFinishing());

        assertEquals("时间安排有变|项目选错了|想换精油SPA", TestApp.server().state().cancelReason(oid));
        assertEquals(71, TestApp.server().state().orderStatus(oid));
        // The price of 12800 fen comes back less the 5000 fen fee, for a net gain of 7800.
        assertEquals(balance + 12800 - 5000, TestApp.server().state().balance(100001));
        TestApp.waitUntil("the cancelled order", () -> TestApp.findText(details, "已取消") != null);
        assertEquals(Arrays.asList("再来一单"), Screens.actions(details));
    }

    @Test
    public void cancellingWithoutAReasonIsRefused() {
        int oid = Orders.book(Orders.NECK, 1, PayResultEvent.PAY_ALIPAY);
        OrderDetailsActivity details = Orders.details(oid, "待支付");
        TestApp.click(details, "取消订单");
        OrderCancelReasonActivity cancel = TestApp.next(OrderCancelReasonActivity.class);
        TestApp.waitUntil("the reasons", () -> TestApp.findText(cancel, "不想要了") != null);
        ((EditText) cancel.findViewById(R.id.et_order_cancel_reason)).setText("不想要了");
        TestApp.click(cancel, "提交");
        TestApp.waitUntil("the confirmation", () -> TestApp.findText(cancel, "您确定取消订单吗？") != null);
        TestApp.click(cancel, "确定");
        Screens.waitToast("请最少选择一种原因");
        // A refused cancel leaves the order unpaid at status 0.
        assertEquals(0, TestApp.server().state().orderStatus(oid));
    }

    @Test
    public void theCancelConfirmationSaysWhatIsChargedByStatusAndTimeSinceLeaving() throws Exception {
        // The order id only lets the screen start; the dialogs checked here come from the orders
        // built in confirmation.
        OrderCancelReasonActivity cancel = TestApp.launch(OrderCancelReasonActivity.class, new Intent().putExtra("key_order_id", 1));
        // status, minutes since the technician left, paid, of which the trip
        assertEquals("您确定取消订单吗？", confirmation(cancel, 51, 0, 12800, 0));
        assertEquals("您确定取消订单吗？", confirmation(cancel, 60, 4, 8000, 2000));
        assertEquals("您确定取消订单？将扣除车费", confirmation(cancel, 60, 10, 8000, 2000));
        assertEquals("您确定取消订单？将扣除车费及50元误工费", confirmation(cancel, 60, 40, 8000, 2000));
        assertEquals("您确定取消订单？将扣除车费及全部项目费", confirmation(cancel, 61, 40, 6000, 2000));
        assertEquals("您确定取消订单？将扣除车费", confirmation(cancel, 61, 40, 2000, 2000));
        assertEquals("您确定取消订单？将扣除车费及50元误工费", confirmation(cancel, 80, 0, 12800, 0));
        assertEquals("您确定取消订单？将扣除车费及全部项目费", confirmation(cancel, 100, 0, 5000, 0));
        assertEquals("您确定取消订单？将扣除车费", confirmation(cancel, 100, 0, 1500, 1500));
    }

    /** The confirmation the cancel screen shows for an order with these details. */
    private static String confirmation(OrderCancelReasonActivity cancel, int status, int leftMinutesAgo, int payMoney, int taxiCost) throws Exception {
        Pay.OrderInfoRsp order = Pay.OrderInfoRsp.newBuilder().setOrderStatus(status).setPayMoney(payMoney).setTaxiCost(taxiCost)
                .setServerTime("2026-05-01 12:00:00").setLeaveTime(String.format("2026-05-01 11:%02d:00", 60 - leftMinutesAgo)).build();
        // showHintDialog is private, so it is reached by reflection, and setAccessible is needed
        // before invoke.
        Method show = OrderCancelReasonActivity.class.getDeclaredMethod("showHintDialog", Pay.OrderInfoRsp.class);
        show.setAccessible(true);
        show.invoke(cancel, order);
        // Gives the dialog fragment time to be added before it is looked up.
        TestApp.pass(100);
        DialogFragment dialog = TestApp.dialogs(cancel).get(0);
        String text = ((TextView) Screens.firstText(dialog.getDialog().getWindow().getDecorView(), "您确定")).getText().toString();
        // Dismissing the dialog and waiting makes the next call's dialogs().get(0) the new dialog
        // and not this one.
        dialog.dismiss();
        TestApp.pass(100);
        return text;
    }

    @Test
    public void theTechnicianIsCalledThroughAPrivacyNumber() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        OrderDetailsActivity details = Orders.details(oid, "待联系理疗师");
        View call = details.findViewById(R.id.ivCallPhone);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        // This is the number the test server assigns for the call; for oid 1 it is 7919 + 200001 =
        // 207920, so the number is 17000207920.
        String number = "17000" + String.format("%06d", (oid * 7919L + Orders.TEC) % 1000000);
        TestApp.waitUntil("the call dialog", () -> TestApp.findText(details, "呼叫 " + number) != null);
        assertNotNull(TestApp.findText(details, "为保障您的权益，本次通话将被录音，敬请谅解"));
        Screens.clickRow(details, "呼叫 " + number);
        // ACTION_DIAL only opens the dialer with the number, so the test can read the intent
        // without any call being placed.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void theServiceIsEndedEarly() {
        int oid = Orders.bookPaid(Orders.NECK, 1);
        TestApp.server().state().tecAction(oid, 100);
        // Status 101 pauses the service, and the details show 服务暂停 with 结束服务 offered.
        TestApp.server().state().tecAction(oid, 101);
        OrderDetailsActivity details = Orders.details(oid, "服务暂停");
        TestApp.waitUntil("the countdown", () -> "44".equals(((TextView) details.findViewById(R.id.tvMinute)).getText().toString()));
        TestApp.click(details, "结束服务");
        TextView question = (TextView) Screens.firstText(TestApp.dialogs(details).get(0).getDialog().getWindow().getDecorView(), "您的项目还剩余");
        // The seconds keep counting, so the check only fixes 44 minutes left and matches any
        // seconds.
        assertTrue(question.getText().toString(), question.getText().toString().matches("您的项目还剩余【00:44:\\d\\d】，您确认要结束项目\\?"));
        TestApp.click(details, "确定");
        TestApp.waitUntil("the finished order", () -> TestApp.findText(details, "已完成") != null);
        // Ending the service early finishes the order at 130, the same status as a service served
        // to the end.
        assertEquals(130, TestApp.server().state().orderStatus(oid));
        assertEquals(Arrays.asList("立即评价", "加钟"), Screens.actions(details));
    }
}
