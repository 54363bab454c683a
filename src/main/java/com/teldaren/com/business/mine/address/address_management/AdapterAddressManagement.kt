/*
 * Binds each address to one row of the list. The check icon shows whether isDefault equals 1, and
 * only the default address gets an image placed before its text. convert picks the branch for each
 * item, and setDrawableText builds the spanned text for the default case.
 */
package com.teldaren.com.business.mine.address.address_management

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.widget.text.CenterImageSpan

import pblobby.HttpLobby

class AdapterAddressManagement(data: MutableList<HttpLobby.AddressInfo>) : BaseQuickAdapter<HttpLobby.AddressInfo, BaseViewHolder>(
    R.layout.item_address_management, data) {
    override fun convert(holder: BaseViewHolder, item: HttpLobby.AddressInfo) {
        val mTvAddress: TextView = holder.getView(R.id.tv_item_address_management)
        if (item.isDefault == 1) {
            holder.setImageResource(R.id.iv_check_item_address_management,R.mipmap.ic_address_check)
            setDrawableText(context, mTvAddress, item.address)
        } else {
            holder.setImageResource(R.id.iv_check_item_address_management, R.mipmap.ic_address_uncheck)
            mTvAddress.text = item.address
        }
    }
    /**
     * The text is cleared first because append adds to whatever a recycled row still shows. The
     * placeholder characters are covered by a CenterImageSpan over the whole range from 0 to
     * length, so the image appears in their place just before the address.
     */
    private fun setDrawableText(context: Context,tv: TextView,str:String) {
        tv.text = ""
        val drawable = ContextCompat.getDrawable(context, R.mipmap.ic_address_default)
        // A drawable inside a span draws at its bounds, so they are set here to the drawable's
        // minimum width and height.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val span = drawable?.let { CenterImageSpan(it) }
        val imgStr = SpannableString("默认")
        imgStr.setSpan(span, 0, imgStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.append(imgStr)
        tv.append(str)
    }
}
