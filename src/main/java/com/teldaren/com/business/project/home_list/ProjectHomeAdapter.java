/*
 * Binds one product row per ProductInfoBean: cover image, title, optional label, remark, service
 * time, buyer count and a price area. The price area picks exactly one of four layouts, in a fixed
 * priority order, from the bean's coupon flags and the adapter-wide VIP-day flag set by the owning
 * list.
 */
package com.teldaren.com.business.project.home_list;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galnovo.base.tools.tool.ToolSize;
import com.galnovo.base.tools.tool.ToolText;
import com.galnovo.base.tools.utils.GlideUtils;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;

import java.util.List;

public class ProjectHomeAdapter extends BaseQuickAdapter<ProductInfoBean, BaseViewHolder> {

    /**
     * Applies to every row; setVipDay only stores it, so rows already on screen change only after
     * the caller notifies the adapter.
     */
    private boolean isVipDay = false;

    public ProjectHomeAdapter(int layoutResId, @Nullable List<ProductInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductInfoBean item) {

        // The image resource is used both as the placeholder and as the error image; the last
        // argument is 10 dp converted to pixels for the current screen.
        GlideUtils.getInstance().loadPictures(getContext(), (ImageView) holder.getView(R.id.ivProjectPic),
                item.getInfo().getPic(),
                R.mipmap.icon_default_project_home_list, R.mipmap.icon_default_project_home_list,
                ToolSize.dp2Px(getContext(), 10));

        holder.setText(R.id.tvProjectName, item.getInfo().getTitle());
        // The label view is hidden when the label is null or empty, and shown otherwise.
        holder.setGone(R.id.tv_label, ToolText.isEmptyOrNull(item.getInfo().getLabel()));
        holder.setText(R.id.tv_label, item.getInfo().getLabel());
        ((TextView) holder.getView(R.id.tvProjectResult)).setText(item.getInfo().getRemark());

        TextView tvCouponPriceHint = (TextView) holder.getView(R.id.tvCouponPriceHint);
        TextView tvNowPrice = (TextView) holder.getView(R.id.tvNowPrice);
        AppCompatTextView tvOriginPrice = (AppCompatTextView) holder.getView(R.id.tvOriginPrice);
        // Priority is project coupon, then VIP day, then general coupon, then the plain price. For
        // example, an item with both a project coupon and a general coupon on a VIP day shows the
        // project-coupon layout with a now price of "0".
        if (item.getHasProjectCoupon()) {
            tvOriginPrice.setVisibility(View.GONE);
            tvCouponPriceHint.setVisibility(View.VISIBLE);
            tvCouponPriceHint.setText("券后价");
            tvNowPrice.setText("0");
        } else if (isVipDay) {
            tvOriginPrice.setVisibility(View.GONE);
            tvCouponPriceHint.setVisibility(View.VISIBLE);
            tvCouponPriceHint.setText("会员价");
            tvNowPrice.setText(TextConversionHelper.getInstance().getShowProjectPrice(item.getInfo().getVipPrice(), false));
        } else if (item.getHasCoupon()) {
            tvOriginPrice.setVisibility(View.GONE);
            tvCouponPriceHint.setVisibility(View.VISIBLE);
            tvCouponPriceHint.setText("券后价");
            tvNowPrice.setText(TextConversionHelper.getInstance().getShowProjectPrice(item.getCouponMoney(), false));
        } else {
            // Only this branch shows the original price; the three branches above hide it and show
            // the hint text instead.
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvCouponPriceHint.setVisibility(View.GONE);
            holder.setText(R.id.tvOriginPrice, TextConversionHelper.getInstance().getShowProjectPrice(item.getInfo().getOriginPrice(), true));
            // The strike-through flag is OR'd into the existing paint flags, so the view's other
            // paint settings are kept.
            tvOriginPrice.getPaint().setFlags(tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvNowPrice.setText(TextConversionHelper.getInstance().getShowProjectPrice(item.getInfo().getNowPrice(), false));
        }

        // The time and price values are formatted by TextConversionHelper rather than shown raw.
        holder.setText(R.id.tvProjectTime, TextConversionHelper.getInstance().getShowTime(item.getInfo().getTime()));
        holder.setText(R.id.tvSelectPeopleNumber, "超" + item.getInfo().getPayNum() + "人选择");

    }

    /**
     * Called by the list after each successful fetch, just before it notifies the adapter.
     */
    public void setVipDay(boolean vipDay) {
        isVipDay = vipDay;
    }
}
