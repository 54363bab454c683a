/*
 * Fills the lower part of the order-details screen with the order number, times and technician
 * name. It also shows a vertical list of progress steps, a parallel list of connector lines and an
 * optional call button. Both lists are refilled from the order response in OrderDetailsHelper each
 * time an UpdateOrderDetailsUIEvent arrives on the main thread. Tapping the order number copies it
 * to the clipboard. Tapping the call button first fetches a number through OrderCallPhoneHelper
 * and dials only when one comes back.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.galnovo.base.tools.tool.ToolClip;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;
import com.teldaren.com.business.order.common_helper.OrderCallPhoneHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.business.order.order_details.adapter.OrderDetailsBottomProgressAdapter;
import com.teldaren.com.business.order.order_details.adapter.OrderDetailsBottomProgressLineAdapter;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsBottomProgressFragment extends FragmentBaseBusiness {

    private AppCompatTextView tvOrderNo;
    private AppCompatTextView tvPayTime;
    private RecyclerView rvBottomProgress, rvBottomProgressLine;
    private AppCompatTextView tvCommitOrderTime, tvTecName;
    private AppCompatImageView ivCallPhone;
    /**
     * These backing lists are created once and handed to the adapters. Updates clear and refill
     * these same objects rather than replacing them.
     */
    private List<Pay.OrderProgress> list = new ArrayList<>();
    private List<Pay.OrderProgress> lineList = new ArrayList<>();
    private OrderDetailsBottomProgressAdapter orderDetailsBottomProgressAdapter;
    private OrderDetailsBottomProgressLineAdapter orderDetailsBottomProgressLineAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_bottom_progress;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration pairs with unregister in onDestroy. Without the unregister, the bus would
        // keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        tvOrderNo = findView(R.id.tvOrderNo);
        rvBottomProgress = findView(R.id.rvBottomProgress);
        tvCommitOrderTime = findView(R.id.tvCommitOrderTime);
        tvPayTime = findView(R.id.tvPayTime);
        rvBottomProgressLine = findView(R.id.rvBottomProgressLine);
        tvTecName = findView(R.id.tvTecName);
        ivCallPhone = findView(R.id.ivCallPhone);

        orderDetailsBottomProgressAdapter = new OrderDetailsBottomProgressAdapter(R.layout.item_order_details_bottom_progress, list);
        rvBottomProgress.setAdapter(orderDetailsBottomProgressAdapter);
        rvBottomProgress.setLayoutManager(new LinearLayoutManager(getContext()));
        orderDetailsBottomProgressLineAdapter = new OrderDetailsBottomProgressLineAdapter(R.layout.item_order_details_bottom_progress_line, lineList);
        rvBottomProgressLine.setAdapter(orderDetailsBottomProgressLineAdapter);
        rvBottomProgressLine.setLayoutManager(new LinearLayoutManager(getContext()));
        // Copies the text currently shown, so before the first update it copies whatever the
        // layout holds.
        tvOrderNo.setOnClickListener(v -> {
            ToolClip.copyToClipboard(getActivityCtx(), tvOrderNo.getText().toString());
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {
        Pay.OrderInfoRsp details = OrderDetailsHelper.getInstance().getOrderDetailsRsp();
        tvTecName.setText(details.getTecNick());
        tvOrderNo.setText(details.getOrderNo());
        tvPayTime.setText(details.getPayTime());
        tvCommitOrderTime.setText(details.getOrderTime());
        list.clear();
        list.addAll(details.getProgressListList());
        orderDetailsBottomProgressAdapter.notifyDataSetChanged();
        lineList.clear();
        lineList.addAll(details.getProgressListList());
        // the line list has one entry fewer than the progress steps
        if (!lineList.isEmpty()) {
            // Removing index size-1 drops the last step's entry: four steps give three lines. The
            // emptiness check avoids an out-of-range remove when the response has no steps.
            lineList.remove(details.getProgressListList().size() - 1);
        }
        orderDetailsBottomProgressLineAdapter.notifyDataSetChanged();
        if (details.getShowUserPhoneCall()) {
            ivCallPhone.setVisibility(View.VISIBLE);
        } else {
            ivCallPhone.setVisibility(View.GONE);
        }

        // A new listener is set on every update, replacing the previous one. It is attached even
        // while the button is hidden.
        ivCallPhone.setOnClickListener(v -> {
            OrderCallPhoneHelper.INSTANCE.getSecretPhone(phone -> {
                // An empty result ends the click without dialling anything.
                if (ToolText.isNotEmpty(phone)) {
                    // The first argument is the number with a text prefix; the second is the bare
                    // number that gets dialled.
                    OrderCallPhoneHelper.INSTANCE.callPhone("呼叫 " + phone, phone);
                }
                return null;
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
