/*
 * Covers the refund screens reached from the balance screen's menu. The first test refunds part of
 * a finished, balance-paid order and has the server approve it. It checks that the balance grows
 * by the amount in cents and that the refund records list it. The second test trips each of the
 * form's three checks and shows the order is still refundable afterwards. The third test shows the
 * Huawei screen accepts any non-empty order number without any request reaching the server's log.
 * rowOf polls the list for an order's row by number and status.
 */
package com.teldaren.com.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.mine.recharge.balance.BalanceActivity;
import com.teldaren.com.business.mine.recharge.refund.RefundActivity;
import com.teldaren.com.business.mine.recharge.refund.RefundAdapter;
import com.teldaren.com.business.mine.recharge.refund.huawei.RefundHuaweiActivity;
import com.teldaren.com.business.mine.recharge.refund.record.RefundRecordActivity;
import com.teldaren.com.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pbpay.Pay;

/**
 * Refunds of orders paid from the balance, and the Huawei channel's refund screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    @Test
    public void aRefundIsAppliedAndListed() {
        TestApp.login(RechargeTest.READY);
        Pay.OrderRsp order = Wallet.finishedBalanceOrder(28);
        RefundActivity refunds = openRefunds();
        // A finished order appears in the refund list with the status "服务完成".
        View row = rowOf(refunds, order.getOid(), "服务完成");
        assertNotNull(TestApp.viewWithText(row, "¥" + TextConversionHelper.getInstance().getShowAmount(order.getPayMoney())));
        // order_evaluate opens the refund dialog; pass(200) lets it show before fill reads it.
        row.findViewById(R.id.order_evaluate).performClick();
        TestApp.pass(200);
        fill(refunds, "12.34", "技师迟到了");
        TestApp.click(refunds, "确认退款");
        TestApp.waitUntil("the refund's answer", () -> "提交成功".equals(TestApp.toast()));
        // Looked up again rather than reusing row, since after the reload the earlier view need
        // not hold this order.
        View applied = rowOf(refunds, order.getOid(), "·退款中");
        // For the 12.34 entered, the list shows exactly "¥12.3".
        assertNotNull(TestApp.viewWithText(applied, "¥12.3"));
        assertNotNull(TestApp.viewWithText(applied, "退款金额："));
        // the reviewer pays it back: "12.34" went to the server as 1234 cents
        long before = TestApp.server().state().balance(RechargeTest.READY_UID);
        RecyclerView list = refunds.findViewById(R.id.recyclerView);
        // The refund id is not on screen, so it comes from the adapter's data; get() throws if the
        // order is missing.
        int refundId = ((RefundAdapter) list.getAdapter()).getData().stream()
                .filter(item -> item.getOid() == order.getOid()).findFirst().get().getRefundId();
        // Approves the refund directly in the server's state, standing in for the reviewer.
        TestApp.server().state().reviewRefund(refundId, true);
        // Balances are in cents: 12.34 was sent as 1234.
        assertEquals(before + 1234, TestApp.server().state().balance(RechargeTest.READY_UID));
        // Clicked by its visible text, not through the toolbar menu.
        TestApp.click(refunds, "退款记录");
        RefundRecordActivity records = TestApp.next(RefundRecordActivity.class);
        TestApp.waitUntil("the refund records", () -> TestApp.findText(records, "·退款完成") != null);
        View record = TestApp.rowOf(TestApp.findText(records, "·退款完成"));
        assertNotNull(TestApp.viewWithText(record, "¥12.3"));
        assertNotNull(TestApp.viewWithText(record, "李静"));
    }

    @Test
    public void theRefundFormRefusesAnEmptyAmountZeroAndAnEmptyReason() {
        TestApp.login(RechargeTest.READY);
        Pay.OrderRsp order = Wallet.finishedBalanceOrder(32);
        RefundActivity refunds = openRefunds();
        rowOf(refunds, order.getOid(), "服务完成").findViewById(R.id.order_evaluate).performClick();
        TestApp.pass(200);
        // Three failing cases in turn: an empty amount, 0.00 (not positive), and a valid amount of
        // 10 with an empty reason. click idles the looper, so each toast can be checked at once.
        fill(refunds, "", "技师迟到了");
        TestApp.click(refunds, "确认退款");
        assertEquals("请输入金额", TestApp.toast());
        fill(refunds, "0.00", "技师迟到了");
        TestApp.click(refunds, "确认退款");
        assertEquals("请输入正确的金额", TestApp.toast());
        fill(refunds, "10", "");
        TestApp.click(refunds, "确认退款");
        assertEquals("请输入退款理由", TestApp.toast());
        // nothing was sent: the order can still be refunded
        TestApp.pass(500);
        // Reloads the list from the server; the wait ends once the empty-state text is gone.
        refunds.requestData();
        TestApp.waitUntil("the list again", () -> TestApp.findText(refunds, "暂无退款数据") == null);
        // Still "服务完成" after the reload, so none of the three submissions changed the order on the
        // server.
        rowOf(refunds, order.getOid(), "服务完成");
    }

    @Test
    public void theHuaweiRefundScreenOnlyChecksTheOrderNumber() {
        TestApp.login(RechargeTest.READY);
        RefundHuaweiActivity screen = TestApp.launch(RefundHuaweiActivity.class, null);
        // Opens the order-number dialog; the first confirm is sent with the field empty.
        TestApp.click(screen, "申请退款");
        TestApp.click(screen, "确定");
        assertEquals("订单号不能为空", TestApp.toast());
        EditText number = TestApp.dialogs(screen).get(0).getDialog().findViewById(R.id.et_refund);
        number.setText("20261217000001");
        // Snapshot of the server log, so any request made by the confirm would show up.
        int logged = TestApp.server().log().size();
        TestApp.click(screen, "确定");
        assertEquals("退款申请已提交审核", TestApp.toast());
        TestApp.pass(500);
        assertEquals(0, TestApp.dialogs(screen).size());
        // The log has not grown, so the accepted application reached no server endpoint.
        assertEquals(logged, TestApp.server().log().size());
    }

    /**
     * The balance screen's menu, "退款管理".
     */
    private static RefundActivity openRefunds() {
        // A fresh balance screen on every call.
        BalanceActivity balance = TestApp.launch(BalanceActivity.class, null);
        Wallet.menu(balance, "退款管理");
        return TestApp.next(RefundActivity.class);
    }

    /**
     * The order's row once it shows the status.
     */
    private static View rowOf(FragmentActivity screen, int oid, String status) {
        // Padded the same way as the label's ending: oid 7 gives "000007".
        String number = String.format("%06d", oid);
        // A one-slot array, so the lambda can hand the match back.
        View[] found = new View[1];
        TestApp.waitUntil("order " + oid + " " + status, () -> {
            // Fetched again on every poll, because rows are rebound as the data arrives.
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView no = row.findViewById(R.id.order_no);
                // Views without order_no are skipped; the status text must sit in the same row.
                if (no != null && no.getText().toString().endsWith(number) && TestApp.viewWithText(row, status) != null) {
                    found[0] = row;
                    return true;
                }
            }
            return false;
        });
        // Never null here: waitUntil throws after 60 s if no row matched.
        return found[0];
    }

    private static void fill(FragmentActivity screen, String amount, String reason) {
        // Takes the first showing dialog as the refund form and overwrites both fields, which is
        // what lets a test refill it between attempts.
        android.app.Dialog dialog = TestApp.dialogs(screen).get(0).getDialog();
        ((EditText) dialog.findViewById(R.id.refund_money)).setText(amount);
        ((EditText) dialog.findViewById(R.id.refund_content_edit)).setText(reason);
    }
}
