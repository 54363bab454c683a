/*
 * Binds each Pay.OrderProgress to a step of the top progress bar. The step always gets its
 * progress name. It gets a step-specific icon and colour only for ids 1 to 5 with status 0 or 1.
 * Status 0 uses the "n" icon for that step with R.color.c_666666, and status 1 uses the "y" icon
 * with R.color.c_FE5E10.
 */
package com.teldaren.com.business.order.order_details.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import java.util.List;

import pbpay.Pay;

public class OrderDetailsTopProgressAdapter extends BaseQuickAdapter<Pay.OrderProgress, BaseViewHolder> {

    public OrderDetailsTopProgressAdapter(int layoutResId, List<Pay.OrderProgress> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Pay.OrderProgress orderProgress) {
        // The name is set for every item, whatever its id or status.
        baseViewHolder.setText(R.id.tvProgressStatus, orderProgress.getProgressName());

        // Ids outside 1 to 5 match no case, so their icon and text colour are left as the holder
        // last had them.
        switch (orderProgress.getId()) {
            case 1: {
                // Only status values 0 and 1 are handled. Any other status likewise leaves the
                // icon and colour untouched.
                if (orderProgress.getStatus() == 0) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_n_1);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_666666));
                } else if (orderProgress.getStatus() == 1) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_y_1);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
                }
            }
            // The break sits after the case's braces and ends the switch for id 1. The same
            // pattern repeats for ids 2 to 5.
            break;
            case 2: {
                if (orderProgress.getStatus() == 0) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_n_2);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_666666));
                } else if (orderProgress.getStatus() == 1) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_y_2);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
                }
            }
            break;
            case 3: {
                if (orderProgress.getStatus() == 0) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_n_3);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_666666));
                } else if (orderProgress.getStatus() == 1) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_y_3);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
                }
            }
            break;
            case 4: {
                if (orderProgress.getStatus() == 0) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_n_4);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_666666));
                } else if (orderProgress.getStatus() == 1) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_y_4);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
                }
            }
            break;
            // Id 5 is the last step in this adapter. Its icons follow the same n and y naming as
            // ids 1 to 4.
            case 5: {
                if (orderProgress.getStatus() == 0) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_n_5);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_666666));
                } else if (orderProgress.getStatus() == 1) {
                    baseViewHolder.setImageResource(R.id.ivProgressStatus, R.mipmap.icon_order_top_progress_y_5);
                    baseViewHolder.setTextColor(R.id.tvProgressStatus, ContextCompat.getColor(getContext(), R.color.c_FE5E10));
                }
            }
            break;
        }

    }
}
