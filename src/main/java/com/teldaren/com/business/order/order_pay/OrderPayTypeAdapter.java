/*
 * Binds each OrderPayTypeBean to one payment row: an icon chosen by pay type, the display name, a
 * recommend badge and a selected or unselected marker.
 */
package com.teldaren.com.business.order.order_pay;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;
import com.teldaren.com.chinapay.PayResultEvent;

import java.util.List;

public class OrderPayTypeAdapter extends BaseQuickAdapter<OrderPayTypeBean,BaseViewHolder> {

    public OrderPayTypeAdapter(int layoutResId, @Nullable List<OrderPayTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayTypeBean item) {
        // Only the alipay, WeChat and balance codes set an icon. Any other code leaves whatever
        // image the recycled holder showed last.
        if (item.getPayType()==PayResultEvent.PAY_ALIPAY){
            helper.setImageResource(R.id.ivPayType,R.mipmap.icon_order_pay_type_alipay);
        }else if (item.getPayType()==PayResultEvent.PAY_WE_CHAT){
            helper.setImageResource(R.id.ivPayType,R.mipmap.icon_order_pay_type_we_chat);
        }else if (item.getPayType()==PayResultEvent.PAY_BALANCE){
            helper.setImageResource(R.id.ivPayType,R.mipmap.icon_order_pay_type_balance);
        }
        helper.setText(R.id.tvPayType,item.getPayName());
        // The recommend badge is hidden for every type except alipay.
        helper.setGone(R.id.ivRecommend,item.getPayType()!=PayResultEvent.PAY_ALIPAY);
        // Selection is read from the bean alone, so a caller changes isSelect and refreshes the
        // adapter to move the marker.
        if (item.isSelect()){
            helper.setImageResource(R.id.ivPayTypeSelect,R.mipmap.icon_order_pay_type_y);
        }else {
            helper.setImageResource(R.id.ivPayTypeSelect,R.mipmap.icon_order_pay_type_n);

        }
    }

}
