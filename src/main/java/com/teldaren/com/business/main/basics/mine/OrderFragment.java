/*
 * Shows one paged list of orders for the order type chosen when DndjMineActivity built it. getList
 * fetches page pageIndex for orderListType and either replaces orderList on page 0 or appends to
 * it. The adapter reads that list directly. Pull-to-refresh, resume and the EventBus events
 * restart at page 0, while load-more steps the page up. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so order events reach it between those two calls.
 */
package com.teldaren.com.business.main.basics.mine;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.tool.ToolList;
import com.teldaren.com.R;
import com.teldaren.com.business.common.EmptyView;
import com.teldaren.com.business.main.basics.CommonResponseHelper;
import com.teldaren.com.business.main.basics.adapter.AdapterDndjOrder;
import com.teldaren.com.event.CancelOrderEvent;
import com.teldaren.com.event.DeleteOrderListEvent;
import com.teldaren.com.event.RefreshOrderListEvent;
import com.teldaren.com.route.RouterKt;
import com.teldaren.com.toast.CustomToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderFragment extends FragmentBaseBusiness {


    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;


    /**
     * Order type read in initView and sent with every fetch.
     */
    private int orderListType = 0;

    private List<Pay.OrderItem> orderList = new ArrayList<>();
    private AdapterDndjOrder adapterDndjOrder;


    /**
     * Zero-based page to request next; on 0 the answer replaces the list, and on any higher page
     * it is appended.
     */
    private int pageIndex = 0;


    @Override
    public void initView(Bundle savedInstanceState) {
        smartRefreshLayout = findView(R.id.srl_order);
        recyclerView = findView(R.id.rv_order);

        // The type is read from the bundle passed in here, under the same key DndjMineActivity
        // writes.
        orderListType = savedInstanceState.getInt("KEY_MAIN_ORDER_TYPE");

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                getList();
            }
        });

        initRv();

    }

    private void getList() {
        // Shown and dismissed with the same tag so the two calls pair up.
        showLoadingDialog("OrderFragment");
        CommonResponseHelper.INSTANCE.fetchUserOrderList(pageIndex, orderListType, new Function1<List<Pay.OrderItem>, Unit>() {
            @Override
            public Unit invoke(List<Pay.OrderItem> orderItemList) {
                // Both finish calls run whichever gesture started the load, which stops the
                // spinner either way.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                dismissLoadingDialog("OrderFragment");
                if (ToolList.isNotEmpty(orderItemList)) {
                    // For example, a refresh returning 10 orders clears the list and leaves 10;
                    // load-more on page 1 returning 10 more leaves 20.
                    if (pageIndex == 0) {
                        orderList.clear();
                    }
                    orderList.addAll(orderItemList);
                    adapterDndjOrder.notifyDataSetChanged();
                } else {
                    // A failed request answers null and leaves the shown orders as they are.
                    if (pageIndex == 0 && orderItemList != null) {
                        orderList.clear();
                        adapterDndjOrder.notifyDataSetChanged();
                    }
                    // Any empty or null answer, on any page, turns off further load-more.
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                return null;
            }
        });
    }


    private void initRv() {
        adapterDndjOrder = new AdapterDndjOrder(orderList);
        EmptyView emptyView = new EmptyView(getActivityCtx());
        emptyView.setEmptyData(R.mipmap.ic_empty, "暂无数据");
        // The empty view shows when orderList has no rows, such as after a page-0 answer with no
        // orders.
        adapterDndjOrder.setEmptyView(emptyView);
        recyclerView.setAdapter(adapterDndjOrder);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        adapterDndjOrder.setOnItemClickListener((adapter, view, position) -> {
            // A click whose position is beyond the current list shows a toast instead of opening
            // the details.
            if (ToolList.isNullOrEmpty(orderList) || orderList.size() <= position) {
                CustomToast.showAppToast("订单数据有误");
                return;
            }
            RouterKt.toOrderDetails((FragmentActivity) getActivityCtx(), orderList.get(position).getOid());
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(DeleteOrderListEvent event) {
        if (event != null) {
            // Every order tab hears the event, so each removes the deleted order by its id, and a
            // tab without it keeps its rows.
            int position = event.positionIn(orderList);
            if (position < 0) return;
            orderList.remove(position);
            // When the last row goes, page 0 is fetched again rather than leaving the list empty,
            // so the tab reloads from the server.
            if (orderList.size() > 0) {
                adapterDndjOrder.notifyDataSetChanged();
            } else {
                pageIndex = 0;
                getList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(CancelOrderEvent event) {
        if (event != null) {
            // Cancel and refresh events both reload from page 0, which replaces the list.
            pageIndex = 0;
            getList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRefreshOrderList(RefreshOrderListEvent event) {
        if (event != null) {
            pageIndex = 0;
            getList();
        }
    }


    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 0, so the list is refetched whenever the tab comes back.
        pageIndex = 0;
        getList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
