/*
 * Shows one tab of the user's orders, fetched page by page from the server for one order type.
 * orderList is the same list instance the adapter displays, so each fetch or removal edits it and
 * then notifies the adapter. Pull-to-refresh reloads from page 0 and load-more asks for the next
 * page. Delete, cancel and refresh events posted through EventBus remove a row or reload the list,
 * which is why the fragment registers in onCreate and unregisters in onDestroy. Row taps open
 * order details, and button taps lead to pay, cancel, feedback, buy-again, delete or close.
 */
package com.teldaren.com.business.main.main_order;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.DebouncingUtils;
import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.common.ui.dialog.SimpleHintDialog;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.order.common_helper.OrderBuyAgainHelper;
import com.teldaren.com.business.order.common_helper.OrderPayHelper;
import com.teldaren.com.business.order.evaluate.OrderEvaluateDialog;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.event.CancelOrderEvent;
import com.teldaren.com.event.DeleteOrderListEvent;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.network.ProtoBuffUtil;
import com.teldaren.com.network.retrofit.ApiService;
import com.teldaren.com.network.retrofit.BasePbObserver;
import com.teldaren.com.network.retrofit.RetrofitManager;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

/**
 * 订单列表Fragment
 */
public class MainOrderListFragment extends FragmentBaseBusiness {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView rvOrderList;
    private AppCompatTextView tvEmptyOrder;

    private MainOrderListAdapter mainOrderListAdapter;
    /**
     * Read in initView from the bundle under KEY_MAIN_ORDER_TYPE, where Bundle.getInt gives 0 if
     * the key is absent, and sent as the order type of every list request.
     */
    private int orderListType = 0;
    private List<Pay.OrderItem> orderList = new ArrayList<>();
    /**
     * Zero-based page sent with each request. Callers set it before calling fetchUserOrderList,
     * and a failed load-more steps it back.
     */
    private int pageIndex = 0;
    private int pageSize = 10;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_main_order_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        smartRefreshLayout = findView(R.id.smartRefreshLayout);
        rvOrderList = findView(R.id.rvOrderList);
        tvEmptyOrder = findView(R.id.tvEmptyOrder);

        //订单页面类型
        orderListType = savedInstanceState.getInt("KEY_MAIN_ORDER_TYPE");

