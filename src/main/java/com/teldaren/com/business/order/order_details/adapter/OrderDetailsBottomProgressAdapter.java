/*
 * Binds each Pay.OrderProgress to a row of the bottom progress list. The row shows the progress
 * name, a status-dependent title colour and icon, and, for completed steps, the finish time.
 */
package com.teldaren.com.business.order.order_details.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovo.base.tools.tool.ToolText;
import com.teldaren.com.R;

import java.util.List;

import pbpay.Pay;

public class OrderDetailsBottomProgressAdapter extends BaseQuickAdapter<Pay.OrderProgress, BaseViewHolder> {

    public OrderDetailsBottomProgressAdapter(int layoutResId, List<Pay.OrderProgress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pay.OrderProgress orderProgress) {
        baseViewHolder.setText(R.id.tvProgressTitle, orderProgress.getProgressName());
        // 0 未完成 其他 已完成
        if (orderProgress.getStatus() == 0) {
            baseViewHolder.setTextColor(R.id.tvProgressTitle, ContextCompat.getColor(getContext(), R.color.c_A8A8A8));
            baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_progress_un_complete);
        } else {
            baseViewHolder.setTextColor(R.id.tvProgressTitle, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
            // 时间
            baseViewHolder.setText(R.id.tvProgressTime, ToolText.isNotEmpty(orderProgress.getFinishTime()) ? orderProgress.getFinishTime() : "");

            // The step with id 5 uses a separate finish icon, and every other completed step uses
            // the complete icon.
            baseViewHolder.setImageResource(R.id.ivProgressStatus,
                    orderProgress.getId() == 5 ? R.mipmap.icon_order_progress_finish : R.mipmap.icon_order_progress_complete);
        }

    }

}
