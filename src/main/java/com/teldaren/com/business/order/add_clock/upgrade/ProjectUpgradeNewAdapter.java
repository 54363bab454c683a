/*
 * Binds each upgrade target into a list row showing picture, name, count, duration, price and the
 * difference still to pay. The member-price tip depends on two things: a member-day flag that the
 * hosting screen sets through setVipDay from each server response, and the user's level, which is
 * read each time a row is bound.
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
import com.teldaren.com.business.config.UserConfig;

import java.util.List;

import pbpay.Pay;

public class ProjectUpgradeNewAdapter extends BaseQuickAdapter<Pay.ProdCfgItem, BaseViewHolder> {

    /**
     * Applies to every row. A change only shows after the adapter is refreshed.
     */
    private boolean isVipDay = false;//标识当前是否是会员日

    public ProjectUpgradeNewAdapter(int layoutResId, @Nullable List<Pay.ProdCfgItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Pay.ProdCfgItem item) {
        GlideUtils.getInstance().loadPictures(getContext(), (ImageView) holder.getView(R.id.ivProjectPic), item.getPic(),
                R.mipmap.icon_default_project_home_list,
                R.mipmap.icon_default_project_home_list,
                ToolSize.dp2Px(getContext(), 10.0F));

        holder.setText(R.id.tvProjectName, item.getName());

        holder.setText(R.id.tvProjectCounts, "X" + item.getProdNum());

        holder.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(item.getDuration()));

        holder.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(item.getPrice()));

        holder.setText(R.id.tvDifferencePrice, "需补差价:¥" + TextConversionHelper.getInstance().getShowAmount(item.getPriceDiff()));


        // The tip is shown only on a member day for a user whose level is above 0. On a member day
        // at level 0 it stays hidden, and on any other day it is hidden at every level.
        if (isVipDay && UserConfig.INSTANCE.getUserLv() > 0) {
            holder.setGone(R.id.tvProjectPriceTip, false);
        } else {
            holder.setGone(R.id.tvProjectPriceTip, true);
        }

    }

    /**
     * Call this before notifyDataSetChanged so the rebound rows use the new value.
     */
    public void setVipDay(boolean isVip) {
        isVipDay = isVip;
    }
}
