/*
 * Shows the order's price breakdown: service total, trip distance and fare, coupon reductions,
 * amount paid, pay type and remark. The values are refreshed from OrderDetailsHelper's stored
 * response whenever an UpdateOrderDetailsUIEvent is delivered on the main thread.
 */
package com.teldaren.com.business.order.order_details.fragment;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnovo.base.common.ui.FragmentBaseBusiness;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.order.order_details.OrderDetailsHelper;
import com.teldaren.com.event.UpdateOrderDetailsUIEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pbpay.Pay;

public class OrderDetailsCostFragment extends FragmentBaseBusiness {

    private AppCompatTextView tvProjectPrice, tvTripDistance, tvTrip, tvRemark, tvPayType, tvTotalPrice, tvCoupon,
            tvCouponProject;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_order_details_cost;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy, so events stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        tvProjectPrice = findView(R.id.tvProjectPrice);
        tvTripDistance = findView(R.id.tvTripDistance);
        tvTrip = findView(R.id.tvTrip);
        tvRemark = findView(R.id.tvRemark);
        tvPayType = findView(R.id.tvPayType);
        tvTotalPrice = findView(R.id.tvTotalPrice);
        tvCoupon = findView(R.id.tvCoupon);
        tvCouponProject = findView(R.id.tvCouponProject);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(UpdateOrderDetailsUIEvent updateOrderDetailsUIEvent) {
        Pay.OrderInfoRsp details = OrderDetailsHelper.getInstance().getOrderDetailsRsp();
        // Every money field goes through TextConversionHelper.getShowAmount and gets a
        // currency-sign prefix, so all amounts display in one format.
        tvProjectPrice.setText("¥" + TextConversionHelper.getInstance().getShowAmount(details.getServiceTotalMoney()));
        // The distance is shown as received after a text prefix, with no unit conversion here.
        tvTripDistance.setText("全程" + details.getDistance());
        tvTrip.setText("¥" + TextConversionHelper.getInstance().getShowAmount(details.getTaxiCost()));
        tvRemark.setText(details.getRemark());
        tvTotalPrice.setText("¥" + TextConversionHelper.getInstance().getShowAmount(details.getPayMoney()));
        // Both coupon rows get a minus-sign prefix because they are reductions. A zero reduction
        // still shows as a minus amount.
        tvCoupon.setText("- ¥" + TextConversionHelper.getInstance().getShowAmount(details.getCouponReduction()));
        tvCouponProject.setText("- ¥" + TextConversionHelper.getInstance().getShowAmount(details.getServiceCouponReduction()));
        // TextConversionHelper turns the pay-type code from the response into a display name.
        tvPayType.setText(TextConversionHelper.getInstance().getPayTypeName(details.getPayType()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