        mainOrderListAdapter = new MainOrderListAdapter(R.layout.item_order_list, orderList);
        rvOrderList.setAdapter(mainOrderListAdapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        //获取订单列表信息
        fetchUserOrderList(true);
        //刷新和加载更多事件
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh goes back to the first page and replaces the list. The same
            // isRefresh true path also runs once in initView, right after the adapter is attached.
            pageIndex = 0;
            fetchUserOrderList(true);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. Example: at page 2, a load-more asks for
            // page 3. If that request fails, the response handler moves the index back to 2, so
            // the next load-more asks for page 3 again.
            pageIndex++;
            fetchUserOrderList(false);
        });

        /*订单列表Item点击事件：跳转到订单详情页面*/
        mainOrderListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on a row whose swipe layout is open or mid-swipe is ignored instead of opening
            // the details.
            if (!mainOrderListAdapter.isEnable(position)) {return;}

            // The position can fall outside orderList if the list changed after the row was laid
            // out, so such a tap is refused with a toast.
            if (ToolList.isNullOrEmpty(orderList) || orderList.size() <= position) {
                CustomToast.showAppToast("订单数据有误");
                return;
            }

            RouterKt.toOrderDetails((FragmentActivity) getActivityCtx(), orderList.get(position).getOid());
        });

        /*订单列表Item按钮点击事件*/
        mainOrderListAdapter.addChildClickViewIds(
                R.id.buttonPay,
                R.id.buttonBuyAgain,
                R.id.buttonCancel,
                R.id.buttonInvoice,
                R.id.buttonFeedback,
                R.id.tvDeleteOrder,
                R.id.tvClose
        );
        mainOrderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Repeated clicks on the same view within 1000 ms are dropped, so a double tap cannot
            // start two payments, cancellations or dialogs.
            if (!DebouncingUtils.isValid(view, 1000)) {return;}

            switch (view.getId()) {

                case R.id.tvClose:  //点击关闭
                    mainOrderListAdapter.closeSwipe();
                    // A full rebind follows, so convert runs again for every visible row.
                    mainOrderListAdapter.notifyDataSetChanged();
                    break;

                // Stores the amount, order id and source on the shared OrderPayHelper instance,
                // then opens the payment type dialog from it.
                case R.id.buttonPay: //去支付
                    //设置支付金额
                    OrderPayHelper.getInstance().setPayNumber(orderList.get(position).getSumPrice());
                    //设置订单id
                    OrderPayHelper.getInstance().setOrderId(orderList.get(position).getOid());
                    //设置支付来源
                    OrderPayHelper.getInstance().setPaySource(OrderPayHelper.PAY_SOURCE_2);
                    //展示支付对话框
                    OrderPayHelper.getInstance().showPayTypeSelectDialog();
                    break;

                case R.id.buttonCancel: //取消订单
                    // The last argument is true when the paid amount minus the taxi cost is under
                    // 10000. For example, payMoney 12000 with taxiCost 3000 gives 9000 and passes
                    // true, while 15000 with 3000 gives 12000 and passes false.
                    RouterKt.toOrderCancelReason(
                            (FragmentActivity) getActivityCtx(),
                            orderList.get(position).getOid(),
                            orderList.get(position).getStatus(),
                            orderList.get(position).getPayMoney() - orderList.get(position).getTaxiCost() < 10000);
                    break;

                case R.id.buttonFeedback: //去反馈
                    OrderEvaluateDialog.newInstance(orderList.get(position).getOid())
                            .show(getChildFragmentManager(), "OrderEvaluateDialog");
                    break;

                case R.id.buttonBuyAgain: //再次购买
                    // Buy again runs only while the position still lies inside orderList.
                    if (!ToolList.isNullOrEmpty(orderList) && orderList.size() > position) {
                        OrderBuyAgainHelper.getInstance().fetchOrderDetails(orderList.get(position).getOid());
                    }
                    break;

                /*删除订单*/
                case R.id.tvDeleteOrder:
                    // Only the right button of the confirmation dialog starts the deletion; the
                    // left button gets no action here.
                    new SimpleHintDialog.Builder()
                            .setContentTxt("确认删除订单?")
                            .setLeftTxt("取消")
                            .setLeftColor(android.R.color.black)
                            .setRightTxt("确定")
                            .setRightColor(android.R.color.black)
                            .setRightClickListener(v -> {
                                // Bounds are checked again on confirm, because the list can change
                                // while the dialog is open.
                                if (!ToolList.isNullOrEmpty(orderList) && orderList.size() > position) {
                                    OrderDetailsHelper.getInstance().deleteOrder(orderList.get(position).getOid());
                                }
                            }).build(getChildFragmentManager(), "SimpleHintDialog");
                    break;
            }
        });

    }

    /*删除一个订单（刷新订单列表）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DeleteOrderListEvent event) {
        if (event != null) {
            // Every order tab hears the event, so each removes the deleted order by its id, and a
            // tab without it keeps its rows. If that was the last row, the list is fetched again so
            // the empty view can show.
            int position = event.positionIn(orderList);
            if (position < 0) return;
            orderList.remove(position);
            if (orderList.size() > 0) {
                mainOrderListAdapter.notifyDataSetChanged();
            } else {
                // The page is reset so that the refetch replaces the list starting from the first
                // page.
                pageIndex = 0;
                fetchUserOrderList(true);
            }
        }
    }

    /*取消订单（刷新订单列表）*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(CancelOrderEvent event) {
        if (event != null) {
            // A cancel reloads the first page and replaces the whole list, so any pages added by
            // load-more are dropped until the user scrolls for them again.
            pageIndex = 0;
            fetchUserOrderList(true);
        }
    }

    /*刷新订单页面*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRefreshOrderList(RefreshOrderListEvent event) {
        if (event != null) {
            // Same reload as for a cancel: back to page 0, with the list replaced by the first
            // page.
            pageIndex = 0;
            fetchUserOrderList(true);
        }
    }

    /*获取订单列表*/
    private void fetchUserOrderList(final boolean isRefresh) {
        //显示进度对话框
        showLoadingDialog("MainOrderListFragment");
        //获取订单列表请求
        Pay.OrderListReq req = Pay.OrderListReq.newBuilder()
                .setBase(ProtoBuffUtil.createBaseReq())
                .setPageIndex(pageIndex)
                .setPageSize(pageSize)
                .setOrderType(orderListType)
                .build();
        // The request is built from pageIndex, pageSize and orderListType as they stand at this
        // call. It is sent on the IO scheduler and answered on the main thread, where the views
        // below can be changed.
        RetrofitManager.getInstance().createService(ApiService.class).fetchUserOrderList(ProtoBuffUtil.createRequestBody(req.toByteArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(new BasePbObserver<ResponseBody, Pay.OrderListRsp>(Pay.OrderListRsp.class.getName()) {
                    @Override
                    protected void onResponse(boolean isSuccess, Pay.OrderListRsp rsp) {
                        //隐藏进度条
                        MainOrderListFragment.this.dismissLoadingDialog("MainOrderListFragment");
                        // Both indicators are stopped on every response, whichever one started the
                        // request and whether or not it succeeded.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        if (isSuccess && rsp != null) {
                            // An error code of 0 in the base response means success. Any other
                            // code is shown in a service toast together with the server's message.
                            if (rsp.getBase().getErrCode() == 0) {
                                if (isRefresh) {
                                    // A refresh clears the list first. An empty first page swaps
                                    // the list view for the empty-order view, and a non-empty one
                                    // swaps them back.
                                    orderList.clear();
                                    if (rsp.getOrderListList().size() > 0) {
                                        tvEmptyOrder.setVisibility(View.GONE);
                                        rvOrderList.setVisibility(View.VISIBLE);

                                        orderList.addAll(rsp.getOrderListList());
                                        mainOrderListAdapter.notifyDataSetChanged();
                                    } else {
                                        tvEmptyOrder.setVisibility(View.VISIBLE);
                                        rvOrderList.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A load-more appends the new page. An empty page only shows a
                                    // toast and leaves the current rows as they are.
                                    if (rsp.getOrderListList().size() > 0) {
                                        orderList.addAll(rsp.getOrderListList());
                                        mainOrderListAdapter.notifyDataSetChanged();
                                    } else {
                                        CustomToast.showAppToast("无更多订单信息");
                                    }
                                }
                            } else {
                                // The page advanced by the load-more listener is stepped back, so
                                // the same page is asked for next time. A refresh stays at page 0.
                                if (!isRefresh) pageIndex--;
                                CustomToast.showServiceToast(
                                        "获取订单列表失败: " + rsp.getBase().getErrMsg(),
                                        rsp.getBase().getErrCode());
                            }
                        } else {
                            if (!isRefresh) pageIndex--;
                            CustomToast.showAppToast("获取订单列表失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so events posted after
        // destruction do not reach this fragment.
        super.onDestroy();

        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
