/*
 * Binds each product in an add-clock list to one row showing its picture, name, formatted
 * duration, sold count, chosen quantity and a price. Which price is shown depends on the VIP-day
 * flag set by the owning fragment and on the user's level, the same rule the fragment uses for its
 * total.
 */
package com.teldaren.com.business.order.add_clock.add;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;
import com.teldaren.com.business.config.UserConfig;

import java.util.List;

import pblobby.HttpLobby;

public class ProjectAddClockAdapter extends BaseQuickAdapter<HttpLobby.ProductInfo, BaseViewHolder> {
    /**
     * Set through setVipDay. Rows already drawn only change after the owner notifies the adapter,
     * which ProjectAddClockFragment.updateUI does right after setting it.
     */
    private boolean isVipDay = false;

    public ProjectAddClockAdapter(int layoutResId, List<HttpLobby.ProductInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HttpLobby.ProductInfo bean) {
        GlideUtils.getInstance().loadPictures(
                getContext(),
                (ImageView) holder.getView(R.id.ivProjectPic),
                bean.getPic(),
                R.mipmap.icon_default_project_home_list,
                R.mipmap.icon_default_project_home_list,
                ToolSize.dp2Px(getContext(), 10)
        );
        holder.setText(R.id.tvProjectName, bean.getTitle());
        holder.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(bean.getTime()));
        holder.setText(R.id.tvSoldOut, "已售" + bean.getPayNum());
        holder.setText(R.id.tvSelectNumber, bean.getSelectNum() + "");

        // At a count of zero the minus button gets its other icon; the fragment also ignores minus
        // clicks at zero.
        if (bean.getSelectNum() == 0) {
            holder.setImageResource(R.id.ivMinus, R.mipmap.icon_project_minus_n);
        } else {
            holder.setImageResource(R.id.ivMinus, R.mipmap.icon_project_minus_y);
        }

        // The VIP price and its tip label appear only on a VIP day for a user whose level is above
        // 0. Otherwise the tip is hidden and the current price is shown.
        if (isVipDay & UserConfig.INSTANCE.getUserLv() > 0) {
            holder.setGone(R.id.tvProjectPriceTip, false);
            holder.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(bean.getVipPrice()));
        } else {
            holder.setGone(R.id.tvProjectPriceTip, true);
            holder.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(bean.getNowPrice()));
        }
    }

    public void setVipDay(boolean vipDay) {
        isVipDay = vipDay;
    }
}
