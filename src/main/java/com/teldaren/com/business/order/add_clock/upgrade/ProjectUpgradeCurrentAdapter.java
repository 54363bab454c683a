/*
 * Binds each item of an existing order into a list row showing picture, name, duration, unit
 * price, quantity, a selection icon and a member-price tip. The selection icon and the tip come
 * from flags on the item itself. The hosting screen changes the selection by updating the items
 * and then refreshing the adapter.
 */
package com.teldaren.com.business.order.add_clock.upgrade;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;

import java.util.List;

import pbpay.Pay;

public class ProjectUpgradeCurrentAdapter extends BaseQuickAdapter<Pay.OrderExplain, BaseViewHolder> {

    public ProjectUpgradeCurrentAdapter(int layoutResId, @Nullable List<Pay.OrderExplain> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Pay.OrderExplain item) {
        GlideUtils.getInstance().loadPictures(getContext(), (ImageView) holder.getView(R.id.ivProjectPic), item.getProdPic(),
                R.mipmap.icon_default_project_home_list,
                R.mipmap.icon_default_project_home_list,
                ToolSize.dp2Px(getContext(), 10.0F));

        holder.setText(R.id.tvProjectName, item.getProdName());

        holder.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(item.getProdDuration()));

        holder.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getProdSinglePrice()));

        holder.setText(R.id.tvProjectPayNumber, "X " + item.getPayNum());

        // The checked icon marks the selected item and the unchecked icon marks the rest. A row
        // picks up a changed isSelect flag only when the adapter is refreshed.
        if (item.getIsSelect()) {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_order_pay_type_y);
        } else {
            holder.setImageResource(R.id.ivSelect, R.mipmap.icon_order_pay_type_n);
        }

        //非会员订单时隐藏会员价格提示
        holder.setGone(R.id.tvProjectPriceTip, !item.getIsVipOrder());

    }


}
