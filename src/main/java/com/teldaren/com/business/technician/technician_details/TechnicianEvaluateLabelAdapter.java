/*
 * Shows each label string of a comment as its own item, writing it into a single text view; the
 * comment row adapter uses it for its nested label list.
 */
package com.teldaren.com.business.technician.technician_details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import java.util.List;

//  标签

public class TechnicianEvaluateLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TechnicianEvaluateLabelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_order_label_txt, item);
    }
}
