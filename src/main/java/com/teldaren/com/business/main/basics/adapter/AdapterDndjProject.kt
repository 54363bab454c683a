/*
 * Binds ProductInfoBean rows for a product list: picture, title, formatted time, buyer count, a
 * price block and three random avatars. The price block follows a fixed priority: project coupon,
 * then VIP day, then general coupon, then plain pricing with the original price struck through.
 * isVipDay is shared by the whole adapter and is read only inside convert. Changing it through
 * setVipDay therefore affects only rows bound after the change.
 */
package com.teldaren.com.business.main.basics.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.tool.ToolSize
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import com.teldaren.com.business.main.basics.headListView.HeadListView
import com.teldaren.com.business.project.home_list.ProductInfoBean
import java.util.Random

class AdapterDndjProject(data: MutableList<ProductInfoBean>) : BaseQuickAdapter<ProductInfoBean, BaseViewHolder>(R.layout.item_home_support, data) {
    /**
     * Adapter-wide flag that makes the VIP price branch apply to every row without a project
     * coupon.
     */
    private var isVipDay: Boolean = false
    override fun convert(holder: BaseViewHolder, productInfoBean: ProductInfoBean) {
        val item = productInfoBean.info
        GlideUtils.getInstance().loadPictures(context, holder.getView<ImageView>(R.id.iv_item_support), item.pic, R.mipmap.icon_default_project_home_list, R.mipmap.icon_default_project_home_list, ToolSize.dp2Px(context, 10F))
        holder.setText(R.id.tv_item_support_title, item.title)
        holder.setText(R.id.tv_item_support_time, TextConversionHelper.getInstance().getShowTime(item.time))
        // For example, payNum 50 shows "超50人选择".
        holder.setText(R.id.tv_item_support_choose, "超${item.payNum}人选择")

        val tvCouponPriceHint = holder.getView<TextView>(R.id.tvCouponPriceHint)

        val tvTechniciansPrice = holder.getView<TextView>(R.id.tv_item_support_price)

        val tvProjectRealMoney = holder.getView<AppCompatTextView>(R.id.tv_item_support_real_money)

        // A project coupon wins over every other case, even on a VIP day. Its price text is the
        // fixed "0" rather than a computed amount.
        if (productInfoBean.hasProjectCoupon) {
            tvProjectRealMoney.visibility = View.GONE
            tvCouponPriceHint.visibility = View.VISIBLE
            tvCouponPriceHint.text = "券后价"
            tvTechniciansPrice.text = "0"
        } else if (isVipDay) {
            tvProjectRealMoney.visibility = View.GONE
            tvCouponPriceHint.visibility = View.VISIBLE
            tvCouponPriceHint.text = "会员价"
            tvTechniciansPrice.text = TextConversionHelper.getInstance().getShowProjectPrice(productInfoBean.info.vipPrice, false)

        } else if (productInfoBean.hasCoupon) {
            tvProjectRealMoney.visibility = View.GONE
            tvCouponPriceHint.visibility = View.VISIBLE
            tvCouponPriceHint.text = "券后价"
            tvTechniciansPrice.text = TextConversionHelper.getInstance().getShowProjectPrice(productInfoBean.couponMoney, false)
        } else {
            // This is the only branch that shows the original-price view. It shows originPrice
            // next to nowPrice.
            tvProjectRealMoney.visibility = View.VISIBLE
            tvCouponPriceHint.visibility = View.GONE
            tvProjectRealMoney.text = TextConversionHelper.getInstance().getShowProjectPrice(productInfoBean.info.originPrice, true)
            // This adds the strike-through flag to the flags value, so other paint flags are
            // kept.
            tvProjectRealMoney.paint.flags = tvProjectRealMoney.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvTechniciansPrice.text = TextConversionHelper.getInstance().getShowProjectPrice(productInfoBean.info.nowPrice, false)
        }
        val headlistview = holder.getView<HeadListView>(R.id.headlistview)
        // A new Random is made on every bind, and nextInt(23) gives 0 to 22. The names therefore
        // range from head0 to head22, the three picks may repeat, and a row gets new avatars each
        // time it is rebound.
        val r = Random()
        val h1 = r.nextInt(23)
        val h2 = r.nextInt(23)
        val h3 = r.nextInt(23)
        val data = arrayListOf<Int>()
        // getIdentifier returns 0 when no mipmap resource has that name.
        data.add(context.resources.getIdentifier("head${h1}", "mipmap", context.packageName))
        data.add(context.resources.getIdentifier("head${h2}", "mipmap", context.packageName))
        data.add(context.resources.getIdentifier("head${h3}", "mipmap", context.packageName))
        headlistview.setListData(data, true)


    }

    /**
     * @param vipDay vip会员日
     */
    fun setVipDay(vipDay: Boolean) {
        // Rows already on screen keep their old price block until they are bound again.
        isVipDay = vipDay
    }
}
