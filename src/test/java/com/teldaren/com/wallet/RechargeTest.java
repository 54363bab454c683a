/*
 * Drives a balance recharge from the mine screen through BalanceActivity, then checks that the
 * server's balance is unchanged and that the order is listed as failed. Along the way it picks a
 * package and a payment channel, and finds a technician through a search dialog. The second test
 * has Wallet make a finished order paid from the balance, then checks that order's row in the
 * spending list. Both tests log in with READY and read the balance by READY_UID from the server's
 * state, so the two must name one account.
 */
package com.teldaren.com.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.main.basics.mine.DndjMineActivity;
import com.teldaren.com.business.mine.recharge.balance.BalanceActivity;
import com.teldaren.com.business.mine.recharge.consumption.ConsumptionActivity;
import com.teldaren.com.business.mine.recharge.record.BalanceRecordActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pbpay.Pay;

/**
 * Recharging the balance from the mine screen (the payment stand-in answers unpaid);
 * the records and the stored-value spending.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /**
     * RefundTest logs in and reads balances with these same two values.
     */
    static final long READY = 13800138000L, READY_UID = 100001L;

    @Test
    public void aRechargeOrderIsMadeAndLeftUnpaid() {
        TestApp.login(READY);
        // Compared at the end: an unpaid order must leave this figure untouched.
        long before = TestApp.server().state().balance(READY_UID);
        DndjMineActivity mine = TestApp.launch(DndjMineActivity.class, null);
        // Waiting for the name ensures the mine screen has loaded the user's data before the
        // recharge tap.
        TestApp.waitUntil("the user's balance", () -> TestApp.findText(mine, "小明") != null);
        mine.findViewById(R.id.tv_recharge).performClick();
        // Waits for the start request the tap made, drops earlier requests, and launches the
        // screen.
        BalanceActivity balance = TestApp.next(BalanceActivity.class);
        // The channels and packages arrive separately, so a row clicked before all three texts
        // show may not exist yet.
        TestApp.waitUntil("packages and channels", () -> TestApp.findText(balance, "支付宝支付") != null
                && TestApp.findText(balance, "送100.0元") != null && TestApp.findText(balance, "1000.0") != null);
        // the 1000 元 package (送100元) and Alipay
        TestApp.rowOf(TestApp.findText(balance, "送100.0元")).performClick();
        // The hint follows the chosen package: 1000.0 charged plus 100.0 given.
        assertEquals("(充1000.0元送100.0元)", Wallet.text(balance, R.id.balance_recharge_txt_hint));
        TestApp.rowOf(TestApp.findText(balance, "支付宝支付")).performClick();
        // the technician to credit, found by name near the phone (the user allows location)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // pass(200) lets the dialog fragment show; dialogs(balance).get(0) throws if none is
        // showing yet.
        balance.findViewById(R.id.balance_select_technician).performClick();
        TestApp.pass(200);
        android.app.Dialog dialog = TestApp.dialogs(balance).get(0).getDialog();
        ((EditText) dialog.findViewById(R.id.search_content)).setText("李静");
        dialog.findViewById(R.id.search_button).performClick();
        View found = dialog.findViewById(R.id.dialog_recycler_view);
        // The search result fills the dialog's list asynchronously, so this polls that list rather
        // than the activity.
        TestApp.waitUntil("the technician", () -> TestApp.viewWithText(found, "李静") != null);
        // rowOf climbs to the RecyclerView item, so the click reaches the row's own listener
        // rather than the text view.
        TestApp.rowOf(TestApp.viewWithText(found, "李静")).performClick();
        TestApp.click(balance, "确定");
        // Picking a technician swaps the hint for the technician's head view.
        assertEquals(View.VISIBLE, balance.findViewById(R.id.balance_select_technician_head).getVisibility());
        assertEquals(View.GONE, balance.findViewById(R.id.balance_select_technician_hint).getVisibility());
        balance.findViewById(R.id.balance_recharge).performClick();
        TestApp.waitUntil("the payment's answer", () -> "支付宝支付不可用，订单未支付".equals(TestApp.toast()));
        // A failed payment leaves the user on the recharge screen.
        assertFalse(balance.isFinishing());
        assertEquals(before, TestApp.server().state().balance(READY_UID));
        // the order is in the records, unpaid
        Wallet.menu(balance, "充值记录");
        BalanceRecordActivity records = TestApp.next(BalanceRecordActivity.class);
        // "失败" is how the records list shows the unpaid order.
        TestApp.waitUntil("the records", () -> TestApp.findText(records, "失败") != null);
        View row = TestApp.rowOf(TestApp.findText(records, "失败"));
        assertNotNull(TestApp.viewWithText(row, "1000.0"));
        assertNotNull(TestApp.viewWithText(row, "100.0"));
    }

    @Test
    public void storedValueSpendingListsAnOrderPaidFromTheBalance() {
        TestApp.login(READY);
        // A period id that no other test in these files uses.
        Pay.OrderRsp order = Wallet.finishedBalanceOrder(30);
        // Read after the payment and formatted as the app formats amounts, so it compares directly
        // with the row's remaining-balance text.
        String left = TextConversionHelper.getInstance().getShowAmount(TestApp.server().state().balance(READY_UID));
        BalanceActivity balance = TestApp.launch(BalanceActivity.class, null);
        Wallet.menu(balance, "储值消费明细");
        ConsumptionActivity spending = TestApp.next(ConsumptionActivity.class);
        TestApp.waitUntil("the spending", () -> TestApp.findText(spending, "李静") != null);
        View row = TestApp.rowOf(TestApp.findText(spending, "李静"));
        TextView number = row.findViewById(R.id.order_no);
        // The label must end in the oid padded to six digits: oid 42 needs "…000042". The actual
        // text is the failure message.
        assertTrue(number.getText().toString(), number.getText().toString().matches("订单编号：\\d+" + String.format("%06d", order.getOid())));
        assertNotNull(TestApp.viewWithText(row, "中式推拿"));
        assertNotNull(TestApp.viewWithText(row, "￥" + TextConversionHelper.getInstance().getShowAmount(order.getPayMoney())));
        assertNotNull(TestApp.viewWithText(row, "￥" + left));
    }
}
