/*
 * Binds each technician to a grid cell showing the avatar, the nickname, the uid after an "ID："
 * prefix, and a mark icon only when the item's isSelect flag is set.
 */
package com.teldaren.com.business.technician.dialog

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnovo.base.tools.ext.dp2px
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import pblobby.HttpLobby

class TechnicianGridAdapter : BaseQuickAdapter<HttpLobby.TecItem, BaseViewHolder>(R.layout.item_technician_grid) {

    override fun convert(holder: BaseViewHolder, item: HttpLobby.TecItem) {
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // Load errors are swallowed so the cell still fills in its text; the default head image is
        // both placeholder and error image.
        try {
            GlideUtils.getInstance().loadPictures(
                context, ivHead,
                item.head, R.mipmap.pic_default_head, R.mipmap.pic_default_head, dp2px(0f)
            )
        } catch (e: Exception) {
        }
        holder.setText(R.id.tvNick, item.nick)
        holder.setText(R.id.tvID, "ID：${item.uid}")
        // Reads the flag that the dialog writes through ProtoConverter.
        holder.getView<ImageView>(R.id.ivLabel).visibility = if (item.isSelect) View.VISIBLE else View.GONE
    }
}
