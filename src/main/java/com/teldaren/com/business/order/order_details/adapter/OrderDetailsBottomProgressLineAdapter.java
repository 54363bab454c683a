/*
 * Colours the connector line of each progress item. Status 0 fills it with R.color.c_A8A8A8, and
 * any other status fills it with R.color.c_FE5E10.
 */
package com.teldaren.com.business.order.order_details.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.shape.view.ShapeView;
import com.teldaren.com.R;

import java.util.List;

import pbpay.Pay;

public class OrderDetailsBottomProgressLineAdapter extends BaseQuickAdapter<Pay.OrderProgress, BaseViewHolder> {

    public OrderDetailsBottomProgressLineAdapter(int layoutResId, List<Pay.OrderProgress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pay.OrderProgress orderProgress) {
        // The ShapeView's drawable builder sets a solid colour. intoBackground applies it as the
        // view's background on each bind, so a recycled row takes the colour of its current item.
        ShapeView headIv = baseViewHolder.getView(R.id.shapeViewLine);

        // 0 未完成 其他 已完成
        if (orderProgress.getStatus() == 0) {
            headIv.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.c_A8A8A8)).intoBackground();
        } else {
            headIv.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.c_FE5E10)).intoBackground();
        }
    }

}
