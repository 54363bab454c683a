/*
 * Binds HttpLobby.CouponInfo rows. Their look is driven by three inputs: item.use (1 usable, 2
 * used, 3 expired, per the comments below), item.type (four coupon kinds, 0 to 3) and the
 * adapter-wide isFromOrder flag. In order mode every row uses the selected background and shows a
 * check mark for item.isSelect. Otherwise the background follows item.use. A single priceColor,
 * chosen from item.use, colours the amount, unit, name and date, while the hint and the status tag
 * pick their own resources.
 */
package com.teldaren.com.business.mine.coupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.ext.getShapeDrawable
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pblobby.HttpLobby

class CouponAdapter : BaseQuickAdapter<HttpLobby.CouponInfo, BaseViewHolder>(R.layout.item_coupon) {

    /**
     * Adapter-wide mode flag. It affects only rows bound after it changes.
     */
    private var isFromOrder: Boolean = false

    fun setIsFormOrder(isFromOrder: Boolean) {
        this.isFromOrder = isFromOrder
    }

    override fun convert(holder: BaseViewHolder, item: HttpLobby.CouponInfo) {
        //bg
        val bgRes = if (isFromOrder) {
            R.mipmap.bg_coupon_selected
        } else {
            // Any use other than 1 or 2 gets the expired background.
            when (item.use) {
                1 -> {
                    R.mipmap.bg_coupon
                }
                2 -> {
                    R.mipmap.bg_coupon_used
                }
                else -> {
                    R.mipmap.bg_coupon_expired
                }
            }
        }

        holder.getView<ImageView>(R.id.coupon_bg).setImageResource(bgRes)

        val label = holder.getView<TextView>(R.id.coupon_label)
        // Radius of 10dp, passed twice to getShapeDrawable alternating with 0f.
        val r = dp2px(10f)
        // Each kind has its own label colour. Used coupons (use 2) take the _50 variant of that
        // colour.
        when (item.type) {
            0 -> {
                label.text = "满减券"
                label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                label.background =
                    getShapeDrawable(
                        if (item.use == 2) R.color.c_13D7ED_50 else R.color.c_13D7ED,
                        r,
                        0f,
                        r,
                        0f
                    )
            }
            1 -> {
                label.text = "新人券"
                label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                label.background =
                    getShapeDrawable(
                        if (item.use == 2) R.color.c_62CE50_50 else R.color.c_62CE50,
                        r,
                        0f,
                        r,
                        0f
                    )
            }
            2 -> {
                label.text = "邀请券"
                label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                label.background =
                    getShapeDrawable(
                        if (item.use == 2) R.color.c_E561FC_50 else R.color.c_E561FC,
                        r,
                        0f,
                        r,
                        0f
                    )
            }
            3 -> {
                label.text = "下单返利券"
                label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                label.background =
                    getShapeDrawable(
                        if (item.use == 2) R.color.c_72A9FC_50 else R.color.c_72A9FC,
                        r,
                        0f,
                        r,
                        0f
                    )
            }
        }

        // 3过期显示灰色
        if (item.use == 3) {
            // This must run after the type branch, because for expired coupons it overwrites the
            // label background and text colour that were just set.
            label.background = getShapeDrawable(R.color.c_A8A8A8, r, 0f, r, 0f)
            label.setTextColor(ContextCompat.getColor(label.context, R.color.c_EBEBEB))
        }

        // 面值
        val priceColor = when (item.use) {
            1 -> {
                R.color.c_FE5E10
            }
            2 -> {
                R.color.c_80FE5E10
            }
            3 -> {
                R.color.c_A8A8A8
            }
            else -> {
                R.color.c_80FE5E10
            }
        }

        holder.getView<TextView>(R.id.coupon_money).apply {
            text = TextConversionHelper.getInstance().getShowAmount(item.money)
            setTextColor(ContextCompat.getColor(context, priceColor))
        }

        holder.getView<TextView>(R.id.coupon_money_unit).apply {
            setTextColor(ContextCompat.getColor(context, priceColor))
        }

        holder.getView<TextView>(R.id.coupon_money_hint).apply {
            // The hint follows the price colours except for expired coupons, where it uses
            // c_EBEBEB against the grey threshold background.
            text = "满${TextConversionHelper.getInstance().getShowAmount(item.condition)}元可用"
            setTextColor(
                ContextCompat.getColor(
                    context, when (item.use) {
                        1 -> {
                            R.color.c_FE5E10
                        }
                        2 -> {
                            R.color.c_80FE5E10
                        }
                        3 -> {
                            R.color.c_EBEBEB
                        }
                        else -> {
                            R.color.c_80FE5E10
                        }
                    }
                )
            )

            // 使用门槛背景
            val bgResId = when (item.use) {
                1 -> {
                    R.drawable.bg_12r_ffdac9
                }
                2 -> {
                    R.drawable.bg_12r_ffdac9_50
                }
                3 -> {
                    R.drawable.bg_12r_c2c2c2
                }
                else -> {
                    R.drawable.bg_12r_ffdac9_50
                }
            }
            setBackgroundResource(bgResId)
        }

        // 说明
        holder.getView<TextView>(R.id.coupon_name).apply {
            // Unlike the label above, unknown types fall back to the type 0 name here.
            val name = when (item.type) {
                0 -> {
                    "满减券"
                }
                1 -> {
                    "新人券"
                }
                2 -> {
                    "邀请券"
                }
                3 -> {
                    "下单返利券"
                }
                else -> {
                    "满减券"
                }
            }
            // Combines the formatted money, the unit character and the kind name into one string.
            text = "${TextConversionHelper.getInstance().getShowAmount(item.money)}元${name}"
            setTextColor(ContextCompat.getColor(context, priceColor))
        }

        // 有效期
        holder.getView<TextView>(R.id.coupon_date).apply {
            text = "${item.endTime}到期"
            setTextColor(ContextCompat.getColor(context, priceColor))
        }

        // 已使用/已过期标记
        val ivExpiredTag = holder.getView<ImageView>(R.id.ic_coupon_status)
        // The status tag is visible only for used or expired coupons, each with its own icon. It
        // is hidden for every other value.
        when (item.use) {
            1 -> {
                // 可以使用
                ivExpiredTag.visibility = View.GONE
            }
            2 -> {
                // 已使用
                ivExpiredTag.visibility = View.VISIBLE
                ivExpiredTag.setImageResource(R.mipmap.ic_coupon_used)
            }
            3 -> {
                // 已过期
                ivExpiredTag.visibility = View.VISIBLE
                ivExpiredTag.setImageResource(R.mipmap.ic_coupon_expired)
            }
            else -> {
                ivExpiredTag.visibility = View.GONE
            }
        }

        // 是否选中
        holder.getView<ImageView>(R.id.coupon_selected_status).apply {
            // The check mark is shown only in order mode. Its image is set from isSelect in both
            // modes, so switching modes needs no rebind of the image.
            visibility = if (isFromOrder) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setImageResource(
                if (item.isSelect) {
                    R.mipmap.ic_address_check
                } else {
                    R.mipmap.ic_address_uncheck
                }
            )
        }
    }
}
