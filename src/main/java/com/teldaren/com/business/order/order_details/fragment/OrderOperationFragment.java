/*
 * Shows the action buttons at the bottom of an order-details screen. When an
 * UpdateOrderDetailsUIEvent arrives on the main thread, updateUI reads the order held by the
 * OrderDetailsHelper singleton and hides all three buttons. It then shows and wires only the
 * buttons that the order status calls for, and hands each action to the routing, payment,
 * buy-again or dialog helpers. For a status-130 order still within ten minutes of completion, it
 * starts a countdown that asks OrderDetailsHelper to fetch the details again. The bus subscription
 * opened in initView is closed in onDestroy.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TimeCountDown;
import com.teldaren.com.business.order.common_helper.OrderBuyAgainHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.evaluate.OrderEvaluateDialog;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.tools.ext.ClickExtKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderOperationFragment extends FragmentBaseBusiness {
    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_operation;
    }

    /**
     * These are three fixed slots. Which ones appear, and with what label and action, is decided
     * again on every updateUI call.
     */
    private ShapeTextView smallButtonLeft;
    private ShapeTextView smallButtonCenter;
    private ShapeTextView bigButtonRight;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets updateUI receive events, and it pairs with the unregister in
        // onDestroy. This subscriber is not sticky, so events posted before initView runs are not
        // delivered to it.
        EventBus.getDefault().register(this);

        smallButtonLeft = findView(R.id.smallButtonLeft);
        smallButtonCenter = findView(R.id.smallButtonCenter);
        bigButtonRight = findView(R.id.bigButtonRight);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent event) {
        // The order comes from the shared OrderDetailsHelper, not from the event, so the event
        // only signals that the stored details should be redrawn.
        Pay.OrderInfoRsp orderDetailsRsp = OrderDetailsHelper.getInstance().getOrderDetailsRsp();
        int orderStatus = orderDetailsRsp.getOrderStatus();

        // Hiding all three buttons first means a button shown for an earlier status does not
        // linger. Any status with no case below leaves the bar empty.
        smallButtonLeft.setVisibility(View.GONE);
        smallButtonCenter.setVisibility(View.GONE);
        bigButtonRight.setVisibility(View.GONE);


        // The activity is captured once per update. The add-clock buttons open their screen from
        // this activity even if a different one is current when the button is tapped.
        FragmentActivity activity = MyActivityManager.getInstance().currentActivity();
        switch (orderStatus) {
            case 0:
                // The last argument is true when payMoney minus taxiCost is below 10000. For
                // example, 12000 − 3000 = 9000 gives true, and 15000 − 3000 = 12000 gives false.
                // Every cancel button below uses the same expression.
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                // Payment settings go into the OrderPayHelper singleton before the pay-type dialog
                // opens: first the source, then the order's payMoney as the amount, then the order
                // id.
                showButtonClick("立即支付", bigButtonRight, v -> {
                    OrderPayHelper.getInstance().setPaySource(OrderPayHelper.PAY_SOURCE_3);
                    OrderPayHelper.getInstance().setPayNumber(orderDetailsRsp.getPayMoney());
                    OrderPayHelper.getInstance().setOrderId(OrderDetailsHelper.getInstance().getOrderId());
                    OrderPayHelper.getInstance().showPayTypeSelectDialog();
                });
                break;
            case 1:
            case 2:
            case 11:
                // Several groups of cases below have identical bodies and differ only in which
                // status codes reach them.
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 10:
            case 40:
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 20:
            case 30:
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 50:
            case 53:
            case 54:
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 51:
            case 52:
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 60:
            case 61:
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 70:
            case 71:
            case 90:
            case 110:
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 80:
            case 81:
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                break;
            case 100:
                showButtonClick("取消订单", smallButtonLeft, v -> RouterKt.toOrderCancelReason((FragmentActivity) getActivityCtx(), OrderDetailsHelper.getInstance().getOrderId(), orderStatus, (orderDetailsRsp.getPayMoney() - orderDetailsRsp.getTaxiCost()) < 10000));
                showButtonClick("加钟或升级", bigButtonRight, v -> RouterKt.toAddClock(activity));
                break;
            case 101:
            case 120:
                // The confirm text embeds the remaining service time read when the button is
                // tapped, not when it was shown. Only the right-hand confirm action calls
                // finishOrder.
                showButtonClick("结束服务", smallButtonLeft, v -> new SimpleHintDialog.Builder()
                        .setContentTxt("您的项目还剩余【" + OrderDetailsHelper.getInstance().getServiceCountDownTime() + "】，您确认要结束项目?")
                        .setLeftTxt("取消")
                        .setLeftColor(android.R.color.black)
                        .setRightTxt("确定")
                        .setRightColor(android.R.color.black)
                        .setRightClickListener(v1 -> OrderDetailsHelper.getInstance().finishOrder())
                        .build(getChildFragmentManager(), "SimpleHintDialog"));
                showButtonClick("加钟或升级", bigButtonRight, v -> RouterKt.toAddClock(activity));
                break;
            case 130:
                // This is the time in milliseconds since completion. For example, a completion
                // five minutes ago gives msSinceCompleted = 300000.
                long msSinceCompleted = System.currentTimeMillis() - TimeUtils.string2Millis(orderDetailsRsp.getCompleteTime());
                // Within ten minutes of completion the add-clock option stays available
                boolean addClockWindowOver = msSinceCompleted > 10 * 60 * 1000;
                // Within the ten-minute window, a countdown is started. When it reaches zero, the
                // order details are fetched again.
                // The countdown takes whole seconds, rounded up so the fetch comes after the window.
                if (!addClockWindowOver) {
                    // Example: 300500 ms elapsed gives (600000 − 300500 + 999) / 1000 = 300499 /
                    // 1000 = 300 seconds.
                    startCountDown((10 * 60 * 1000 - msSinceCompleted + 999) / 1000);
                }
                // A zero commentId leads to the evaluate branch. Any other value leads to the
                // complaint, invoice and buy-again branch.
                if (orderDetailsRsp.getCommentId() == 0) {
                    showButtonClick("立即评价", smallButtonLeft, v -> OrderEvaluateDialog.newInstance(OrderDetailsHelper.getInstance().getOrderId()).show(getChildFragmentManager(), "OrderEvaluateDialog"));
                    // The add-clock button takes the right slot only while tecCommentId is zero
                    // and the ten-minute window is still open. Otherwise the buy-again button
                    // takes it.
                    if (orderDetailsRsp.getTecCommentId() == 0 && !addClockWindowOver) {
                        showButtonClick("加钟", bigButtonRight, v -> RouterKt.toOnlyAddClock(activity));
                        break;
                    } else {
                        showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                        break;
                    }
                } else {
                    // The complaint/refund button and the invoice button each appear only while
                    // their id is zero. So either, both or neither of the small buttons may show
                    // next to buy-again.
                    if (orderDetailsRsp.getComplainId() == 0) {
                        showButtonClick("申诉和退款", smallButtonLeft, v -> RouterKt.toOrderFeedback((FragmentActivity) getContext(), orderDetailsRsp, OrderDetailsHelper.getInstance().getOrderId()));
                    }
                    if (orderDetailsRsp.getInvoiceId() == 0) {
                        showButtonClick("申请开票", smallButtonCenter, v -> RouterKt.toInvoiceOrder((FragmentActivity) getActivityCtx()));

                    }
                    showButtonClick("再来一单", bigButtonRight, v -> OrderBuyAgainHelper.getInstance().judgeDirection(orderDetailsRsp));
                }
                break;
        }
    }

    /**
     * Sets the label, makes the view visible and replaces any previous listener, so repeated
     * updates never stack listeners on one button. A click goes through ClickExtKt.clickNoRepeat
     * with 1500 and true instead of calling the action directly.
     */
    private void showButtonClick(String btTxt, ShapeTextView textView, View.OnClickListener onClickListener) {
        textView.setText(btTxt);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(v -> ClickExtKt.clickNoRepeat(textView, 1500, true, onClickListener));
    }

    /**
     * The subscription is passed to addDisposable. Only an emitted value at or below zero triggers
     * fetchOrderDetails, so the earlier ticks do nothing.
     */
    private void startCountDown(long seconds) {
        addDisposable(TimeCountDown.countdown(seconds)
                .subscribe(aLong -> {
                    if (aLong <= 0) OrderDetailsHelper.getInstance().fetchOrderDetails();
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in initView, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
