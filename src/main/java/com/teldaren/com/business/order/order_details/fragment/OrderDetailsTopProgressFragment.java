/*
 * Shows a five-column row of order progress steps at the top of the order-details screen. Each
 * UpdateOrderDetailsUIEvent is delivered on the main thread. On each one, the fragment rebuilds
 * its list from the progress entries in OrderDetailsHelper's stored response, keeping only steps
 * whose id is 1 through 5, and then notifies the adapter.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.order.order_details.adapter.OrderDetailsTopProgressAdapter;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsTopProgressFragment extends FragmentBaseBusiness {

    /**
     * Final because the adapter is built over this list; updates clear and refill it in place.
     */
    private final List<Pay.OrderProgress> list = new ArrayList<>();

    private OrderDetailsTopProgressAdapter adapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_top_progress;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {
        list.clear();
        for (Pay.OrderProgress item :
                OrderDetailsHelper.getInstance().getOrderDetailsRsp().getProgressListList()) {
            // Entries with any other id are dropped. If ids 1 to 5 each appear once, the grid
            // fills exactly one row of five.
            if (item.getId() == 1 || item.getId() == 2 || item.getId() == 3 || item.getId() == 4 || item.getId() == 5) {
                list.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        RecyclerView mRecyclerView = findView(R.id.rvTopProgress);
        // The adapter and layout manager are set up only when the RecyclerView is found in the
        // layout.
        if (mRecyclerView != null) {
            adapter = new OrderDetailsTopProgressAdapter(R.layout.item_order_details_top_progress, list);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
