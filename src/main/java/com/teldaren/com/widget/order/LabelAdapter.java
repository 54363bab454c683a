package com.teldaren.com.widget.order;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldaren.com.R;

import pblobby.HttpLobby;

/**
 * Evaluation and feedback labels. With showSelect a selected label (isSelect) is drawn in orange,
 * the others in grey; without it every label is grey.
 */
public class LabelAdapter extends BaseQuickAdapter<HttpLobby.LabelItem, BaseViewHolder> {
    private final boolean showSelect;
    /**
     * In sp; 0 keeps the layout's size.
     */
    private float labelTextSize;

    public LabelAdapter(boolean showSelect) {
        super(R.layout.item_label);
        this.showSelect = showSelect;
    }

    public LabelAdapter setLabelTextSize(float sp) {
        labelTextSize = sp;
        return this;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HttpLobby.LabelItem item) {
        TextView label = (TextView) holder.itemView;
        label.setText(item.getContent());
        if (labelTextSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        }
        boolean selected = showSelect && item.getIsSelect();
        label.setSelected(selected);
        label.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.c_FE5E10 : R.color.c_666666));
        label.setBackgroundResource(selected ? R.drawable.bg_10r_stoken_fe5e10 : R.drawable.bg_10r_stoken_ebebeb);
    }
}
