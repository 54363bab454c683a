/*
 * Shows the details of one order, assembled from six section fragments plus a countdown view and
 * an optional evaluation section. initView resets the shared OrderPayHelper and OrderDetailsHelper
 * singletons, registers with EventBus, stores the order id on OrderDetailsHelper and adds the
 * fragments. Each onResume asks the helper to fetch. updateUI runs when an
 * UpdateOrderDetailsUIEvent is posted and reads the response the helper holds. Cancel and evaluate
 * events trigger another fetch, which feeds back into updateUI. The countdown is held in
 * mCountDownDisposable, and showCountTime disposes any earlier one before subscribing, so at most
 * one countdown from this screen is live.
 */
package com.teldaren.com.business.order.order_details.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentTransaction;

import com.hjq.shape.view.ShapeTextView;
import com.galnovo.base.common.ui.ActivityBaseBusiness;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.MyActivityManager;
import com.galnovo.base.tools.other.MainHandler;
import com.galnovo.base.tools.tool.ToolDate;
import com.galnovo.base.tools.toolstatusbar.ToolStatusBar;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TimeCountDown;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsAddressFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsBottomProgressFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsCostFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsEvaluateFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsProjectFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderDetailsTopProgressFragment;
import com.teldaren.com.business.order.order_details.fragment.OrderOperationFragment;
import com.teldaren.com.business.order.order_details.view.OrderDetailsCountDownView;
import com.teldaren.com.event.CancelOrderEvent;
import com.teldaren.com.event.OrderEvaluateUpdateEvent;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;
import com.teldaren.com.tools.DateUtil;
import com.teldaren.com.widget.toolbar.CustomToolBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsActivity extends ActivityBaseBusiness {

    private CustomToolBar customToolBar;

    private ShapeTextView tvOrderExplain;

    /**
     * Handle of the live countdown subscription, assigned in onSubscribe. clearTimeCountDownTask
     * disposes it before a new countdown starts, when the order leaves a timed status, and in
     * onDestroy.
     */
    private Disposable mCountDownDisposable;

    private FragmentContainerView fragmentOrderDetailsEvaluate;

    private FragmentContainerView fragmentOrderTopProgress;

    private FragmentContainerView fragmentOrderAddress;

    private FragmentContainerView fragmentOrderProject;

    private FragmentContainerView fragmentOrderCost;

    private FragmentContainerView fragmentOrderBottomProgress;

    private FragmentContainerView fragmentOrderBottomOperation;

    private OrderDetailsTopProgressFragment orderDetailsTopProgressFragment;

    private OrderDetailsEvaluateFragment orderDetailsEvaluateFragment;

    private OrderDetailsAddressFragment orderDetailsAddressFragment;

    private OrderDetailsProjectFragment orderDetailsProjectFragment;

    private OrderDetailsCostFragment orderDetailsCostFragment;

    private OrderDetailsBottomProgressFragment orderDetailsBottomProgressFragment;

    private OrderOperationFragment orderOperationFragment;

    private OrderDetailsCountDownView orderDetailsCountDownView;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customToolBar = findViewById(R.id.customToolBar);
        tvOrderExplain = findViewById(R.id.tvOrderExplain);
        fragmentOrderDetailsEvaluate = findViewById(R.id.fragmentOrderDetailsEvaluate);
        fragmentOrderTopProgress = findViewById(R.id.fragmentOrderTopProgress);
        orderDetailsCountDownView = findViewById(R.id.orderDetailsCountDownView);

        ToolStatusBar.setStatusBarFullTransparentMargin(this, customToolBar, true);
        customToolBar.setCenterTitle("订单详情");

        // Both helpers are singletons reached through getInstance. They are cleared here, ahead of
        // setOrderId below, because the id is stored on the same OrderDetailsHelper instance.
        OrderPayHelper.getInstance().clear();
        OrderDetailsHelper.getInstance().clear();


        // Registration happens here in initView, which precedes onResume. That way the first
        // fetch's UpdateOrderDetailsUIEvent already has a subscriber. It is undone in onDestroy.
        EventBus.getDefault().register(this);


        // Bundle.getInt returns 0 when "key_order_id" is absent, and that 0 would then be stored
        // as the order id.
        OrderDetailsHelper.getInstance().setOrderId(savedInstanceState.getInt("key_order_id"));
        // A recreated screen gets its sections back from the fragment manager.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentOrderTopProgress) != null) {
            return;
        }
        // initFragment
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        orderDetailsTopProgressFragment = new OrderDetailsTopProgressFragment();
        beginTransaction.add(R.id.fragmentOrderTopProgress, orderDetailsTopProgressFragment);
        beginTransaction.show(orderDetailsTopProgressFragment);
        beginTransaction.commit();

        FragmentTransaction beginTransaction1 = getSupportFragmentManager().beginTransaction();
        orderDetailsAddressFragment = new OrderDetailsAddressFragment();
        beginTransaction1.add(R.id.fragmentOrderAddress, orderDetailsAddressFragment);
        beginTransaction1.show(orderDetailsAddressFragment);
        beginTransaction1.commit();

        FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
        orderDetailsProjectFragment = new OrderDetailsProjectFragment();
        beginTransaction2.add(R.id.fragmentOrderProject, orderDetailsProjectFragment);
        beginTransaction2.show(orderDetailsProjectFragment);
        beginTransaction2.commit();

        FragmentTransaction beginTransaction3 = getSupportFragmentManager().beginTransaction();
        orderDetailsCostFragment = new OrderDetailsCostFragment();
        beginTransaction3.add(R.id.fragmentOrderCost, orderDetailsCostFragment);
        beginTransaction3.show(orderDetailsCostFragment);
        beginTransaction3.commit();

        FragmentTransaction beginTransaction4 = getSupportFragmentManager().beginTransaction();
        orderDetailsBottomProgressFragment = new OrderDetailsBottomProgressFragment();
        beginTransaction4.add(R.id.fragmentOrderBottomProgress, orderDetailsBottomProgressFragment);
        beginTransaction4.show(orderDetailsBottomProgressFragment);
        beginTransaction4.commit();

        FragmentTransaction beginTransaction5 = getSupportFragmentManager().beginTransaction();
        orderOperationFragment = new OrderOperationFragment();
        beginTransaction5.add(R.id.fragmentOrderBottomOperation, orderOperationFragment);
        beginTransaction5.show(orderOperationFragment);
        beginTransaction5.commit();
    }

    /**
     * Two open detail screens would both read and overwrite the one OrderDetailsHelper singleton,
     * so any earlier instance is finished before this one is added.
     */
    @Override
    protected void beforeAddActivity() {
        // 关闭已存在的订单详情界面
        MyActivityManager.getInstance().finishActivity(OrderDetailsActivity.class);
    }

    @Override
    protected void onResume() {
        // Fetches on every resume, not only on creation, so returning from another screen shows
        // the current status. The loading dialog is dismissed in updateUI, or by the helper when
        // the fetch fails.
        super.onResume();
        // 启动界面 就获取数据
        showLoadingDialog();
        OrderDetailsHelper.getInstance().fetchOrderDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen. Disposing the countdown
        // stops its onNext and onComplete from touching the countdown view after destroy.
        EventBus.getDefault().unregister(this);

        // 清除 定时任务
        clearTimeCountDownTask();
    }

    /**
     * ThreadMode.MAIN delivers this on the UI thread, which the view calls below need. The loading
     * dialog shown in onResume is dismissed here first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {

        dismissLoadingDialog();

        Pay.OrderInfoRsp orderDetailsRsp = OrderDetailsHelper.getInstance().getOrderDetailsRsp();

        String nowStatusMsg = orderDetailsRsp.getNowStatusMsg();
        tvOrderExplain.setText(nowStatusMsg);
        // Statuses 100, 101 and 120 count down to the service end time, and status 0 counts down
        // to the pay deadline. Any other status hides the countdown view and stops the timer. Each
        // update re-evaluates the status, so a new response can switch modes.
        if (orderDetailsRsp.getOrderStatus() == 100
                || orderDetailsRsp.getOrderStatus() == 101
                || orderDetailsRsp.getOrderStatus() == 120
        ) {
            // 运行倒计时 服务结束时间
            clearTimeCountDownTask();
            orderDetailsCountDownView.setVisibility(View.VISIBLE);
            showCountTime(orderDetailsRsp, false);
        } else if (orderDetailsRsp.getOrderStatus() == 0) {
            orderDetailsCountDownView.setVisibility(View.VISIBLE);
            // 运行倒计时 支付时间
            showCountTime(orderDetailsRsp, true);
        } else {
            // 停止定时任务
            orderDetailsCountDownView.setVisibility(View.GONE);
            clearTimeCountDownTask();
        }


        // The evaluation section only changes at status 130. A positive commentId shows it with a
        // fresh fragment that replaces any earlier one on every such update. A negative commentId
        // hides it. A commentId of 0, or any other status, leaves the container as it was.
        if (orderDetailsRsp.getCommentId() > 0 &&
                orderDetailsRsp.getOrderStatus() == 130) {
            fragmentOrderDetailsEvaluate.setVisibility(View.VISIBLE);

            // 已评价
            FragmentTransaction beginTransaction5 = getSupportFragmentManager().beginTransaction();
            orderDetailsEvaluateFragment = new OrderDetailsEvaluateFragment();
            beginTransaction5.replace(R.id.fragmentOrderDetailsEvaluate, orderDetailsEvaluateFragment);
            beginTransaction5.show(orderDetailsEvaluateFragment);
            beginTransaction5.commit();

        } else if (orderDetailsRsp.getCommentId() < 0 &&
                orderDetailsRsp.getOrderStatus() == 130
        ) {
            // 隐藏
            fragmentOrderDetailsEvaluate.setVisibility(View.GONE);
        }

        // The listener is set again on each update, so the dialog reports the response from the
        // latest updateUI. Returning false leaves the long click unconsumed.
        tvOrderExplain.setOnLongClickListener(v -> {

            new SimpleHintDialog.Builder()
                    .setContentTxt("订单信息:\n" +
                            " 订单ID: " + OrderDetailsHelper.getInstance().getOrderId() + "\n" +
                            " 订单状态: " + orderDetailsRsp.getOrderStatus())
                    .setLeftShow(false)
                    .setRightTxt("好的")
                    .setRightColor(android.R.color.black)
                    .build(getSupportFragmentManager(), "SimpleHintDialog");

            return false;
        });
    }

    // isPayCountDown是否时支付倒计时
    private void showCountTime(Pay.OrderInfoRsp orderDetailsRsp, boolean isPayCountDown) {
        // The remaining time is in seconds, since the current time is divided by 1000. For
        // example, a pay deadline of 1000 with the clock at 940 gives a countdown of 60. The
        // service end time string is converted by DateUtil and subtracted the same way.
        long countdown;
        if (isPayCountDown) {
            countdown = orderDetailsRsp.getPayCountdownUtc() - System.currentTimeMillis() / 1000;
        } else {
            countdown = DateUtil.timeStringToTimestamp(orderDetailsRsp.getServiceEndTime()) - System.currentTimeMillis() / 1000;
        }
        // Disposing the previous subscription first keeps one countdown driving the view, even
        // when updateUI calls this repeatedly.
        clearTimeCountDownTask();
        TimeCountDown.countdown(countdown).safeSubscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // This is the only place mCountDownDisposable is assigned. Capturing it in
                // onSubscribe lets it be cancelled before it completes.
                mCountDownDisposable = disposable;
            }

            @Override
            public void onNext(Long sec) {
                // 显示时常
                String showTime = ToolDate.secToTime(sec.intValue());
                OrderDetailsHelper.getInstance().setServiceCountDownTime(showTime);

                orderDetailsCountDownView.setData(showTime, isPayCountDown);

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // At the end the view shows zero. Three seconds later the order is fetched again,
                // and the resulting updateUI decides from the new status whether another countdown
                // starts.
                orderDetailsCountDownView.setData(ToolDate.secToTime(0), isPayCountDown);
                // 倒计时结束后 延迟3秒重新获取数据
                MainHandler.getInstance().postDelayed(() -> {
                    OrderDetailsHelper.getInstance().fetchOrderDetails();

                }, 3000);

            }
        });
    }

    private void clearTimeCountDownTask() {
        // The null check covers the state before any countdown has started. The isDisposed check
        // skips a second dispose.
        if (mCountDownDisposable != null && !mCountDownDisposable.isDisposed()) {
            mCountDownDisposable.dispose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(CancelOrderEvent cancelOrderEvent) {
        // These refetches show no loading dialog. The fresh data reaches the screen through
        // updateUI, like the onResume fetch.
        if (cancelOrderEvent != null) {
            OrderDetailsHelper.getInstance().fetchOrderDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void evaluateSuccess(OrderEvaluateUpdateEvent orderEvaluateUpdateEvent) {
        if (orderEvaluateUpdateEvent != null) {
            OrderDetailsHelper.getInstance().fetchOrderDetails();
        }
    }


}
