/*
 * Picks a row layout from ProjectVouchersBean.itemType and fills it. Title rows get only their
 * hint text. Voucher rows get the project's name, picture and end date. Usable vouchers add the
 * deduction amount and a checked or unchecked mark, and unusable ones add the reason. The project
 * comes from OrderOperationHelper's selectProjectList, matched by prodId against the coupon's
 * serviceId.
 */
package com.teldaren.com.business.order.project_voucher

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.order.common_helper.OrderOperationHelper

/**
 * The project voucher list: group titles, usable vouchers (with a selection mark) and unusable
 * ones (with the reason). A voucher shows the ordered project it is for, when the order has it.
 */
class ProjectVouchersAdapter : BaseMultiItemQuickAdapter<ProjectVouchersBean, BaseViewHolder>() {

    /**
     * Maps each of the three type constants to its own row layout.
     */
    init {
        addItemType(PROJECT_VOUCHERS_TYPE_TITLE, R.layout.item_project_vouchers_title)
        addItemType(PROJECT_VOUCHERS_TYPE_DATA, R.layout.item_project_vouchers_data)
        addItemType(PROJECT_VOUCHERS_TYPE_DATA_CANNOT, R.layout.item_project_vouchers_data_cannot)
    }

    override fun convert(holder: BaseViewHolder, item: ProjectVouchersBean) {
        if (item.type == PROJECT_VOUCHERS_TYPE_TITLE) {
            holder.setText(R.id.title, item.hint)
            return
        }
        // A non-title row whose data is null is returned from without binding any view.
        val coupon = item.data ?: return
        // If no selected project matches, the name falls back to "项目券" and the picture URL passed
        // to Glide is null. The default project icon is given as both the placeholder and the
        // error image.
        val project = OrderOperationHelper.getInstance().selectProjectList.firstOrNull { it.prodId == coupon.serviceId }
        holder.setText(R.id.tvProjectName, project?.title ?: "项目券")
        holder.setText(R.id.tvProjectTime, "有效期至${coupon.endTime}")
        GlideUtils.getInstance().loadPictures(
            context, holder.getView<ImageView>(R.id.ivProjectPic), project?.pic,
            R.mipmap.icon_default_project_home_list, R.mipmap.icon_default_project_home_list, dp2px(4f)
        )
        if (item.type == PROJECT_VOUCHERS_TYPE_DATA) {
            holder.setText(R.id.tvProjectPrice, "¥" + TextConversionHelper.getInstance().getShowAmount(coupon.money))
            holder.setText(R.id.tvProjectPriceHint, "抵扣")
            holder.setImageResource(
                R.id.ivSelectedStatus,
                if (coupon.isSelect) R.mipmap.ic_oval_checked else R.mipmap.ic_oval_uncheck
            )
        } else {
            holder.setText(R.id.tvProjectHint, item.hint)
        }
    }
}
