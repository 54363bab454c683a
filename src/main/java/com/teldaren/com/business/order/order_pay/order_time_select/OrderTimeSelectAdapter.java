/*
 * Styles each time-slot cell in a day's grid from its PlanItem. The status decides text, colour,
 * size and background, and a selected item then overrides that styling.
 */
package com.teldaren.com.business.order.order_pay.order_time_select;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import java.util.List;

import pblobby.HttpLobby;

public class OrderTimeSelectAdapter extends BaseQuickAdapter<HttpLobby.PlanItem, BaseViewHolder> {
    private String date;

    public OrderTimeSelectAdapter(int layoutResId, @Nullable List<HttpLobby.PlanItem> data, String date) {
        super(layoutResId, data);
        this.date = date;
    }

    @Override
    protected void convert(BaseViewHolder helper, HttpLobby.PlanItem item) {
        AppCompatTextView tvTime = helper.getView(R.id.tvTime);
        //0、2 不可预约  1 可预约  3 已被预约
        if (item.getStatus() == 0 || item.getStatus() == 2) {
            tvTime.setText(item.getBeginTime() + "\n不可预约");
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.c_C2C2C2));
            tvTime.setTextSize(10);
            tvTime.setBackgroundResource(R.drawable.bg_order_time_select_2);
        } else if (item.getStatus() == 1) {
            tvTime.setText(item.getBeginTime());
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.c_5CC44B));
            tvTime.setTextSize(14);
            tvTime.setBackgroundResource(R.drawable.bg_order_time_select_1);
        } else if (item.getStatus() == 3) {
            tvTime.setText(item.getBeginTime() + "\n已被预约");
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvTime.setTextSize(10);
            tvTime.setBackgroundResource(R.drawable.bg_order_time_select_3);
        }
        // This runs after the status branches, so a selected slot always shows the plain time in
        // the selected style, whatever its status.
        if (item.getIsSelect()) {
            tvTime.setText(item.getBeginTime());
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvTime.setTextSize(14);
            tvTime.setBackgroundResource(R.drawable.bg_order_time_select_4);
        }
    }

}
