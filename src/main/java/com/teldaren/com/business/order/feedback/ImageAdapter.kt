/*
 * Binds each picked LocalMedia to an item_img row in the feedback image strip. The compressed file
 * at compressPath loads into img_add through GlideUtils with an error fallback. img_delete is
 * always made visible so each row can be removed.
 */
package com.teldaren.com.business.order.feedback

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.galnovo.base.tools.utils.GlideUtils
import com.teldaren.com.R
import java.io.File

class ImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_img) {
    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        val imgAdd = holder.getView<ImageView>(R.id.img_add)
        GlideUtils.getInstance().loadFileWithError(imgAdd, File(item.compressPath), 10)
        holder.getView<View>(R.id.img_delete).visibility = View.VISIBLE
    }

}
