package com.teldaren.com.business.technician.pic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import java.util.List;

/**
 * A technician's labels, one string a row; the row layout (item_label or item_label_tec_detail)
 * is the label view itself.
 */
public class TecLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TecLabelAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_label, item);
    }
}
