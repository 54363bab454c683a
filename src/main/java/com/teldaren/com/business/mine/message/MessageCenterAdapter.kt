/*
 * Binds each Im.Msg to a list row. The body bytes are parsed as Im.MsgBody for the title, content
 * and icon, and the send time is formatted from a seconds timestamp. System, Recharge, Coupon and
 * Order messages get a local icon, while any other type loads the body's icon through GlideUtils
 * with the system icon passed for both fallback resources. Any exception during binding, including
 * a parse failure, is printed and the rest of the row is left as it was.
 */
package com.teldaren.com.business.mine.message

import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import pbim.Im

class MessageCenterAdapter : BaseQuickAdapter<Im.Msg, BaseViewHolder>(R.layout.item_message_center) {

    override fun convert(holder: BaseViewHolder, item: Im.Msg) {
        try {
            val msgBody = Im.MsgBody.parseFrom(item.body)

            holder.setText(R.id.message_title, msgBody.title)
            holder.setText(R.id.message_content, msgBody.content)
            // timeUnixUtc is in seconds and is multiplied by 1000 into milliseconds, so 1700000000
            // becomes 1700000000000 before TimeUtils formats it.
            holder.setText(R.id.message_date, TimeUtils.millis2String(item.timeUnixUtc * 1000))

            val imageView = holder.getView<ImageView>(R.id.message_icon)
            when (item.type) {
                Im.Msg.MsgType.System -> {
                    imageView.setImageResource(R.mipmap.ic_message_system)
                }
                Im.Msg.MsgType.Recharge -> {
                    imageView.setImageResource(R.mipmap.ic_message_recharge)
                }
                Im.Msg.MsgType.Coupon -> {
                    imageView.setImageResource(R.mipmap.ic_message_conpon)
                }
                Im.Msg.MsgType.Order -> {
                    imageView.setImageResource(R.mipmap.ic_message_order)
                }
                else -> {
                    GlideUtils.getInstance().loadPictures(
                        context, imageView, msgBody.icon,
                        R.mipmap.ic_message_system,
                        R.mipmap.ic_message_system
                    )
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

}
