/*
 * Lists invoice application records, showing the apply time, the amount formatted with a ¥ prefix,
 * and a status label whose text and colour depend on the numeric applyStatus.
 */
package com.teldaren.com.business.mine.setting.invoice

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldaren.com.R
import com.teldaren.com.business.common.TextConversionHelper
import pblobby.HttpLobby

class AdapterInvoiceRecord(data: MutableList<HttpLobby.InvoiceInfo>) : BaseQuickAdapter<HttpLobby.InvoiceInfo, BaseViewHolder>
 (R.layout.item_invoice_record, data){
    override fun convert(holder: BaseViewHolder, item: HttpLobby.InvoiceInfo) {
        holder.setText(R.id.tv_item_invoice_record_time,item.applyTime)
        holder.setText(R.id.tv_item_invoice_record_money,"¥${TextConversionHelper.getInstance().getShowAmount(item.invoiceAmount)}")
        // Codes 1, 2 and 3 map to pending, issued and failed, each with its own colour. Any other
        // value sets neither text nor colour, so the status view keeps its earlier content.
        when(item.applyStatus){
            1 -> {
                holder.setText(R.id.tv_item_invoice_record_status,"待开票")
                holder.setTextColor(R.id.tv_item_invoice_record_status,ContextCompat.getColor(context,R.color.c_FE5E10))
            }
            2 -> {
                holder.setText(R.id.tv_item_invoice_record_status,"已开票")
                holder.setTextColor(R.id.tv_item_invoice_record_status,ContextCompat.getColor(context,R.color.c_5CC44B))
            }
            3 -> {
                holder.setText(R.id.tv_item_invoice_record_status,"开票失败")
                holder.setTextColor(R.id.tv_item_invoice_record_status,ContextCompat.getColor(context,R.color.c_FF0A33))
            }
        }
    }


}
