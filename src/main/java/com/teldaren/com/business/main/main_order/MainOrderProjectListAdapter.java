/*
 * Binds each item line of one order in the order list: product name, quantity after "X ", and
 * single price formatted by TextConversionHelper after a "¥ " sign.
 */
package com.teldaren.com.business.main.main_order;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;
import com.teldaren.com.business.common.TextConversionHelper;

import java.util.List;

import pbpay.Pay;

public class MainOrderProjectListAdapter extends BaseQuickAdapter<Pay.OrderExplain, BaseViewHolder> {

    public MainOrderProjectListAdapter(int layoutResId, List<Pay.OrderExplain> data) {
        super(layoutResId, data);
    }

    /**
     * Only the unit price is shown on each line; the order total is drawn by MainOrderListAdapter
     * from the order's sum price.
     */
    @Override
    protected void convert(BaseViewHolder helper, Pay.OrderExplain item) {
        //项目名称
        helper.setText(R.id.tvProjectName, item.getProdName());
        //数量
        helper.setText(R.id.tvProjectNumber, "X " + item.getPayNum());
        //项目单价
        helper.setText(R.id.tvProjectPrice, "¥ " + TextConversionHelper.getInstance().getShowAmount(item.getProdSinglePrice()));
    }
}
