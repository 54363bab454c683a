/*
 * Binds each Pay.OrderExplain of an order to a row with its product name and quantity, total price
 * and duration. The amount and time text come from TextConversionHelper.
 */
package com.teldaren.com.business.order.order_details.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;

import java.util.List;

import pbpay.Pay;

public class OrderDetailsProjectListAdapter extends BaseQuickAdapter<Pay.OrderExplain, BaseViewHolder> {

    public OrderDetailsProjectListAdapter(int layoutResId, List<Pay.OrderExplain> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pay.OrderExplain orderExplain) {
        //prod_name prod_single_price prod_duration
        baseViewHolder.setText(R.id.tvProjectName, orderExplain.getProdName() + " x" + orderExplain.getPayNum());
        // The unit price is widened to long before multiplying, so the product is computed in 64
        // bits. For example, 4500 x 3 yields 13500, which is passed to getShowAmount.
        long showAmountLong = ((long) orderExplain.getProdSinglePrice() * orderExplain.getPayNum());
        baseViewHolder.setText(R.id.tvProjectPrice, "¥ " + TextConversionHelper.getInstance().getShowAmount(showAmountLong));
        // The duration shown is the product's own duration and is not multiplied by the quantity.
        baseViewHolder.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(orderExplain.getProdDuration()));
    }
}
