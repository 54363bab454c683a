/*
 * Lists the services in the order along with service duration, technician name and appointment
 * time. initView builds the view with an adapter over a list this fragment owns. Each
 * UpdateOrderDetailsUIEvent, delivered on the main thread, replaces that list's contents with the
 * explain entries of the response stored in OrderDetailsHelper and then notifies the adapter.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.order.order_details.adapter.OrderDetailsProjectListAdapter;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsProjectFragment extends FragmentBaseBusiness {

    private RecyclerView rvProjectList;
    private AppCompatTextView tvServiceTime, tvTecName, tvServiceDate;
    /**
     * This is the same list instance given to the adapter; it is only cleared and refilled, never
     * reassigned.
     */
    private List<Pay.OrderExplain> list = new ArrayList<>();
    private OrderDetailsProjectListAdapter orderDetailsProjectListAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_project;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        rvProjectList = findView(R.id.rvProjectList);
        tvServiceTime = findView(R.id.tvServiceTime);
        tvTecName = findView(R.id.tvTecName);
        tvServiceDate = findView(R.id.tvServiceDate);
        orderDetailsProjectListAdapter = new OrderDetailsProjectListAdapter(R.layout.item_order_details_project_list, list);
        rvProjectList.setAdapter(orderDetailsProjectListAdapter);
        rvProjectList.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {
        Pay.OrderInfoRsp details = OrderDetailsHelper.getInstance().getOrderDetailsRsp();
        // Clearing first keeps entries from an earlier response from piling up. An empty explain
        // list leaves the list blank.
        list.clear();
        list.addAll(details.getExplainOrderListList());
        // A full data-set notification is used because both the length and the content of the list
        // may change.
        orderDetailsProjectListAdapter.notifyDataSetChanged();
        tvServiceTime.setText(details.getServiceDuration());
        tvTecName.setText(details.getTecNick());
        tvServiceDate.setText(details.getAppointmentTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the registration done in initView.
        EventBus.getDefault().unregister(this);
    }
}
