/*
 * Shows the order's contact name, phone and address on the order-details screen, and refreshes
 * them whenever an UpdateOrderDetailsUIEvent is posted. The event carries no data. Each update
 * reads the response currently held by the OrderDetailsHelper singleton, so that response must be
 * stored before the event is posted.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsAddressFragment extends FragmentBaseBusiness {

    private AppCompatTextView tvNick, tvPhone, tvAddress;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_address;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroy, so updates reach these views only
        // while the fragment exists.
        EventBus.getDefault().register(this);
        tvNick = findView(R.id.tvNick);
        tvPhone = findView(R.id.tvPhone);
        tvAddress = findView(R.id.tvAddress);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {
        Pay.OrderInfoRsp details = OrderDetailsHelper.getInstance().getOrderDetailsRsp();
        tvNick.setText(details.getUserRealName());
        // Concatenating with an empty string hands setText a String, whatever type getPhone
        // returns.
        tvPhone.setText(details.getPhone() + "");
        tvAddress.setText(details.getAddress());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
